/*
 * Submits new limit and stop prices for an open position through TradeApi.placeStopCloseOrder,
 * using the position's ticket, and passes the report to the edit panel.
 */
package jedi.v7.P1.client.frame.component;

import unnamed.OrderReport;
import unnamed.TradeApi;

/**
 * A thread that modifies an open position.
 * @see EditPositionSubmitTask
 *
 */
final class ModifyPositionThread extends Thread {
	private EditPositionSubmitTask task;
	private final double limitPrice;
	private final double stopPrice;
	private final boolean guaranteed;

	ModifyPositionThread(EditPositionSubmitTask task, double limitPrice,
						 double stopPrice, boolean guaranteed) {
		super();
		this.task = task;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
		this.guaranteed = guaranteed;
	}

	public void run() {
		// The side flag is true only when getBuySell returns 0; every other value sends false.
		OrderReport report = TradeApi.placeStopCloseOrder(task.dialog.editPanel.
			openPosition.
			getAccount(),
			task.dialog.
			editPanel.openPosition.
			getInstrument(),
			task.dialog.
			editPanel.openPosition.
			getBuySell() == 0 ? true : false,
			limitPrice,
			stopPrice,
			0,
			guaranteed,
			task.dialog.
			editPanel.openPosition.
			getTicket(),
			null);
		// The report is handed to dealWithResult with code 2, while the pending-order path uses 6.
		task.dialog.editPanel.dealWithResult(report,
											 2);
	}

}
