/*
 * Action listener for retrying a close. It records the instrument as a recent trade, looks up its
 * symbol value, and queues a ClosePositionRetryTask, which validates the input and starts the
 * close.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.price.PricePairsButton;
import jedi.v7.P1.client.util.JEDIUIUtil;

import unnamed.ConfigManager2;

final class ClosePositionRetryListener implements ActionListener
{
	final ClosePositionPanel panel;

	private final PricePairsButton	button;

	ClosePositionRetryListener(ClosePositionPanel panel, PricePairsButton button)
	{
		this.panel = panel;
		this.button = button;
	}

	public final void actionPerformed(ActionEvent e)
	{
		JEDIUIUtil.addRecentTradeRecord(
				panel.openPosition.getInstrument(), new Date(), false);
		final int symboolValue = ConfigManager2.getInstance().getSymbolValue(
				panel.openPosition.getInstrument());
		// invokeLater defers the validation and thread start until after this event handler has
		// returned.
		SwingUtilities.invokeLater(
				new ClosePositionRetryTask(this, symboolValue, button));
	}
}
