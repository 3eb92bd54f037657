package jedi.v7.P1.client.frame.login.reg.phonereg;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Clears the result of the last user id check when the user id changes.
 */
final class AeidDocumentListener implements DocumentListener {
	private PhoneRegisterPanel panel;

	AeidDocumentListener(PhoneRegisterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		panel.checkAeidResultLabel.setText("");
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		panel.checkAeidResultLabel.setText("");
	}
}
