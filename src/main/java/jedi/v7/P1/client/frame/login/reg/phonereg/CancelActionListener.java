/*
 * Disposes of whichever window holds the registration panel when its cancel control fires.
 */
package jedi.v7.P1.client.frame.login.reg.phonereg;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Closes the window of the phone registration.
 */
final class CancelActionListener implements ActionListener {
	private PhoneRegisterPanel panel;

	CancelActionListener(PhoneRegisterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Window window = SwingUtilities.getWindowAncestor(panel);
		// getWindowAncestor gives null while the panel sits in no window, and then nothing
		// happens.
		if (window != null) {
			window.dispose();
		}
	}
}
