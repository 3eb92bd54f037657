/*
 * On every action event, copies the force-open box's current selected state into the panel's
 * origForceState.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradePanelForceStateListener implements ActionListener{
	
	private TradePanel panel;

	TradePanelForceStateListener(TradePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.panel.origForceState = this.panel.forceOpenBox.isSelected();
	}

}
