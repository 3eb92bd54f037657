/*
 * Runnable posted to the Swing event thread after a rescind attempt finishes; it re-enables the
 * rescind panel's components and its sign button.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

/**
 * 恢复解约界面可用的任务
 * 
 */
final class EnableRescindTask implements Runnable {

	/**
	 * Rescind线程类的实例
	 */
	private RescindThread rescindThread;

	EnableRescindTask(RescindThread rescindThread) {
		this.rescindThread = rescindThread;
	}

	public final void run() {
		rescindThread.listener.panel.enableCompent(true);
		rescindThread.listener.panel.signBtn.setEnabled(true);
	}

}
