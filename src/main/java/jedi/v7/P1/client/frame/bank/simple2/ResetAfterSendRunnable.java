/*
 * Runs on the event thread after a send attempt: it re-enables the fields disabled at commit, then
 * disposes the form's window.
 */
package jedi.v7.P1.client.frame.bank.simple2;

final class ResetAfterSendRunnable implements Runnable {
	private SendApplicationThread sendThread;

	ResetAfterSendRunnable(SendApplicationThread sendThread) {
		this.sendThread = sendThread;
	}

	public final void run() {
		this.sendThread.commitListener.panel.enableComponents(true);

		this.sendThread.commitListener.panel.closeDialog();
	}
}
