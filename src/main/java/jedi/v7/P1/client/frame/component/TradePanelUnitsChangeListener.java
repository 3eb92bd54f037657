/*
 * Hands each units change to a TradePanelUnitsRefreshTask through invokeLater, so the broadcast
 * and margin refresh run on the event thread after this event returns.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TradePanelUnitsChangeListener implements ChangeListener{
	
	final TradePanel panel;

	TradePanelUnitsChangeListener(TradePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void stateChanged(ChangeEvent event) {
		SwingUtilities.invokeLater(new TradePanelUnitsRefreshTask(this));
	}

}
