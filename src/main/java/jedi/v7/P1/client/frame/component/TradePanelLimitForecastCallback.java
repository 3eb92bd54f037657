/*
 * ForeCastRefresher that recomputes only the panel's limit forecast, printing any exception
 * instead of passing it back to the caller.
 */
package jedi.v7.P1.client.frame.component;

final class TradePanelLimitForecastCallback implements ForeCastRefresher{
	
	private TradePanel panel;

	TradePanelLimitForecastCallback(TradePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void refresh() {
		try {
			panel.refreshLimitForeCast();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
