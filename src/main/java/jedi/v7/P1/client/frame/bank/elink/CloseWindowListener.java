/*
 * Action handler that forwards any action event to the sign panel's closeWindow, so a button can
 * dismiss that window.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseWindowListener implements ActionListener{
	private ELinkBank_PreterSign sign;
	
	CloseWindowListener(ELinkBank_PreterSign sign){
		this.sign=sign;
	}
	
	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		sign.closeWindow();
	}
}
