/*
 * Modal dialog, owned by the main frame, that confirms and sends one market order to open a
 * position or to close one or several. Each public constructor copies its info object into fields.
 * initComponent then lays out the rows and starts a 300 ms Swing Timer that keeps priceLabel on
 * the live price until the dialog closes. OK runs submit, which fixes the price, disables both
 * buttons and sends the request from a background thread. showResult receives the reply back on
 * the event thread, and after a requote, getMarketPrice returns requotePrice instead of the live
 * quote.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.TradeResultPanel;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.OrderResult;
import unnamed.PriceCalculator;
import unnamed.TradeApi;

/**
 * 下单确认对话框(显示点差面板时使用)：显示账户、产品、买卖方向、交易量及即时的市价，
 * 确认后以当时的市价提交市价单(IP_TRADESERV5101)，并显示成交结果；市价已变时显示新价格，可再次确认。
 */
public class TradeConfirmDialog extends JDialog {
	private static final long serialVersionUID = 4235114380112218413L;

	private long account;
	private String instrument;
	private boolean buy;
	private double lots;
	private int symbolValue;
	private boolean openNew;
	/**
	 * The single ticket closed by a partial close.
	 */
	private long ticket;
	/**
	 * Every ticket closed by a close-all; no lots are sent in that case.
	 */
	private long[] tickets;
	/**
	 * stopPrice, limitPrice and guaranteed are sent only with an opening order.
	 */
	private double stopPrice;
	private double limitPrice;
	private boolean guaranteed;

	/** true 开仓，false 平仓 */
	private final boolean openOrder;

	/** 平仓时：true 按单号全部平仓，false 平部分仓位 */
	private final boolean closeAll;

	private JLabel priceLabel;
	private JLabel messageLabel;
	GradientButton okButton;
	private GradientButton cancelButton;
	/**
	 * Drives refreshPrice; it is stopped when the window closes and when an order fills.
	 */
	private Timer priceTimer;

	/** 服务器的新市价(重新报价)，0 表示使用即时市价 */
	private double requotePrice;

	/**
	 * Close-position entry. openNew, stop, limit and guaranteed stay at their defaults, and
	 * createRequest reads them only for an opening order.
	 */
	public TradeConfirmDialog(TradeConfirmInfo info, boolean openOrder, boolean closeAll) {
		this(openOrder, closeAll);
		account = info.getAccount();
		instrument = info.getInstrument();
		buy = info.isBuy();
		lots = info.getTradeUnits();
		symbolValue = info.getSymbolValue();
		ticket = info.getTicket();
		tickets = info.getTickets();
		initComponent();
	}

	/**
	 * Takes the trade units from getPrice and the price offset from getVolume, following
	 * TradeOrder's field usage.
	 */
	public TradeConfirmDialog(TradeOrder order, boolean openOrder, boolean closeAll) {
		this(openOrder, closeAll);
		account = order.getAccount();
		instrument = order.getInstrument();
		buy = order.isBuy();
		lots = order.getPrice();
		symbolValue = order.getVolume();
		openNew = order.isOpenNew();
		stopPrice = order.getLimitPrice();
		limitPrice = order.getTakeProfit();
		guaranteed = order.isGuarateed();
		initComponent();
	}

	public TradeConfirmDialog(TradeOrderInfo order, boolean openOrder, boolean closeAll) {
		this(openOrder, closeAll);
		account = order.getAccount();
		instrument = order.getInstrument();
		buy = order.isBuy();
		lots = order.getLots();
		symbolValue = order.getScale();
		openNew = order.isOpenNew();
		stopPrice = order.getStopPrice();
		limitPrice = order.getLimitPrice();
		guaranteed = order.isGuaranteed();
		initComponent();
	}

