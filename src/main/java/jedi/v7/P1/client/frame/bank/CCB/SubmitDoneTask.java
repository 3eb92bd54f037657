/*
 * Event-thread task run after a successful withdrawal that re-enables the submit button and then
 * closes the window.
 */
package jedi.v7.P1.client.frame.bank.CCB;

final class SubmitDoneTask implements Runnable {
	private TransactionThread thread;

	SubmitDoneTask(TransactionThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		this.thread.listener.owner.submitBtn.setEnabled(true);
		this.thread.listener.owner.closeWindow();
	}
}
