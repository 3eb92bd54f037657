/*
 * Forwards each click to PhoneRegisterPanel.requestValidCode and keeps no state of its own.
 */
package jedi.v7.P1.client.frame.login.reg.phonereg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The "request validation code" button.
 */
final class ValidCodeActionListener implements ActionListener {
	private PhoneRegisterPanel panel;

	ValidCodeActionListener(PhoneRegisterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.requestValidCode();
	}
}
