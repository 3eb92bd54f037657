/*
 * Fills the trade panel's required-margin field from the selected lot count and the account's
 * open-margin percentage. For instruments with a configured reference instrument, it then shows
 * that instrument's name, ask and bid. Any exception ends the run silently, which can leave the
 * fields partly updated.
 */
package jedi.v7.P1.client.frame.component.new2;

import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.InstRelation;
import unnamed.InstRelationConfig;
import unnamed.TradeConfigManager;

final class RefreshMarginTask implements Runnable {
	private TradePanel panel;

	RefreshMarginTask(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		try {
			// The spinner's selected value is the lot count, despite the variable name.
			double costPerLot = this.panel.tradeUnitSpinner.getSelectedValue();
			Instrument instru = InstrumentRegistry.getInstance().getInstrument3(this.panel.instrument);
			BasicCurrency currency = TradeConfigManager.getInstance().getCurrency(instru.getCurrencyName());

			QuoteData quote = QuoteCache.getQuote(this.panel.instrument);
			double reqMargin = CommDataUtil.getOpenMarginPercentage(this.panel.getSelectedAccount(), this.panel.instrument);

			String marginStrBy = null;

			// Margin type 0 is price-based: lots × amount per lot × price × percentage, shown as a
			// bid/ask pair. For example, 2 lots, 100 per lot, bid 1.5, ask 1.6 and 0.01 give 3 /
			// 3.2 before money formatting. Without a cached quote a single space is shown.
			if (instru.getMarginType() == 0)
				marginStrBy = quote == null ? " "
						: new StringBuilder()
								.append(DecimalUtil.formatMoney(costPerLot * instru.getAmountPerLot() * quote.getBid() * reqMargin,
										instru.getCurrencyName())).append("/")
								.append(DecimalUtil.formatMoney(
										costPerLot * instru.getAmountPerLot() * quote.getAsk() * reqMargin, instru.getCurrencyName()))
								.toString();
			else {
				// Other margin types ignore price: 2 lots at 0.01 give 0.02.
				marginStrBy = DecimalUtil.formatMoney(costPerLot * reqMargin, instru.getCurrencyName());
			}

			// The result is followed by the currency's short name.
			this.panel.reqMarginField.setText(new StringBuilder().append(marginStrBy).append(" ")
					.append(currency.getShortName()).toString());

			instru = InstrumentRegistry.getInstance().getInstrument3(this.panel.instrument);
			String instrName = instru.getInstrument();

			// Instruments without a relation stop here, leaving the reference labels as they were.
			if (!(InstRelationConfig.hasRelation(instrName))) {
				return;
			}
			InstRelation relation = InstRelationConfig.getRelation(instrName);
			QuoteData refQuote = null;

			refQuote = QuoteCache.getQuote(relation.getRefInst());
			this.panel.instrNameLabel.setText(GlobeParamSet.getInstrumentTag(refQuote.getInstrument()));
			// The buy label shows the reference ask and the sell label shows the reference bid.
			this.panel.buyPriceLabel.setText(DecimalUtil.formatPrice(refQuote.getAsk(), refQuote.getInstrument()));
			this.panel.sellPriceLabel.setText(DecimalUtil.formatPrice(refQuote.getBid(), refQuote.getInstrument()));
		} catch (Exception e) {
		}
	}
}
