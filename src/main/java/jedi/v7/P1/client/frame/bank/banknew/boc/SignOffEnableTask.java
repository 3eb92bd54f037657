/*
 * Runs on the event thread after a sign-off attempt and re-enables the panel's components and its
 * sign-off button.
 */
package jedi.v7.P1.client.frame.bank.banknew.boc;

final class SignOffEnableTask implements Runnable {
	
	private SignOffThread thread;
	
	SignOffEnableTask(SignOffThread thread) {
		this.thread = thread;
	}
	
	@Override
	public final void run() {
		thread.listener.panel.setComponentEnable(true);
		thread.listener.panel.signOffButton.setEnabled(true);
	}
}
