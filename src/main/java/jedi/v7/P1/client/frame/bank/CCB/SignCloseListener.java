/*
 * Close-button handler for the signing form that asks the CCB_PreterSign owner to close its
 * window.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignCloseListener implements ActionListener {
	private CCB_PreterSign sign;

	SignCloseListener(CCB_PreterSign sign) {
		this.sign = sign;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.sign.closeWindow();
	}
}
