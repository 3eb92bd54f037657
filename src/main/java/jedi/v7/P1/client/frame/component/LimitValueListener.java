package jedi.v7.P1.client.frame.component;

/**
 * Refreshes the forecast limit prices of the edit-order panel when the limit gap changes.
 */
final class LimitValueListener implements ForeCastRefresher {
	private EditOrderPanel panel;

	LimitValueListener(EditOrderPanel panel) {
		this.panel = panel;
	}

	public void refresh() {
		try {
			panel.refreshLimitIFDForeCast();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
