package jedi.v7.P1.client.frame.component;

/**
 * Refreshes the forecast stop prices of the edit-order panel when the stop gap changes.
 */
final class StopValueListener implements ForeCastRefresher {
	private EditOrderPanel panel;

	StopValueListener(EditOrderPanel panel) {
		this.panel = panel;
	}

	public void refresh() {
		try {
			panel.refreshStopIFDForeCast();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
