/*
 * Action listener attached to the delivery panel's OK button and constructed with that panel.
 */
package jedi.v7.P1.client.frame.foreign;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/****************************
 * Event ---- Listener
 *
 ****************************/
final class OkButtonListener implements ActionListener
{
	private ForeignDeliveryPanel panel;

	OkButtonListener(ForeignDeliveryPanel panel)
	{
	}

	public final void actionPerformed(ActionEvent evt)
	{
	}
}
