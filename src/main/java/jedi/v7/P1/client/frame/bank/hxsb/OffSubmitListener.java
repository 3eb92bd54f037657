/*
 * Button listener that disables the sign-off panel's inputs and then starts an OffSubmitThread to
 * run the request.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OffSubmitListener implements ActionListener
{
	final HXSB_OffPanel panel;

	OffSubmitListener(HXSB_OffPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Disabling first stops a second click from starting another sign-off while one is
		// running.
		panel.setComponentEnable(false);
		new OffSubmitThread(this).start();
	}
}
