/*
 * Button listener that disables the DW panel's controls and then runs the submit on a new
 * DWSubmitThread, so the event thread is not blocked.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DWSubmitListener implements ActionListener
{
	final HXSB_DWPanel panel;

	DWSubmitListener(HXSB_DWPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Disabling first stops a second click from starting another submit while one is running.
		panel.setComponentEnable(false);
		new DWSubmitThread(this).start();
	}
}
