package jedi.v7.P1.client.frame.login.reg.phonereg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * The register button: locks the form and sends the registration on its own thread, then unlocks the form.
 */
final class RegisterActionListener implements ActionListener {
	private PhoneRegisterPanel panel;

	RegisterActionListener(PhoneRegisterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.enableCommitComponent(false);
		new Thread() {
			@Override
			public void run() {
				try {
					panel.register();
				} finally {
					SwingUtilities.invokeLater(() -> panel.enableCommitComponent(true));
				}
			}
		}.start();
	}
}
