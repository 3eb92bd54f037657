/*
 * Background thread that places a one-click sell market order for a PricePairs block, which keeps
 * the blocking submit off the event thread. It builds the request and tags the waiting panel with
 * the request's hash ID so TradeResultListener can match the market's reply. It then submits and
 * queues HideWaitingTask even if the submit throws. Finally it passes the result to
 * pairs.dealWithResult.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ConfigManager2;
import unnamed.OrderResult;
import unnamed.PriceCalculator;
import unnamed.TradeApi;

/**
 * 一键交易卖出：以默认账户按报价(Bid)及允许的价格偏移提交市价单(IP_TRADESERV5101)，
 * 收到结果后撤下等待面板并显示结果。
 */
final class SellTask extends Thread {
	private PricePairs pairs;
	private final QuoteData quote;
	private final double units;
	private final int mainType;
	private final JPanel waitingPanel;

	SellTask(PricePairs pairs, double units, QuoteData quote, int mainType, JPanel waitingPanel) {
		this.pairs = pairs;
		this.quote = quote;
		this.units = units;
		this.mainType = mainType;
		this.waitingPanel = waitingPanel;
	}

	public final void run() {
		long account = CommDataUtil.getDefaultAccount();
		String instrument = pairs.instrument;
		double price = quote.getBid();
		// When the force-open option is not shown, the order always opens a new position.
		boolean openNew = DBClientConfig.isShowForceOpenPosition() ? Configuration.getTradeConfig().isOpenNew() : true;
		// The false flag marks a sell, in the same position where TradeConfirmDialog passes its
		// buy flag. No linked tickets are sent, and both stop and limit are 0.
		IP_TRADESERV5101 ip = TradeApi.placeMarketOrder(account, instrument, false, units, price,
				ConfigManager2.getInstance().getSymbolValue(instrument), openNew, new long[0], 0, 0, false);
		// Set before submitting, so that a send-to-market event for this hash can already be
		// matched when it arrives.
		waitingPanel.putClientProperty(TradeResultListener.HASH_KEY, ip.get_HashID());
		OrderResult result;
		try {
			result = TradeApi.submitOrder(ip);
		} finally {
			SwingUtilities.invokeLater(new HideWaitingTask(pairs, waitingPanel));
		}
		pairs.dealWithResult(result, mainType);
	}
}
