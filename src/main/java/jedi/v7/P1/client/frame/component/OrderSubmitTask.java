/*
 * The checks run in a fixed order (lots, open price, stop/limit prices, expiry, then the IF-done
 * values). The first failure shows its error and returns before anything is disabled or sent. Only
 * after all of them pass are the commit components disabled and the request started.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.config.Lang;

import unnamed.ClientConfigLoader;
import unnamed.OrderReport;
import unnamed.TradeApi;

/**
 * Submission of the order command panel: checks lots, open price, expiry and the IF-done stop/limit on
 * the event thread, then places the limit or stop order (IP_TRADESERV5103) in a thread of its own.
 *
 * @see CommitButtonListener
 */
final class OrderSubmitTask implements Runnable {
	private CommitButtonListener listener;

	OrderSubmitTask(CommitButtonListener listener) {
		this.listener = listener;
	}

	public final void run() {
		final OpenOrderCommandPanel panel = listener.panel;
		final long account = panel.getSelectedAccount();
		// The final locals are assigned inside the try blocks. Every catch returns, so they are
		// always set past that point.
		final double lots;
		try {
			// For the trade-unit spinner isValueValid gives a boolean. The other spinners return
			// an int, where 0 means valid.
			if (!panel.tradeUnitSpinner.isValueValid()) {
				panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
				return;
			}
			lots = panel.tradeUnitSpinner.getSelectedValue();
		} catch (Exception ex) {
			panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
			return;
		}
		if (panel.isOpenPriceValid() != 0) {
			panel.showErrorInDispatcherThread(Lang.Error_OrderPriceFormat);
			return;
		}
		final boolean buy = panel.isBuyNotSell();
		final double limitPrice;
		final double stopPrice;
		try {
			limitPrice = panel.getLimitPrice(!buy);
			stopPrice = panel.getStopPrice(!buy);
		} catch (Exception ex) {
			panel.showErrorInDispatcherThread(Lang.Error_OrderPriceFormat);
			return;
		}
		final String expireTime;
		try {
			expireTime = panel.getExpireTime();
		} catch (Exception ex) {
			panel.showErrorInDispatcherThread(Lang.Error_ExpireTimeFormat);
			return;
		}
		// Both branches below either assign these or return, so 0 never reaches the request from a
		// failed check.
		double ifdStop = 0;
		double ifdLimit = 0;
		if (ClientConfigLoader.isClosePositionConfirm()) {
			// stop and limit as gaps in points from the open price
			try {
				if (panel.stopSpinner.isValueValid() != 0) {
					panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
					return;
				}
				ifdStop = panel.getStopPriceIFD(buy);
			} catch (Exception ex) {
				panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
				return;
			}
			try {
				if (panel.limitSpinner.isValueValid() != 0) {
					panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
					return;
				}
				ifdLimit = panel.getLimitPriceIFD(buy);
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
			ifdStop = panel._getIFStopSpinnerValue();
			if (panel._limitSpinner.isValueValid() != 0) {
				panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
				return;
			}
			ifdLimit = panel._getIFLimitSpinnerValue();
		}
		// Copied to final locals so the anonymous Thread below can read them.
		final double ifdStopPrice = ifdStop;
		final double ifdLimitPrice = ifdLimit;
		final boolean guaranteed = panel.isIFDGuarateed();
		// Disabled before the thread starts, so the same entry cannot be sent again while the
		// request is running.
		panel.setEnableCommitComponents(false);
		new Thread() {
			public void run() {
				// The trade call runs in its own thread rather than on the thread that ran the
				// checks. Everything it needs was captured above.
				OrderReport report = TradeApi.placeLimitStopOrder(account, panel.instrument, buy, lots, limitPrice,
						stopPrice, true, new long[0], expireTime, ifdLimitPrice, ifdStopPrice, guaranteed);
				panel.dealWithResult(report, 3);
			}
		}.start();
	}
}
