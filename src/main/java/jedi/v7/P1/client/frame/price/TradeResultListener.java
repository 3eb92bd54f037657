/*
 * Event listener bound to one one-click waiting panel. It reacts only to the send-to-market event
 * for the request whose hash ID is stored on that panel under HASH_KEY, as SellTask does. On a
 * match, it queues a UI update that records the market's message ID on the PricePairs block and
 * clears the waiting icon. The same update shows the cancel button when the configuration allows
 * it, and every other TradeEventListener callback is empty.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

/**
 * 等待面板的监听：本报价块的一键交易单已送到市场时，停止等待图标，记下市场单号，并(若允许)显示取消按钮。
 */
final class TradeResultListener implements TradeEventListener {
	/** 等待面板上保存请求 _HashID 的属性名 */
	static final String HASH_KEY = "ipHashID";

	private PricePairs pairs;
	private final GradientButton cancelButton;
	private final JLabel iconLabel;
	/**
	 * The panel whose HASH_KEY property identifies the request to match.
	 */
	private final JPanel waitingPanel;

	TradeResultListener(PricePairs pairs, GradientButton cancelButton, JLabel iconLabel, JPanel waitingPanel) {
		this.pairs = pairs;
		this.cancelButton = cancelButton;
		this.iconLabel = iconLabel;
		this.waitingPanel = waitingPanel;
	}

	public void onMktOrderHasSendToMarket(final String hashID, final String messageID) {
		// Events with no hash, or with another request's hash, are ignored. Until the property is
		// set it is null, so no event matches.
		if (hashID == null || !hashID.equals(waitingPanel.getClientProperty(HASH_KEY))) {
			return;
		}
		// The UI changes are queued on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Stores the message ID on the shared PricePairs block; a later matching event for
				// the same block overwrites it.
				pairs.messageID = messageID;
				iconLabel.setIcon(null);
				// The cancel button's visibility follows Configuration.isCancelClickTrade at the
				// time of the event.
				cancelButton.setVisible(Configuration.isCancelClickTrade());
				// The panel is revalidated after the icon and visibility changes, so it re-lays
				// out before repainting.
				waitingPanel.revalidate();
				waitingPanel.repaint();
			}
		});
	}

	/**
	 * The remaining callbacks are required by the interface and do nothing.
	 */
	public void onMoneyAccountChanged(Long account) {}
	public void onInstrumentTypeChanged(String type) {}
	public void onInstrumentChanged(String instrument) {}
	public void onRolloverChanged(String instrument) {}
	public void onTradeTypeChanged() {}
	public void onInstrumentGroupCfgChanged(String group, String instrument) {}
	public void onInstrumentAccountCfgChanged(long account, String instrument) {}
	public void onOrderChanged(Long orderID) {}
	public void onTradeChanged(Long ticket) {}
	public void onNewQuote(QuoteData quote) {}
	public void onNewBidVolumn(String instrument, double volumn) {}
	public void onNewAskVolumn(String instrument, double volumn) {}
	public void onSimpleNews(SimpleNewsNode news) {}
	public void onOrderTrade(Long orderID) {}
	public void onMessageReceive(MessageToAccount message) {}
	public void onPriceWarningReached(PriceWarning warning) {}
	public void onAccountFundDepositChanged(long account) {}
}
