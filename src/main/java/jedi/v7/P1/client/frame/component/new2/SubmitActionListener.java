/*
 * Click handler that disables the given button and starts a SubmitThread, so the trade call runs
 * off the Swing event thread.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.frame.component.GradientButton;

final class SubmitActionListener implements ActionListener {
	final TradePanel panel;
	private final GradientButton button;

	SubmitActionListener(TradePanel panel, GradientButton button) {
		this.panel = panel;
		this.button = button;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Disabling before the thread starts blocks double submission from repeated clicks.
		this.button.setEnabled(false);
		new SubmitThread(this).start();
	}
}
