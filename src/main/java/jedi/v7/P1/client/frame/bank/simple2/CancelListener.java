/*
 * Cancel-button handler that disposes the window holding the withdraw form through the panel's
 * closeDialog, without sending anything.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
	private WithdrawDialog_Simple2_Panel panel;

	CancelListener(WithdrawDialog_Simple2_Panel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.panel.closeDialog();
	}
}
