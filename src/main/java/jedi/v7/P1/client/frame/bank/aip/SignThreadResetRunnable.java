/*
 * SignThread's finally block queues this; it re-enables the sign panel's fields on the Swing event
 * thread.
 */
package jedi.v7.P1.client.frame.bank.aip;

final class SignThreadResetRunnable implements Runnable {

	private SignThread thread;

	SignThreadResetRunnable(SignThread thread) {

		this.thread = thread;
	}

	@Override
	public final void run() {

		thread.sign.enableCompent(true);
	}

}
