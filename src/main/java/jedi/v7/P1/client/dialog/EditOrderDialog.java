/*
 * Shows one shared, non-modal dialog for editing a pending order. showTradeDialog looks the order
 * up in the account cache, creates the dialog and registers it with the data proxy on first use,
 * then rebuilds its content for that order. While registered, the dialog forwards order-change
 * events, and quotes for the order's instrument, to the current EditOrderPanel; every other event
 * is ignored.
 */
package jedi.v7.P1.client.dialog;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.EditOrderPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.IconUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountCache;
import unnamed.TradeEventListener;

/**
 * 编辑委托对话框(单例)：显示EditOrderPanel，把委托变化和该品种行情转给面板
 */
public class EditOrderDialog extends JDialog implements TradeEventListener {

	private static final long serialVersionUID = -3377166283471437003L;

	/**
	 * Created lazily and then kept; it is never set back to null, so it stays registered with the
	 * proxy.
	 */
	private static EditOrderDialog orderDialog;

	private EditOrderPanel editOrderPanel;

	private JLabel instrumentLabel;

	private TOrders4CFD order;

	public static void showTradeDialog(long orderID) {
		TOrders4CFD order = AccountCache.getInstance().getOrder(orderID);
		// A missing order shows a message and returns before the dialog is created or changed.
		if (order == null) {
			JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_OrderNotExist, Lang.TradeName_EditOrder,
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if (orderDialog == null) {
			orderDialog = new EditOrderDialog(MainFrame.getInstance());
			// Registered only when first created, so repeated calls do not add the listener twice.
			APIDataChangeListenerProxy.getInstance().addListener(orderDialog);
		}
		orderDialog.setOrder(order);
		orderDialog.setVisible(true);
	}

	private EditOrderDialog(Frame owner) {
		super(owner, Lang.DialogTitle_EditOrder, false);
		// Closing only hides the dialog, keeping the single instance for the next order.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	}

	private void setOrder(TOrders4CFD order) {
		// Each call replaces the label and panel with new ones for the given order, and the old
		// panel is dropped from the content pane.
		getContentPane().removeAll();
		this.order = order;
		getContentPane().setBackground(ClientColor.Color_TableScroll_bg);
		instrumentLabel = new JLabel(GlobeParamSet.getInstrumentTag(order.getInstrument()));
		instrumentLabel.setIcon(IconUtil.getTradeIcon(order.getInstrument()));
		editOrderPanel = new EditOrderPanel(order);
		getContentPane().add(instrumentLabel, BorderLayout.NORTH);
		getContentPane().add(editOrderPanel);
		pack();
		// Packed first, so centring over the owner uses the new size.
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void onOrderChanged(Long account) {
		// Events with a null account are ignored, as are any that arrive before an order has first
		// been shown.
		if (editOrderPanel != null && account != null) {
			editOrderPanel.openOrderChanged(account.longValue());
		}
	}

	@Override
	public void onNewQuote(QuoteData quote) {
		// Only quotes for the instrument of the order on show reach the panel.
		if (quote != null && order != null && editOrderPanel != null && quote.getInstrument().equals(order.getInstrument())) {
			editOrderPanel.recQuoteData(quote);
		}
	}

	/**
	 * The remaining events have empty bodies.
	 */
	@Override
	public void onMoneyAccountChanged(Long account) {
	}

	@Override
	public void onInstrumentTypeChanged(String type) {
	}

	@Override
	public void onInstrumentChanged(String instrument) {
	}

	@Override
	public void onRolloverChanged(String instrument) {
	}

	@Override
	public void onTradeTypeChanged() {
	}

	@Override
	public void onInstrumentGroupCfgChanged(String group, String instrument) {
	}

	@Override
	public void onInstrumentAccountCfgChanged(long account, String instrument) {
	}

	@Override
	public void onTradeChanged(Long account) {
	}

	@Override
	public void onNewBidVolumn(String instrument, double volumn) {
	}

	@Override
	public void onNewAskVolumn(String instrument, double volumn) {
	}

	@Override
	public void onSimpleNews(SimpleNewsNode news) {
	}

	@Override
	public void onOrderTrade(Long orderID) {
	}

	@Override
	public void onMessageReceive(MessageToAccount message) {
	}

	@Override
	public void onPriceWarningReached(PriceWarning warning) {
	}

	@Override
	public void onMktOrderHasSendToMarket(String hashIdentityCode, String orderID) {
	}

	@Override
	public void onAccountFundDepositChanged(long account) {
	}
}
