package jedi.v7.P1.client.frame.statusbar;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

/** Shows the alert for a message that has just arrived. */
final class MessageReceiveTask implements Runnable {
	private final MessageAlert alert;
	private final MessageToAccount message;

	MessageReceiveTask(MessageAlert alert, MessageToAccount message) {
		this.alert = alert;
		this.message = message;
	}

	@Override
	public void run() {
		alert.setMessage(message);
		alert.showAlertMsg();
	}
}
