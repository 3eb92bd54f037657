/*
 * Disables the submit button, then runs submitButton, which turns the button back on at the end of
 * each outcome it checks.
 */
package jedi.v7.P1.client.frame.bank.CIB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener implements ActionListener {
	private WithdrawDialog_CIB_Panel panel;

	SubmitListener(WithdrawDialog_CIB_Panel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.subButton.setEnabled(false);
		panel.submitButton();
	}
}
