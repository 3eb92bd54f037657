/*
 * When an item event arrives, the listener refreshes the panel's stop and limit forecasts, but
 * only if the selected account item is a Long. Other items, including null, are ignored, and
 * exceptions are printed, not rethrown.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TradePanelAccountChangeListener implements ItemListener{
	
	private TradePanel panel;

	TradePanelAccountChangeListener(TradePanel panel) {
		super();
		this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent event) {
		Object item = panel.accountBox.getSelectedItem();
		if((item instanceof Long)){
			try {
				panel.refreshStopLimitForeCast();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

}
