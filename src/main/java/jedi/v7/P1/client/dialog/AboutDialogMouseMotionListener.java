/*
 * Works with AboutDialogMouseListener, which stores the press offset that this listener subtracts.
 */
package jedi.v7.P1.client.dialog;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Moves the undecorated About dialog with the mouse. */
final class AboutDialogMouseMotionListener extends MouseMotionAdapter {
	private final AboutDialog dialog;

	AboutDialogMouseMotionListener(AboutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Example: a press at screen x 500 with the dialog at 400 stores 100, and dragging to 650
		// then puts the dialog at 550.
		dialog.setLocation(e.getXOnScreen() - dialog.mouse_X, e.getYOnScreen() - dialog.mouse_Y);
	}
}
