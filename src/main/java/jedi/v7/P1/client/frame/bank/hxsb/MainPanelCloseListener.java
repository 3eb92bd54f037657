/*
 * Button listener that calls HXSBMainPanel's closeWindow on each action event, with no check of
 * the event itself.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainPanelCloseListener implements ActionListener
{
	private HXSBMainPanel panel;

	MainPanelCloseListener(HXSBMainPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		panel.closeWindow();
	}
}
