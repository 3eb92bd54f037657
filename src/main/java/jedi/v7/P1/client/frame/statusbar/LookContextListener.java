/*
 * Handles the view action of the new-message alert. It first calls the given close listener, then
 * passes the alert's current message to the message dialog as a one-element array.
 */
package jedi.v7.P1.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.dialog.MessageToAccountDialog;
import jedi.v7.comm.datastruct.DB.MessageToAccount;

/** Closes the new-message alert and shows the message's text. */
final class LookContextListener implements ActionListener {
	private final MessageAlert alert;
	private final ActionListener closeListener;

	LookContextListener(MessageAlert alert, ActionListener closeListener) {
		this.alert = alert;
		this.closeListener = closeListener;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		closeListener.actionPerformed(e);
		MessageToAccountDialog.showMessageDialog(new MessageToAccount[] { alert.message }, true);
	}
}
