/*
 * Handles a commit click by disabling that button first, so it cannot fire again, then starting a
 * TradePanelCancelTask that reads the panel's message ID. Nothing here turns the button back on.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradePanelCommitButtonListener implements ActionListener{
	
	final TradePanel panel;
	private final GradientButton button;

	TradePanelCommitButtonListener(TradePanel panel, GradientButton button) {
		super();
		this.panel = panel;
		this.button = button;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		this.button.setEnabled(false);
		new TradePanelCancelTask(this).start();
	}

}
