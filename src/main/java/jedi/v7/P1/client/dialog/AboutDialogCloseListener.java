/*
 * Hides the panel's About dialog on each action rather than disposing it, so the same dialog can
 * be shown again.
 */
package jedi.v7.P1.client.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class AboutDialogCloseListener implements ActionListener {
	private final AboutPanel panel;

	AboutDialogCloseListener(AboutPanel panel, JButton closeButton) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.aboutDialog.setVisible(false);
	}
}
