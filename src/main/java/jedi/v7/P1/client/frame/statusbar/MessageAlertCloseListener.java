/*
 * Hides the status bar's message alert popup whenever its action fires, for example when a close
 * button is pressed.
 */
package jedi.v7.P1.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MessageAlertCloseListener implements ActionListener {
	private final MessageAlert alert;

	MessageAlertCloseListener(MessageAlert alert) {
		this.alert = alert;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		alert.hidePopup();
	}
}
