/*
 * Runnable that builds a progress dialog for the price button and panel through
 * ProgressDialogFactory and shows it.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jedi.v7.P1.client.dialog.ProgressDialogFactory;
import jedi.v7.P1.client.frame.price.PricePairsButton;

final class ClosePositionRetryAllDialogTask implements Runnable
{
	private ClosePositionRetryAllThread thread;

	private final PricePairsButton	button;
	private final JPanel	panel;

	ClosePositionRetryAllDialogTask(ClosePositionRetryAllThread thread,
			PricePairsButton button, JPanel panel)
	{
		this.button = button;
		this.panel = panel;
	}

	public final void run()
	{
		JDialog dialog = ProgressDialogFactory.createDialog(button, panel);
		// The factory may return null; then no dialog appears and nothing else happens.
		if (dialog != null)
		{
			dialog.setVisible(true);
		}
	}
}
