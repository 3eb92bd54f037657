package jedi.v7.P1.client.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Frees the panels of the edit/close position dialog when the user closes it. */
final class EditMktOrderDialogWindowListener extends WindowAdapter {
	private final EditMktOrderDialog dialog;

	EditMktOrderDialogWindowListener(EditMktOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		dialog.resetStatus();
	}
}
