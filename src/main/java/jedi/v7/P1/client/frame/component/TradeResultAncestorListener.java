/*
 * Starts a new CancelCounterThread each time the result panel gains an ancestor. Moves and
 * removals are ignored, so a panel that is added several times starts one thread per addition.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class TradeResultAncestorListener implements AncestorListener{
	
	final TradeResultPanel panel;

	TradeResultAncestorListener(TradeResultPanel panel) {
		super();
		this.panel = panel;
	}

	public final void ancestorAdded(AncestorEvent event) {
		new CancelCounterThread(this).start();
	}

	public final void ancestorMoved(AncestorEvent event) {}

	public final void ancestorRemoved(AncestorEvent event) {}

}
