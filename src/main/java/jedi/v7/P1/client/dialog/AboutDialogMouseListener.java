package jedi.v7.P1.client.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Remembers where in the undecorated About dialog the drag started. */
final class AboutDialogMouseListener extends MouseAdapter {
	private final AboutDialog dialog;

	AboutDialogMouseListener(AboutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		dialog.mouse_X = e.getXOnScreen() - dialog.getX();
		dialog.mouse_Y = e.getYOnScreen() - dialog.getY();
	}
}
