/*
 * Action listener for the delivery panel's Cancel button; each click asks the panel to close its
 * enclosing window, whatever the event.
 */
package jedi.v7.P1.client.frame.foreign;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/****************************
 * Event ---- Listener
 *
 ****************************/
final class CancelButtonListener implements ActionListener
{
	private ForeignDeliveryPanel panel;

	CancelButtonListener(ForeignDeliveryPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent evt)
	{
		panel.closeWindow();
	}
}
