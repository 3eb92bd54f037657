/*
 * The checked values live in fields between the two steps. actionPerformed fills them and disables
 * the commit components; run then reads them, sends them to TradeApi.modifyOrder and hands the
 * report to the panel. The first failing check shows its message and returns, leaving the
 * components enabled.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;

import unnamed.AccountCache;
import unnamed.ClientConfigLoader;
import unnamed.OrderReport;
import unnamed.OrderTypeConfig;
import unnamed.TradeApi;

/**
 * Commit of the edit-order panel: checks lots, open price, expiry and the IF-done stop/limit on the event
 * thread, then modifies the order (IP_TRADESERV5104) in a thread of its own.
 */
final class CommitAction implements ActionListener, Runnable {
	private EditOrderPanel panel;

	private TOrders4CFD order;
	private double lots;
	private double limitPrice;
	private double stopPrice;
	private String expireTime;
	private double ifdLimitPrice;
	private double ifdStopPrice;
	private boolean guaranteed;

	CommitAction(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		// The order is read again from the cache by its ID rather than taken from the panel. An
		// order no longer cached gets a message and closes the window.
		order = AccountCache.getInstance().getOrder(panel.order.getOrderID());
		if (order == null) {
			JOptionPane.showMessageDialog(panel, Lang.Error_OrderNotExist, Lang.TradeName_EditOrder,
					JOptionPane.INFORMATION_MESSAGE);
			Window window = SwingUtilities.getWindowAncestor(panel);
			if (window != null) {
				window.dispose();
			}
			return;
		}
		JEDIUIUtil.addRecentTradeRecord(order.getInstrument(), new Date(), false);
		try {
			if (!panel.tradeUnitSpinner.isValueValid()) {
				panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
				return;
			}
			lots = panel.tradeUnitSpinner.getSelectedValue();
		} catch (Exception ex) {
			panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
			return;
		}
		// isOpenPriceValid, like the spinners' isValueValid, returns 0 for a valid value; any
		// other number fails.
		if (panel.isOpenPriceValid() != 0) {
			panel.showErrorInDispatcherThread(Lang.Error_OrderPriceFormat);
			return;
		}
		try {
			limitPrice = panel.getLimitPrice();
			stopPrice = panel.getStopPrice();
		} catch (Exception ex) {
			panel.showErrorInDispatcherThread(Lang.Error_OrderPriceFormat);
			return;
		}
		try {
			// The date picker is checked only when the expiry mode is "O" and cancel-at-date is
			// selected. getExpireTime is read in every case, and any exception counts as an expiry
			// format error.
			if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("O") && panel.cancelTimeButton.isSelected()) {
				panel.cancelDatePicker.validateSelectedDate();
			}
			expireTime = panel.getExpireTime();
		} catch (Exception ex) {
			panel.showErrorInDispatcherThread(Lang.Error_ExpireTimeFormat);
			return;
		}
		// A buysell of 1 counts as buy; the side is needed to turn the stop and limit gaps into
		// prices.
		boolean buy = order.getBuysell() == 1;
		// isClosePositionConfirm chooses which spinner pair is read; both branches fill the same
		// two IF-done fields.
		if (ClientConfigLoader.isClosePositionConfirm()) {
			// stop and limit as gaps in points from the open price
			try {
				if (panel.stopSpinner.isValueValid() != 0) {
					panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
					return;
				}
				ifdStopPrice = panel.getStopPriceIFD(buy);
			} catch (Exception ex) {
				panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
				return;
			}
			try {
				if (panel.limitSpinner.isValueValid() != 0) {
					panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
					return;
				}
				ifdLimitPrice = panel.getLimitPriceIFD(buy);
			} catch (Exception ex) {
				panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
				return;
			}
		} else {
			// stop and limit as prices, on their side of the open price
			if (panel._stopSpinner.isValueValid() != 0) {
				panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
				return;
			}
			ifdStopPrice = panel._getIFStopSpinnerValue();
			if (panel._limitSpinner.isValueValid() != 0) {
				panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
				return;
			}
			ifdLimitPrice = panel._getIFLimitSpinnerValue();
		}
		guaranteed = panel.isGuarateed();
		panel.setEnableCommitComponents(false);
		new Thread(this).start();
	}

	public final void run() {
		OrderReport report = TradeApi.modifyOrder(order.getAccount(), order.getOrderID(), lots, order.getStopMoveGap(),
				limitPrice, stopPrice, expireTime, ifdLimitPrice, ifdStopPrice, guaranteed);
		// The stop move gap comes from the cached order, not from the panel; the report and the
		// code 6 go to dealWithResult.
		panel.dealWithResult(report, 6);
	}
}
