package jedi.v7.P1.client.frame.login.reg.phonereg;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Lets the format hint behind an empty field show through, and hides it once the field has text.
 */
final class InputFieldDocumentListener implements DocumentListener {
	private PhoneRegisterPanel panel;
	private final JTextField field;

	InputFieldDocumentListener(PhoneRegisterPanel panel, JTextField field) {
		this.panel = panel;
		this.field = field;
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(() -> field.setOpaque(field.getText().length() != 0));
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(() -> field.setOpaque(field.getText().length() != 0));
	}
}
