/*
 * Checks the trade panel's units, stop and limit inputs and, when all of them are valid, starts a
 * TradeOrderSender thread with the cached quote. Each check shows its format error through the
 * panel and returns at the first failure. Unlike the ask path, the quote itself goes to the
 * sender, and stop and limit are read with getStopPrice(false) and getLimitPrice(false).
 */
package jedi.v7.P1.client.frame.component;

import java.util.Date;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.P1.client.frame.price.QuoteCache;

import unnamed.ConfigManager2;

final class TradeOrderPrepareTask implements Runnable{
	
	final TradePanelSubmitListener parent;

	TradeOrderPrepareTask(TradePanelSubmitListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		JEDIUIUtil.addRecentTradeRecord(this.parent.panel.instrument, new Date(), false);
		QuoteData quote = QuoteCache.getQuote(this.parent.panel.instrument);
		// A missing quote ends the task without any message, although the recent-trade record
		// above has already been added.
		if(quote != null){
			if(!this.parent.panel.tradeUnitSpinner.isValueValid()){
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
				return;
			}
			double  tradeUnits = 0.0;
			try {
				tradeUnits = this.parent.panel.tradeUnitSpinner.getSelectedValue();
			} catch (Exception e1) {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
				return;
			}
			if(this.parent.panel.stopSpinner.isValueValid() != 0){
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
				return;
			}
			double stopPrice = 0.0;
			try {
				stopPrice = this.parent.panel.getStopPrice(false);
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
				limitPrice = this.parent.panel.getLimitPrice(false);
			} catch (Exception e1) {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
				return;
			}
			// The instrument's decimal places are looked up here and passed to the sender along
			// with the validated values.
			int precision = ConfigManager2.getInstance().getDecimalPlaces(this.parent.panel.instrument);
			// The commit controls are disabled before the thread starts, so a second submit cannot
			// begin while this one runs.
			this.parent.panel.setEnableCommitComponents(false);
			new TradeOrderSender(this, tradeUnits, quote, precision, stopPrice, limitPrice).start();
		}
	}

}
