/*
 * Detaches a trade-result listener from the API data proxy once the waiting panel leaves the
 * component hierarchy, so results stop arriving after the panel is gone. Added and moved events
 * are ignored.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;

/**
 * 等待面板撤下时不再监听交易事件。
 */
final class WaitingPanelAncestorListener implements AncestorListener {
	private PricePairs pairs;
	private final TradeResultListener listener;

	WaitingPanelAncestorListener(PricePairs pairs, TradeResultListener listener) {
		this.pairs = pairs;
		this.listener = listener;
	}

	public final void ancestorAdded(AncestorEvent event) {
	}

	public final void ancestorMoved(AncestorEvent event) {
	}

	public final void ancestorRemoved(AncestorEvent event) {
		APIDataChangeListenerProxy.getInstance().removeListener(listener);
	}
}
