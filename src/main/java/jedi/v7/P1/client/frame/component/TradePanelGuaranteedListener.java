/*
 * Passes every action event on to the panel's resetGuarateed, without looking at the event's
 * source or command.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradePanelGuaranteedListener implements ActionListener{
	
	private TradePanel panel;

	TradePanelGuaranteedListener(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.panel.resetGuarateed();
	}

}
