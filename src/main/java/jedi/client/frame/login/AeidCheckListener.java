/*
 * Starts an aeid check on click. The button is disabled first so that a second check cannot start
 * while one is running, and then AeidCheckThread does the work.
 */
package jedi.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AeidCheckListener
implements ActionListener
{
	final RegisterPanel panel;
	
	AeidCheckListener(RegisterPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.panel.checkAeidBtn.setEnabled(false);
		new AeidCheckThread(this).start();
	}
}
