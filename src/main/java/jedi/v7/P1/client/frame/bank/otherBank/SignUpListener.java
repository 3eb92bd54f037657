/*
 * Button handler that forwards each action to signUp on the OB_PreterSign panel given at
 * construction.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignUpListener implements ActionListener {

	private OB_PreterSign panel;

	SignUpListener(OB_PreterSign panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ev) {

		panel.signUp();
	}
}
