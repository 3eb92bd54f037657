/*
 * Button listener that disposes the sign-off panel's window through its closeWindow on each action
 * event.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OffCloseListener implements ActionListener
{
	private HXSB_OffPanel panel;

	OffCloseListener(HXSB_OffPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		panel.closeWindow();
	}
}
