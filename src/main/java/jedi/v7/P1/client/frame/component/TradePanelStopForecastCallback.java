/*
 * ForeCastRefresher that recomputes only the panel's stop forecast; exceptions are printed and not
 * passed back to the caller.
 */
package jedi.v7.P1.client.frame.component;

final class TradePanelStopForecastCallback implements ForeCastRefresher{
	
	private TradePanel panel;

	TradePanelStopForecastCallback(TradePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void refresh() {
		try {
			panel.refreshStopForeCast();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
