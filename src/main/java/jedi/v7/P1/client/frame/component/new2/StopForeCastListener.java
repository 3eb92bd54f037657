/*
 * Forecast refresher that asks the trade panel to recompute its stop forecast, printing rather
 * than propagating any exception.
 */
package jedi.v7.P1.client.frame.component.new2;

import jedi.v7.P1.client.frame.component.ForeCastRefresher;

final class StopForeCastListener implements ForeCastRefresher {
	private TradePanel panel;

	StopForeCastListener(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void refresh() {
		try {
			this.panel.refreshStopForeCast();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
