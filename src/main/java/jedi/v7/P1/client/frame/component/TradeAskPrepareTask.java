/*
 * Validates the trade panel's inputs for an ask-side order and, if every check passes, hands them
 * to a TradeAskOrderSender thread. It first records a recent trade, then looks up the cached
 * quote. It checks units, then stop, then limit, and stops at the first failure after showing that
 * field's format error through the panel. The ask price comes from PriceCalculator, using the
 * quote, the selected account and the instrument. The commit components are disabled just before
 * the sender thread starts.
 */
package jedi.v7.P1.client.frame.component;

import java.util.Date;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.P1.client.frame.price.QuoteCache;

import unnamed.ConfigManager2;
import unnamed.PriceCalculator;

final class TradeAskPrepareTask implements Runnable{
	
	final TradePanelAskSubmitListener parent;

	TradeAskPrepareTask(TradePanelAskSubmitListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		JEDIUIUtil.addRecentTradeRecord(this.parent.panel.instrument, new Date(), false);
		QuoteData quote = QuoteCache.getQuote(this.parent.panel.instrument);
		// With no cached quote the task returns without any message: nothing is validated and no
		// order is sent, though the recent-trade record above has already been added.
		if(quote != null){
			if(!this.parent.panel.tradeUnitSpinner.isValueValid()){
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
				return;
			}
			float  tradeUnits;
			try {
				tradeUnits = this.parent.panel.tradeUnitSpinner.getSelectedValue();
			} catch (Exception e1) {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
				return;
			}
			double calcAskPrice = PriceCalculator.calcAskPrice(quote.getAsk(), this.parent.panel.getSelectedAccount(), this.parent.panel.instrument);
			// This isValueValid returns an int, where 0 means valid; any other code is reported as
			// a stop-gap format error.
			if(this.parent.panel.stopSpinner.isValueValid() != 0){
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
				return;
			}
			double stopPrice = 0.0;
			try {
				stopPrice = this.parent.panel.getStopPrice(true);
			} catch (Exception e1) {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
				return;
			}
			if(this.parent.panel.limitSpinner.isValueValid() != 0){
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
				return;
			}
			double limitPrice = 0.0;
			try {
				limitPrice = this.parent.panel.getLimitPrice(true);
			} catch (Exception e1) {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
				return;
			}
			int precision = ConfigManager2.getInstance().getDecimalPlaces(this.parent.panel.instrument);
			// The commit controls are switched off before the sender starts, so they cannot be
			// used again while this order is being sent.
			this.parent.panel.setEnableCommitComponents(false);
			new TradeAskOrderSender(this, tradeUnits, calcAskPrice, precision, stopPrice, limitPrice).start();
		}
	}

}