	/**
	 * Runs first in every public constructor, so the final flags are set before initComponent
	 * reads them. DISPOSE_ON_CLOSE is what makes windowClosed fire, and that handler stops the
	 * timer.
	 */
	private TradeConfirmDialog(boolean openOrder, boolean closeAll) {
		super(MainFrame.getInstance(), Lang.DialogTitle_Trade, true);
		this.openOrder = openOrder;
		this.closeAll = closeAll;
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	private void initComponent() {
		// Zero rows means as many rows as are added, in two columns of label and value.
		JPanel info = new JPanel(new GridLayout(0, 2, 8, 3));
		info.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
		addRow(info, Lang.CommLabel_Account, String.valueOf(account));
		addRow(info, Lang.CommLabel_Instrument, GlobeParamSet.getInstrumentTag(instrument));
		// The trade units are left blank for a close-all, since that request carries tickets
		// rather than a volume.
		addRow(info, Lang.CommLabel_TradeUnits, (buy ? Lang.CommLabel_Buy : Lang.CommLabel_Sell) + " "
				+ (openOrder || !closeAll ? DecimalUtil.formatTradeUnits(lots) : ""));
		priceLabel = new JLabel();
		info.add(new JLabel(Lang.CommLabel_Price));
		info.add(priceLabel);
		addRow(info, Lang.CommLabel_FloatGap, String.valueOf(symbolValue));

		// A single space rather than an empty string keeps the label's height, so later messages
		// do not change the packed size.
		messageLabel = new JLabel(" ");

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton = new GradientButton(Lang.CommLabel_OK);
		JEDIUIUtil.initJEDIButtonColor(okButton);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				submit();
			}
		});
		cancelButton = new GradientButton(Lang.CommLabel_Cancel);
		JEDIUIUtil.initJEDIButtonColor(cancelButton);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		buttons.add(okButton);
		buttons.add(cancelButton);

		JPanel south = new JPanel(new BorderLayout());
		south.add(messageLabel, BorderLayout.NORTH);
		south.add(buttons, BorderLayout.SOUTH);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(info);
		getContentPane().add(south, BorderLayout.SOUTH);

		// The price is filled in before pack so the label's width includes it.
		refreshPrice();
		priceTimer = new Timer(300, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshPrice();
			}
		});
		priceTimer.start();
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				priceTimer.stop();
			}
		});
		pack();
		JEDIUIUtil.locateOwnerCenter(this);
	}

	private static void addRow(JPanel panel, String key, String value) {
		panel.add(new JLabel(key));
		panel.add(new JLabel(value));
	}

	/**
	 * @return 提交用的市价：买入用加点差后的Ask，卖出用Bid；重新报价后为服务器的新价格
	 */
	final double getMarketPrice() {
		// A positive requote price overrides the live quote; 0 means there has been no requote
		// yet.
		if (requotePrice > 0) {
			return requotePrice;
		}
		QuoteData quote = QuoteCache.getQuote(instrument);
		if (quote == null) {
			// With no quote this returns 0, which refreshPrice shows as blank and submit refuses.
			return 0;
		}
		// A buy uses the Ask as adjusted by PriceCalculator for this account; a sell uses the raw
		// Bid.
		return buy ? PriceCalculator.adjustAsk(quote.getAsk(), account, instrument) : quote.getBid();
	}

	private void refreshPrice() {
		double price = getMarketPrice();
		priceLabel.setText(price > 0 ? DecimalUtil.formatPrice(price, instrument) : "");
	}

	/** 生成市价单请求 */
	final IP_TRADESERV5101 createRequest(double price) {
		// An opening order is a market order with stop, limit and guaranteed. A close-all is one
		// batch request covering every ticket, without lots. Otherwise it is a partial close of
		// ticket for lots, and all three paths use the same given price.
		if (openOrder) {
			return TradeApi.placeMarketOrder(account, instrument, buy, lots, price, symbolValue, openNew, new long[0],
					stopPrice, limitPrice, guaranteed);
		} else if (closeAll) {
			return TradeApi.placeBatchCloseOrder(account, instrument, buy, price, symbolValue, tickets);
		} else {
			return TradeApi.placeCloseOrder(account, instrument, buy, lots, price, symbolValue, ticket);
		}
	}

	private void submit() {
		// The price is read once here, so timer ticks during the request do not change what is
		// sent.
		final double price = getMarketPrice();
		if (price <= 0) {
			return;
		}
		JEDIUIUtil.addRecentTradeRecord(instrument, new Date(), false);
		// Both buttons stay disabled until showResult runs, so the order cannot be sent twice, and
		// the dialog's cancel button cannot close it while the order is pending.
		okButton.setEnabled(false);
		cancelButton.setEnabled(false);
		messageLabel.setText(Lang.Description_HasSendToMkt);
		// submitOrder waits for the reply, so it runs off the event thread, and the result comes
		// back through invokeLater.
		new Thread() {
			public void run() {
				final OrderResult result = TradeApi.submitOrder(createRequest(price));
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						showResult(result);
					}
				});
			}
		}.start();
	}

	/** 成交：换为成交结果面板；市价已变：显示新价格等待再次确认；失败：显示错误 */
	final void showResult(OrderResult result) {
		// On a fill, the timer stops and the whole content is replaced by a TradeResultPanel. The
		// panel is built with 1 for an opening order and 5 for a close.
		if (result.getStatus() == 0) {
			priceTimer.stop();
			TradeResultPanel resultPanel = new TradeResultPanel(result, openOrder ? 1 : 5);
			Container content = getContentPane();
			content.removeAll();
			content.add(resultPanel);
			JEDIUIUtil.setContainerLimpidity(resultPanel);
			pack();
			content.repaint();
		} else if (result.getStatus() == 1) {
			// On a requote, the server's new price replaces the live one for display and for the
			// next OK. For example, a live price of 1.2050 and a requote of 1.2055 leave 1.2055
			// both shown and sent.
			requotePrice = result.getNewPrice();
			refreshPrice();
			messageLabel.setText(ClientLanguageCaptain.getErrorCodeLabel("ERR_MktPriceChanged"));
			okButton.setEnabled(true);
			cancelButton.setEnabled(true);
		} else {
			// On failure, the pending message is cleared, the error is shown and the buttons are
			// re-enabled. Any earlier requote price stays in effect.
			messageLabel.setText(" ");
			JOptionPane.showMessageDialog(this, ClientLanguageCaptain.getErrorCodeLabel(result.getErrorCode()),
					Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
			okButton.setEnabled(true);
			cancelButton.setEnabled(true);
		}
	}
}
