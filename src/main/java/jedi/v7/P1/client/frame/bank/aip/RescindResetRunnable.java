/*
 * RescindThread queues this on the event thread when it finishes; it re-enables the rescind
 * panel's fields and its sign button.
 */
package jedi.v7.P1.client.frame.bank.aip;

final class RescindResetRunnable implements Runnable {

	private RescindThread thread;

	RescindResetRunnable(RescindThread thread) {

		this.thread = thread;
	}

	@Override
	public final void run() {

		thread.listener.rescind.enableCompent(true);
		thread.listener.rescind.signBtn.setEnabled(true);
	}

}
