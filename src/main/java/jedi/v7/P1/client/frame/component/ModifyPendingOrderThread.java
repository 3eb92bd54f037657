/*
 * Sends a modification of a pending order through TradeApi.modifyStopOrder and passes the
 * resulting report to the edit panel.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;

import unnamed.AccountCache;
import unnamed.OrderReport;
import unnamed.TradeApi;

/**
 * A thread that modifies a pending order.
 * @see EditPositionSubmitTask
 *
 */
final class ModifyPendingOrderThread extends Thread {
	private EditPositionSubmitTask task;
	private final double limitPrice;
	private final double stopPrice;

	ModifyPendingOrderThread(EditPositionSubmitTask task, double limitPrice,
							 double stopPrice) {
		super();
		this.task = task;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
	}

	public void run() {
		// The cached order supplies the stop move gap and the expiry, which go into the request
		// unchanged; only the limit and stop prices come from the dialog.
		TOrders4CFD order = AccountCache.getInstance().getOrder(task.dialog.
			editPanel.openPosition.
			getCorOrderID());
		// Expiry is passed as null when the order has none; otherwise it is reformatted with
		// TimeUtil.formatToDBTime.
		OrderReport report = TradeApi.modifyStopOrder(task.dialog.editPanel.
			openPosition.
			getAccount(),
			task.dialog.editPanel.
			openPosition.
			getCorOrderID(),
			task.dialog.editPanel.
			openPosition.
			getLots(),
			order.getStopMoveGap(),
			limitPrice, //limitPrice
			stopPrice, //stopPrice
			(order.getExpiryTime() == null ? null :
			 TimeUtil.formatToDBTime(order.getExpiryTime())), //expiryTime
			0.0,
			0.0,
			false);
		// The report goes to dealWithResult with code 6, while ModifyPositionThread passes 2.
		task.dialog.editPanel.dealWithResult(report,
											 6);

	}
}
