/*
 * Re-enables the withdrawal panel's inputs, reaching the panel through the thread's listener.
 * WithdrawThread queues it on the event thread.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

final class EnableComponentsRunnable implements Runnable{

	private WithdrawThread withdrawThread;

	EnableComponentsRunnable(WithdrawThread withdrawThread) {
		this.withdrawThread = withdrawThread;
	}
	
	@Override
	public final void run() {
		withdrawThread.actionListener.panel.enableComponents(true);
	}

}
