/*
 * Applies a new quote to one price pair button. It sets the price for the button's side, picks the
 * trend icon and colour from the move since the previous quote, and updates the high or low label.
 * The static getTrend is also used by PriceContentPanel.flashQuote.
 */
package jedi.v7.P1.client.frame.price;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.PriceCalculator;

/**
 * 报价按钮收到新报价：显示新价格，按涨跌设定趋势图标及闪烁颜色，并显示最高(买)/最低(卖)价。
 */
final class PriceFlashTask implements Runnable {
	private PricePairsButton button;
	private final QuoteData oldQuote;
	private final QuoteData newQuote;

	PriceFlashTask(PricePairsButton button, QuoteData oldQuote, QuoteData newQuote) {
		this.button = button;
		this.oldQuote = oldQuote;
		this.newQuote = newQuote;
	}

	/**
	 * @return 按钮的价格：买按钮为加点差后的Ask，卖按钮为Bid
	 */
	static double getButtonPrice(boolean buySell, QuoteData quote) {
		// The buy side shows the ask after PriceCalculator.adjustAsk for the default account; the
		// sell side shows the raw bid.
		if (buySell) {
			return PriceCalculator.adjustAsk(quote.getAsk(), CommDataUtil.getDefaultAccount(), quote.getInstrument());
		}
		return quote.getBid();
	}

	/**
	 * @return 1 涨，-1 跌，0 不变(或无前一报价)
	 */
	static int getTrend(boolean buySell, QuoteData oldQuote, QuoteData newQuote) {
		// A missing previous quote, or a missing new one, counts as unchanged.
		if (oldQuote == null || newQuote == null) {
			return 0;
		}
		// The buy side compares raw asks and the sell side compares bids. Example: an ask going
		// from 1.2000 to 1.2003 gives d = 0.0003, so 1. A difference under 1e-8 counts as no
		// change, which absorbs floating-point noise.
		double d = buySell ? newQuote.getAsk() - oldQuote.getAsk() : newQuote.getBid() - oldQuote.getBid();
		if (Math.abs(d) < 1.0E-8) {
			return 0;
		}
		return d > 0 ? 1 : -1;
	}

	public final void run() {
		String instrument = newQuote.getInstrument();
		// 报价缓存中已是本报价时，与其前一报价比较
		QuoteData old = oldQuote == newQuote ? QuoteCache.getPrevious(instrument) : oldQuote;

		// setPrice splits the formatted price across the label's three parts.
		button.priceLabel.setPrice(getButtonPrice(button.buySell, newQuote), instrument);
		// A trend of 0 leaves the earlier icon and colour in place.
		switch (getTrend(button.buySell, old, newQuote)) {
		case 1:
			button.trendIconLabel.setIcon(button.quoteRiseIcon);
			button.priceLabel.setForeground(ClientColor.QuoteRise_Fg);
			break;
		case -1:
			button.trendIconLabel.setIcon(button.quoteFallIcon);
			button.priceLabel.setForeground(ClientColor.QuoteFall_Fg);
			break;
		default:
			break;
		}
		// The high/low label is skipped only when the button sits in a trade panel and the
		// instrument's getForeceToUptrade value is 1; a missing getInstrument3 record means it is
		// updated. Buy buttons show the high price and sell buttons the low price, formatted by
		// the instrument's currency.
		if (!(button.isTradePanelParent && InstrumentRegistry.getInstance().getInstrument3(instrument) != null
				&& 1 == InstrumentRegistry.getInstance().getInstrument3(instrument).getForeceToUptrade())) {
			button.pickLabel.setText(InstrumentRegistry.getInstance().getCurrency(instrument)
					.format(button.buySell ? newQuote.getHighPrice() : newQuote.getLowPrice()));
		}
	}
}
