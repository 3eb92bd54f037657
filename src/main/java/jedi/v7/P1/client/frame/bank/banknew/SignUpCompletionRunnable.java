/*
 * Re-enables the sign-up button and panel inputs; SignUpThread queues it on the event thread when
 * signing ends.
 */
package jedi.v7.P1.client.frame.bank.banknew;

final class SignUpCompletionRunnable implements Runnable {

	private SignUpThread thread;

	SignUpCompletionRunnable(SignUpThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.listener.panel.signUpButton.setEnabled(true);
		thread.listener.panel.setComponentEnable(true);
	}

}
