/*
 * Computes the required margin for the panel's current trade units and writes it into
 * reqMarginField, followed by the short name of the instrument's currency. Any exception, such as
 * unreadable units or a missing instrument or currency, is swallowed and leaves the field
 * unchanged.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeConfigManager;

final class TradePanelMarginUpdateTask implements Runnable{
	
	private TradePanel panel;

	TradePanelMarginUpdateTask(TradePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void run() {
		try{
			double units = panel.tradeUnitSpinner.getSelectedValue();
			Instrument ins = InstrumentRegistry.getInstance().getInstrument3(
					panel.instrument);
			BasicCurrency currency = TradeConfigManager.getInstance().getCurrency(ins.getCurrencyName());
			QuoteData quote = QuoteCache.getQuote(panel.instrument);
			double marginPercentage = CommDataUtil.getOpenMarginPercentage(panel.getSelectedAccount(), panel.instrument);
			String value;
			// Margin type 0 shows a bid/ask pair, each computed as units × amount per lot × price
			// × margin percentage: 2 units, 1000 per lot, bid 1.5 and 0.01 give 30. With no quote
			// it shows a blank. Other types use units × percentage.
			if(ins.getMarginType() == 0) {
				if(quote == null) {
					value = " ";
				}
				else {
					value = DecimalUtil.formatMoney(units * ins.getAmountPerLot() * quote.getBid() * marginPercentage, ins.getCurrencyName())
							+ "/" + DecimalUtil.formatMoney(units * ins.getAmountPerLot() * quote.getAsk() * marginPercentage, ins.getCurrencyName());
				}
			}
			else {
				value = DecimalUtil.formatMoney(units * marginPercentage, ins.getCurrencyName());
			}
			panel.reqMarginField.setText(value + " " + currency.getShortName());
		}
		catch(Exception e){}
	}

}
