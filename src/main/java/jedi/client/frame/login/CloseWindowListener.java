/*
 * Closes the window that holds the register panel when the action fires. If the panel is not
 * inside any window, nothing happens.
 */
package jedi.client.frame.login;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseWindowListener
implements ActionListener
{
	private RegisterPanel panel;
	
	CloseWindowListener(RegisterPanel p)
	{
		this.panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		Window w = null;
		if ((w = SwingUtilities.getWindowAncestor(this.panel)) != null) {
			w.dispose();
		}
	}
}
