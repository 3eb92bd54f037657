/*
 * Closes the window that holds the open-order command panel without submitting; if the panel sits
 * in no window, the click does nothing.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CancelButtonListener implements ActionListener {

	/**
	 * Command section panel
	 */
	private OpenOrderCommandPanel panel;

	/**
	 * Constructor
	 */
	CancelButtonListener(OpenOrderCommandPanel panel) {
		super();

		this.panel = panel;
	}

	/**
	 * Close the window holding the order section
	 */
	public void actionPerformed(ActionEvent event) {
		Window win = SwingUtilities.getWindowAncestor(panel);

		if (win != null) {
			win.dispose();
		}
	}
}
