/*
 * Forwards a button click to the owning panel's rescind() so the panel decides how to run the
 * request.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RescindActionListener implements ActionListener{
	private BOC_RescindE owner;
	
	RescindActionListener(BOC_RescindE owner){
		this.owner=owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.rescind();
	}
}
