/*
 * Runnable posted to the Swing event thread after a successful deposit to close the owning window.
 */
package jedi.v7.P1.client.frame.bank.CCB;

final class CloseWindowTask implements Runnable {
	private TransactionThread thread;

	CloseWindowTask(TransactionThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		this.thread.listener.owner.closeWindow();
	}
}
