/*
 * Runs on the Swing event thread after every sign request to re-enable the form fields and the
 * sign button.
 */
package jedi.v7.P1.client.frame.bank.CCB;

final class SignDoneTask implements Runnable {
	private SignRequestThread thread;

	SignDoneTask(SignRequestThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		this.thread.listener.owner.enableCompent(true);
		this.thread.listener.owner.signBtn.setEnabled(true);
	}
}
