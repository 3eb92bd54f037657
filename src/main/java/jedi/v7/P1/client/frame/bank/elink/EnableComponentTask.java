/*
 * Runnable posted by SignThread to re-enable the sign panel's components on the event thread,
 * reached through the thread's listener.
 */
package jedi.v7.P1.client.frame.bank.elink;

final class EnableComponentTask implements Runnable {
	private SignThread thread;

	EnableComponentTask(SignThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.listener.sign.enableCompent(true);
	}
}
