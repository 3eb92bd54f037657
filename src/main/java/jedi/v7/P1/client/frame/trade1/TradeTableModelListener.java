/*
 * Passes trade events to a TradeTableModel. A change to trades or orders reloads the model's rows,
 * while a new quote or a money-account change only refreshes the data shown. Every other event is
 * ignored. Both updates are posted with SwingUtilities.invokeLater, so the model is only touched
 * on the event dispatch thread, whichever thread raised the event.
 */
package jedi.v7.P1.client.frame.trade1;

import javax.swing.SwingUtilities;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

/**
 * 持仓/委托表的数据监听：持仓或委托改变时重新载入，行情及资金改变时刷新显示
 */
final class TradeTableModelListener implements TradeEventListener {

	TradeTableModelListener(TradeTableModel model) {
		this.model = model;
	}

	private void reload() {
		SwingUtilities.invokeLater(() -> model.updateTable());
	}

	private void refresh() {
		SwingUtilities.invokeLater(() -> model.refreshTableData());
	}

	@Override
	public final void onTradeChanged(Long account) {
		// The account argument is not used, so a change in any account reloads the whole table.
		reload();
	}

	@Override
	public final void onOrderChanged(Long account) {
		reload();
	}

	@Override
	public final void onNewQuote(QuoteData quote) {
		// Every quote, for any instrument, queues one refresh task on the event thread.
		refresh();
	}

	@Override
	public final void onMoneyAccountChanged(Long account) {
		// A money change only refreshes the data; the rows are not rebuilt.
		refresh();
	}

	@Override
	public final void onInstrumentTypeChanged(String type) {
	}

	@Override
	public final void onInstrumentChanged(String instrument) {
	}

	@Override
	public final void onRolloverChanged(String instrument) {
	}

	@Override
	public final void onTradeTypeChanged() {
	}

	@Override
	public final void onInstrumentGroupCfgChanged(String group, String instrument) {
	}

	@Override
	public final void onInstrumentAccountCfgChanged(long account, String instrument) {
	}

	@Override
	public final void onNewBidVolumn(String instrument, double volumn) {
	}

	@Override
	public final void onNewAskVolumn(String instrument, double volumn) {
	}

	@Override
	public final void onSimpleNews(SimpleNewsNode news) {
	}

	@Override
	public final void onOrderTrade(Long orderID) {
	}

	@Override
	public final void onMessageReceive(MessageToAccount message) {
	}

	@Override
	public final void onPriceWarningReached(PriceWarning warning) {
	}

	@Override
	public final void onMktOrderHasSendToMarket(String hashIdentityCode, String orderID) {
	}

	@Override
	public final void onAccountFundDepositChanged(long account) {
	}

	private TradeTableModel model;
}
