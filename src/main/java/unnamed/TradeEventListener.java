/*
 * Callback contract for trade-side changes such as money accounts, orders, trades, quotes, news,
 * messages, price warnings and instrument configuration. The handlers reach it through
 * DocContext.getListener(), typically after updating AccountCache.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

public interface TradeEventListener
{
	void onMoneyAccountChanged(final Long p0);

	void onInstrumentTypeChanged(final String p0);

	void onInstrumentChanged(final String p0);

	void onRolloverChanged(final String p0);

	void onTradeTypeChanged();

	void onInstrumentGroupCfgChanged(final String p0, final String p1);

	void onInstrumentAccountCfgChanged(final long p0, final String p1);

	void onOrderChanged(final Long p0);

	void onTradeChanged(final Long p0);

	void onNewQuote(final QuoteData p0);

	void onNewBidVolumn(final String p0, final double p1);

	void onNewAskVolumn(final String p0, final double p1);

	void onSimpleNews(final SimpleNewsNode p0);

	void onOrderTrade(final Long p0);

	void onMessageReceive(final MessageToAccount p0);

	void onPriceWarningReached(final PriceWarning p0);

	void onMktOrderHasSendToMarket(final String p0, final String p1);

	void onAccountFundDepositChanged(final long p0);
}
