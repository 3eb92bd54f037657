/*
 * Disposes the exit dialog on each action, releasing its window resources rather than only hiding
 * it.
 */
package jedi.v7.P1.client.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientExitDialogCloseListener implements ActionListener {
	private final ClientExitDialog dialog;

	ClientExitDialogCloseListener(ClientExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.dispose();
	}
}
