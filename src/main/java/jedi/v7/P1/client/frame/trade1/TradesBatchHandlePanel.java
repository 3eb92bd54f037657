/*
 * Batch-close dialog body: a table of one instrument's positions in one direction, or in both for
 * subclasses, with Submit and Cancel buttons. Its model filters the account cache's trades by
 * instrument and direction and lists no orders. Submit groups the selected trades by account and
 * passes them to submit, which subclasses can override. On an error the message is shown, the
 * table reloads and the dialog stays open. Otherwise, as with Cancel, the enclosing window is
 * disposed.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.ConfigManager2;
import unnamed.OrderResult;
import unnamed.PriceCalculator;
import unnamed.TradeApi;

/**
 * 批量平仓：列出某交易品种一个方向的持仓，勾选后按单一并平仓(IP_TRADESERV5101 orderType 3，每个帐户一个请求)
 */
public class TradesBatchHandlePanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 3137591716612447307L;

	/**
	 * Read by subclasses' submit, for example the hedge request.
	 */
	protected final String instrument;

	/**
	 * 持仓方向，null为两个方向
	 */
	private final Boolean buy;

	protected TradeTableModel model;

	private TradeTable table;

	private JButton submitButton;

	private JButton cancelButton;

	public TradesBatchHandlePanel(String instrument, boolean buy) {
		// Boxes the primitive, so the null (both directions) case can only be reached through the
		// protected constructor.
		this(instrument, Boolean.valueOf(buy));
	}

	protected TradesBatchHandlePanel(String instrument, Boolean buy) {
		super(new BorderLayout(0, 5));
		this.instrument = instrument;
		this.buy = buy;
		initComponent();
	}

	private void initComponent() {
		// Anonymous model whose data sources replace the account-wide lists with this panel's
		// filtered view.
		model = new TradeTableModel(false) {
			@Override
			protected TTrade4CFD[] getOriginalTrades() {
				List list = new ArrayList();
				TTrade4CFD[] trades = AccountCache.getInstance().getTrades();
				for (int i = 0; i < trades.length; i++) {
					// A trade matches when its instrument equals this panel's and, unless buy is
					// null, (buySell == 1) equals buy. For example, buy = false keeps only trades
					// with buySell other than 1.
					if (trades[i].getInstrument().equals(TradesBatchHandlePanel.this.instrument)
							&& (buy == null || (trades[i].getBuySell() == 1) == buy.booleanValue())) {
						list.add(trades[i]);
					}
				}
				return (TTrade4CFD[]) list.toArray(new TTrade4CFD[0]);
			}

			@Override
			protected TOrders4CFD[] getOriginalOrders() {
				// An empty order array, so only position rows appear.
				return new TOrders4CFD[0];
			}
		};
		table = new TradeTable(model, false, true);
		table.initJediFilterableSortTable(new TradeTableRenderer(), null, null, null, null, null);
		JScrollPane scrollPane = table.createContainerScrollPane();
		// The preferred size sets the initial table area at 520 by 180 pixels.
		scrollPane.setPreferredSize(new Dimension(520, 180));

		submitButton = new JButton(Lang.CommLabel_submit);
		submitButton.addActionListener(this);
		cancelButton = new JButton(Lang.CommLabel_Cancel);
		cancelButton.addActionListener(this);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 3));
		buttonPanel.add(submitButton);
		buttonPanel.add(cancelButton);

		add(scrollPane);
		add(buttonPanel, BorderLayout.SOUTH);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Cancel, or any other source, skips straight to closing the window.
		if (e.getSource() == submitButton) {
			TTrade4CFD[] selected = model.getSelectedTrades();
			// With nothing selected a message is shown and the dialog stays open.
			if (selected.length == 0) {
				JOptionPane.showMessageDialog(this, Lang.PleaseSelectToClosedPosition);
				return;
			}
			String error = submit(groupByAccount(selected));
			if (error != null) {
				JOptionPane.showMessageDialog(this, error, getTitle(), JOptionPane.ERROR_MESSAGE);
				// The model is rebuilt from the account cache and the dialog is left open.
				model.updateTable();
				return;
			}
		}
		Window window = SwingUtilities.getWindowAncestor(this);
		// With no window ancestor nothing is disposed.
		if (window != null) {
			window.dispose();
		}
	}

	protected String getTitle() {
		return Lang.BatchClosePosition;
	}

	/**
	 * LinkedHashMap keeps accounts in the order they first appear in the array. For example,
	 * trades from accounts 7, 9, 7 give {7: [first, third], 9: [second]}, and accounts are
	 * submitted in that order.
	 */
	private static Map<Long, List<TTrade4CFD>> groupByAccount(TTrade4CFD[] trades) {
		Map<Long, List<TTrade4CFD>> map = new LinkedHashMap<Long, List<TTrade4CFD>>();
		for (TTrade4CFD t : trades) {
			List<TTrade4CFD> list = map.get(t.getAccount());
			if (list == null) {
				list = new ArrayList<TTrade4CFD>();
				map.put(t.getAccount(), list);
			}
			list.add(t);
		}
		return map;
	}

	/**
	 * Tickets are returned in the list's order.
	 */
	protected static long[] tickets(List<TTrade4CFD> trades) {
		long[] tickets = new long[trades.size()];
		for (int i = 0; i < tickets.length; i++) {
			tickets[i] = trades.get(i).getTicket();
		}
		return tickets;
	}

	/**
	 * 按帐户提交平仓，返回第一个错误信息，全部成功时为null
	 */
	protected String submit(Map<Long, List<TTrade4CFD>> tradesByAccount) {
		QuoteData quote = InstrumentRegistry.getInstance().getQuote(instrument);
		// Without a quote for the instrument no request is sent, and the "select trades to close"
		// message is returned.
		if (quote == null) {
			return Lang.PleaseTrads4Close;
		}
		// One per-symbol slippage value is used for every account.
		int slippage = ConfigManager2.getInstance().getSymbolValue(instrument);
		for (Map.Entry<Long, List<TTrade4CFD>> e : tradesByAccount.entrySet()) {
			long account = e.getKey().longValue();
			// The direction comes from the account's first trade. In this base panel the direction
			// is fixed, so all listed trades share it.
			boolean closeBuy = e.getValue().get(0).getBuySell() == 1;
			// 平买入持仓以买价卖出，平卖出持仓以卖价买入
			double price = closeBuy ? quote.getBid() : PriceCalculator.addSpread(quote.getAsk(), account, instrument);
			IP_TRADESERV5101 ip = TradeApi.placeBatchCloseOrder(account, instrument, !closeBuy, price, slippage,
					tickets(e.getValue()));
			OrderResult result = TradeApi.submitOrder(ip);
			// Status 1 reuses the no-quote message, and any other non-zero status maps its error
			// code to a label. The first failure ends the loop, after earlier accounts have
			// already been sent.
			if (result.getStatus() == 1) {
				return Lang.PleaseTrads4Close;
			} else if (result.getStatus() != 0) {
				return ClientLanguageCaptain.getErrorCodeLabel(result.getErrorCode());
			}
		}
		// null means every account's request returned status 0.
		return null;
	}
}
