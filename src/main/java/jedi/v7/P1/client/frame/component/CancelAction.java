package jedi.v7.P1.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Closes the window of the edit-order panel without changing the order.
 */
final class CancelAction implements ActionListener {
	private EditOrderPanel panel;

	CancelAction(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		Window window = SwingUtilities.getWindowAncestor(panel);
		if (window != null) {
			window.dispose();
		}
	}
}
