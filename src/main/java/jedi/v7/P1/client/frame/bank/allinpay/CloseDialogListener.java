/*
 * Routes an action event to the withdrawal panel's closeDialog, so any button given this listener
 * closes that panel's dialog.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener implements ActionListener{

	private WithdrawDialog_AllinPay_Panel panel;

	CloseDialogListener(WithdrawDialog_AllinPay_Panel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.closeDialog();
	}

}
