package unused.jedi.v7.P1.client.frame.pricewarning.new1;

/**
 * Refreshes the panel's table model in two ordered steps.
 */
final class RefreshTableTask implements Runnable {
	private PriceWarningPanel panel;
	RefreshTableTask(PriceWarningPanel panel) {
                    this.panel = panel;
	}

	/**
	 * The data is rebuilt first, so updateTable shows the fresh rows.
	 */
	public final void run() {
                    this.panel.model.reCreateData();
                    this.panel.model.updateTable();
	}
}
