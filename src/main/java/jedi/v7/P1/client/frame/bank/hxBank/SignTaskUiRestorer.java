/*
 * Runnable posted to the event thread after each sign attempt to re-enable the panel's inputs and
 * sign button.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

final class SignTaskUiRestorer implements Runnable {
	private SignTask signTask;
	
	SignTaskUiRestorer(SignTask signTask) {
		this.signTask = signTask;
	}

	public final void run() {
		this.signTask.listener.signPanel.enableCompent(true);
		this.signTask.listener.signPanel.signBtn.setEnabled(true);
	}
}
