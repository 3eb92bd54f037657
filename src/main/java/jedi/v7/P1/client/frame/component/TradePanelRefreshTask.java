/*
 * Recomputes the trade panel's stop and limit forecast when run, printing any exception instead of
 * letting it escape the running thread.
 */
package jedi.v7.P1.client.frame.component;

final class TradePanelRefreshTask implements Runnable{
	
	private TradePanel panel;

	TradePanelRefreshTask(TradePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void run() {
		try {
			panel.refreshStopLimitForeCast();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
