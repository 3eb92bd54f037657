/*
 * Handles a change of the trade-units spinner on the price panel's bottom bar. It first refreshes
 * the spinner. When the input is valid and the spinner is on screen, it writes the new units into
 * the instrument's one-click trade event and dispatches that event with the trade-units flag.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.ClickTradeManager;

/**
 * 交易量改变：刷新输入框，合法时通知一键交易管理器该产品的新交易量。
 */
final class TradeUnitsChangeListener implements ChangeListener {
	private PricePairsBottomPanel panel;

	TradeUnitsChangeListener(PricePairsBottomPanel panel) {
		this.panel = panel;
	}

	public final void stateChanged(ChangeEvent e) {
		panel.refreshTradeUnitsSpinner(true);
		// Only a result of 0 from isTradeUnitsValid lets the value through, and only while the
		// spinner is on screen, so a hidden spinner sends no event.
		if (panel.isTradeUnitsValid() == 0 && panel.tradeUnitSpinner.isShowing()) {
			ClickTradeEvent event = ClickTradeManager.getInstance().getEvent(panel.instrument);
			event.setTradeUnits(((Number) panel.tradeUnitSpinner.getValue()).doubleValue());
			ClickTradeManager.getInstance().dispatch(event, ClickTradeManager.FLAG_TRADEUNITS);
		}
	}
}
