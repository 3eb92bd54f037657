/*
 * Disposes the window that contains a panel; ClosePositionAllThread posts it with invokeLater once
 * its batch close submission has ended.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class ClosePositionAllDisposeTask implements Runnable
{
	private ClosePositionAllThread thread;

	private final JPanel	panel;

	ClosePositionAllDisposeTask(ClosePositionAllThread thread, JPanel panel)
	{
		this.panel = panel;
	}

	public final void run()
	{
		Window window = SwingUtilities.getWindowAncestor(panel);
		// The ancestor is null when the panel sits in no window, and then nothing is disposed.
		if (window != null)
		{
			window.dispose();
		}
	}
}
