/*
 * Button listener that disposes the window holding the given DW panel, through its closeWindow, on
 * each action event.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DWCloseListener implements ActionListener
{
	private HXSB_DWPanel panel;

	DWCloseListener(HXSB_DWPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		panel.closeWindow();
	}
}
