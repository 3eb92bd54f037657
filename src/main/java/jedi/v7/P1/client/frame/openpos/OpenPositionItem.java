/*
 * Grouped row of the integrated table that adds derived figures on top of OpenPositionSummary.
 * Average price and profit reuse the stored open price and float P/L, while pip profit and
 * settlement-currency profit are computed on each call from current quotes and account data.
 */
package jedi.v7.P1.client.frame.openpos;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.PriceCalculator;
import unnamed.TradeConfigManager;
import unnamed.TradeRules;

/**
 * 合并表中按交易品种分组的持仓（均价、点数盈亏、盈亏及折算到结算货币的盈亏）
 */
public class OpenPositionItem extends OpenPositionSummary {

	/**
	 * 开仓均价
	 */
	public double getAveragePrice() {
		return getOpenPrice();
	}

	/**
	 * 盈亏(帐户币种)
	 */
	public double getProfit() {
		return getFloatPL();
	}

	/**
	 * 点数盈亏：市场价与开仓均价之差的点数，按方向取正负
	 */
	public double getPipProfit() {
		QuoteData quote = InstrumentRegistry.getInstance().getQuote(getInstrument());
		Instrument instrument = InstrumentRegistry.getInstance().getInstrument3(getInstrument());
		// A missing quote or instrument yields 0 instead of a partial value.
		if (quote == null || instrument == null) {
			return 0;
		}
		double price = isBuy() ? quote.getBid() : PriceCalculator.addSpread(quote.getAsk(), getAccount(), getInstrument());
		// Buys are valued at the bid, sells at the ask plus spread. Example: buy, bid 1.2345,
		// average 1.2300, 4 digits gives 0.0045 × 10^4 = 45 pips; a sell's gap is negated so a
		// falling price counts positive.
		double gap = (price - getAveragePrice()) * Math.pow(10, instrument.getDigits());
		return isBuy() ? gap : -gap;
	}

	/**
	 * 折算到结算货币的盈亏
	 */
	public double getBaseCurrencyProfit() {
		try {
			String accountCurrency = AccountCache.getInstance().getAccountStore(getAccount()).getBasicCurrency();
			return TradeRules.convertPrice(accountCurrency, getFloatPL(), TradeConfigManager.getInstance().getBatchCurrency(),
					getAccount());
		} catch (Exception e) {
			// Any failure in the lookup or conversion falls back to the unconverted float P/L.
			return getFloatPL();
		}
	}
}
