package jedi.v7.P1.client.frame.statusbar;

import jedi.v7.P1.client.config.Lang;

/** Adds a trade to the trade alert and shows it, or keeps it up longer when it is already shown. */
final class OrderTradeTask implements Runnable {
	private final OrderNotifyAlert alert;
	private final Long tradeId;

	OrderTradeTask(OrderNotifyAlert alert, Long tradeId) {
		this.alert = alert;
		this.tradeId = tradeId;
	}

	@Override
	public void run() {
		alert.orderMessageArea.append(Lang.OrderTradeMessage + " " + tradeId + "\n");
		if (alert.isPopupVisible()) {
			alert.setTimeout(20000);
		} else {
			alert.showAlertMsg();
		}
	}
}
