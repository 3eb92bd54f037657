/*
 * Runnable posted to the event thread after a rescind attempt; it re-enables the panel's inputs
 * and button, then closes the panel's window.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

final class RescindUiRestorer implements Runnable {
	private RescindTask rescindTask;
	
	RescindUiRestorer(RescindTask task) {
		this.rescindTask = task;
	}
	
	public final void run() {
		this.rescindTask.listener.rescindPanel.enableCompent(true);
		this.rescindTask.listener.rescindPanel.signBtn.setEnabled(true);
		this.rescindTask.listener.rescindPanel.closeWindow();
	}
}
