/*
 * Re-enables the sign panel's controls. SignThread posts this with invokeLater, so the change runs
 * on the Swing event thread.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

final class EnableComponentsRunnable implements Runnable {

	private SignThread thread;

	EnableComponentsRunnable(SignThread signThread) {
		this.thread = signThread;
	}

	@Override
	public final void run() {
		thread.listener.panel.enableCompent(true);
	}
}
