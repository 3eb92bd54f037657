/*
 * On each action event, queues a TradeAskPrepareTask with SwingUtilities.invokeLater, so the
 * validation runs on the Swing event thread after the current event has finished.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class TradePanelAskSubmitListener implements ActionListener{
	
	final TradePanel panel;

	TradePanelAskSubmitListener(TradePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		SwingUtilities.invokeLater(new TradeAskPrepareTask(this));
	}

}
