package jedi.v7.P1.client.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

/**
 * Hands the quotes on to the order panel of a dialog while it is open, as EditMktOrderDialog does for its panels:
 * registered with APIDataChangeListenerProxy when the dialog opens, removed when it closes.
 */
final class DialogQuoteListener extends WindowAdapter implements TradeEventListener
{
	private final QuoteDataReceiver panel;

	DialogQuoteListener(QuoteDataReceiver panel)
	{
		this.panel = panel;
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}

	@Override
	public void windowClosed(WindowEvent e)
	{
		APIDataChangeListenerProxy.getInstance().removeListener(this);
	}

	public void onNewQuote(QuoteData quote)
	{
		panel.recQuoteData(quote); // the panel takes its own instrument's quotes only
	}

	public void onMoneyAccountChanged(Long account) {}
	public void onInstrumentTypeChanged(String type) {}
	public void onInstrumentChanged(String instrument) {}
	public void onRolloverChanged(String instrument) {}
	public void onTradeTypeChanged() {}
	public void onInstrumentGroupCfgChanged(String group, String instrument) {}
	public void onInstrumentAccountCfgChanged(long account, String instrument) {}
	public void onOrderChanged(Long orderID) {}
	public void onTradeChanged(Long ticket) {}
	public void onNewBidVolumn(String instrument, double volumn) {}
	public void onNewAskVolumn(String instrument, double volumn) {}
	public void onSimpleNews(SimpleNewsNode news) {}
	public void onOrderTrade(Long orderID) {}
	public void onMessageReceive(MessageToAccount message) {}
	public void onPriceWarningReached(PriceWarning warning) {}
	public void onMktOrderHasSendToMarket(String hashIdentityCode, String orderID) {}
	public void onAccountFundDepositChanged(long account) {}
}
