/*
 * Button listener that calls the main panel's submit with the hxsb key on each action event, on
 * the event thread.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelSubmitListener implements ActionListener
{
	private HXSBMainPanel panel;

	MainPanelSubmitListener(HXSBMainPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		panel.onSubmit("hxsb");
	}
}
