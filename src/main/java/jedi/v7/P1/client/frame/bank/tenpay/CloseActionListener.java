/*
 * Action listener that forwards every action event to closeWindow on the held TenPayBank_DWPanel;
 * the event's contents are not used.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener{

    /**
	 * 持有一个银行的面板
	 */
	private TenPayBank_DWPanel panel;
	
	CloseActionListener(TenPayBank_DWPanel panel){
		this.panel=panel;
	}
	
	public final void actionPerformed(ActionEvent e) {
		panel.closeWindow();
	}
}
