package jedi.v7.P1.client.frame.statusbar;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** Empties the trade alert's text once the alert is gone, so the next one starts fresh. */
final class OrderNotifyPopupListener implements PopupMenuListener {
	private final OrderNotifyAlert alert;

	OrderNotifyPopupListener(OrderNotifyAlert alert) {
		this.alert = alert;
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		alert.orderMessageArea.setText("");
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}
