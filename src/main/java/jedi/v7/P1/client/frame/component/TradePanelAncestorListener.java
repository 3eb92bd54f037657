/*
 * Ties the trade panel's ClickTradeManager registration to its ancestry: ancestorAdded registers
 * the panel and resets its trade-units spinner, ancestorRemoved unregisters it, and moves do
 * nothing.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.ClickTradeManager;

final class TradePanelAncestorListener implements AncestorListener{
	
	private TradePanel panel;

	TradePanelAncestorListener(TradePanel panel) {
		super();
		this.panel = panel;
	}

	public final void ancestorAdded(AncestorEvent event) {
		ClickTradeManager.getInstance().register(panel);
		panel.resetTradeUnitsSpinnerValue();
	}

	public final void ancestorMoved(AncestorEvent event) {}

	public final void ancestorRemoved(AncestorEvent event) {
		ClickTradeManager.getInstance().unregister(panel);
	}

}
