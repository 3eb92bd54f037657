/*
 * On click, disables the refresh button so that no second refresh starts while one is running. It
 * then starts a thread that refreshes the code and re-enables the button.
 */
package jedi.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ValidCodeRequestListener
implements ActionListener
{
	final RegisterPanel panel;
	
	ValidCodeRequestListener(RegisterPanel p)
	{
		this.panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.panel.updateValidCodeBtn.setEnabled(false);
		new ValidCodeRefreshThread(this).start();
	}
}
