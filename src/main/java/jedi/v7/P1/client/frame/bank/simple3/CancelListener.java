/*
 * Closes the withdraw form's window when its Cancel button is clicked, by passing the request to
 * the panel it was built with.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
	private WithdrawDialog_Simple3_Panel panel;

	CancelListener(WithdrawDialog_Simple3_Panel tp) {
		this.panel = tp;
	}

	public final void actionPerformed(ActionEvent e) {
		this.panel.closeDialog();
	}

}
