/*
 * Runnable that disposes the window containing the given panel, closing a progress window on the
 * Swing event thread.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class ClosePositionRetryPartialDisposeTask implements Runnable
{
	private ClosePositionRetryPartialThread thread;

	private final JPanel	panel;

	ClosePositionRetryPartialDisposeTask(
			ClosePositionRetryPartialThread thread, JPanel panel)
	{
		this.panel = panel;
	}

	public final void run()
	{
		// Null when the panel is not inside any window; in that case nothing is disposed.
		Window window = SwingUtilities.getWindowAncestor(panel);
		if (window != null)
		{
			window.dispose();
		}
	}
}
