/*
 * Closes the withdrawal dialog when its cancel button is clicked, without any checks.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WithdrawCancelListener implements ActionListener {

	private final WithdrawDialog_TenPay_Panel panel;

	WithdrawCancelListener(WithdrawDialog_TenPay_Panel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.closeDialog();
	}
}
