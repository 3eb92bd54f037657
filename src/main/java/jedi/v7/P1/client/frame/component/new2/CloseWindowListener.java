/*
 * Disposes the window that contains the given edit panel when an action fires; if the panel is not
 * inside any window, nothing happens.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseWindowListener implements ActionListener {
	private EditPositionPanel panel;

	CloseWindowListener(EditPositionPanel trPanel) {
		this.panel = trPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Window dialog;
		if ((dialog = SwingUtilities.getWindowAncestor(this.panel)) != null) {
			dialog.dispose();
		}
	}
}
