package jedi.v7.P1.client.frame.component;

/**
 * Shows the changed order in the edit-order panel.
 */
final class OrderInfoRefreshTask implements Runnable {
	private EditOrderPanel panel;

	OrderInfoRefreshTask(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void run() {
		panel.refreshOrderInfo();
	}
}
