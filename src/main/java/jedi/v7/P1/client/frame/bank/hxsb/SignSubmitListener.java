/*
 * Button listener that disables the sign panel's inputs and then starts a SignSubmitThread to run
 * the bind request.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignSubmitListener implements ActionListener
{
	final HXSB_SignPanel panel;

	SignSubmitListener(HXSB_SignPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Disabling first stops repeated clicks from sending more than one sign request at a time.
		panel.setComponentEnable(false);
		new SignSubmitThread(this).start();
	}
}
