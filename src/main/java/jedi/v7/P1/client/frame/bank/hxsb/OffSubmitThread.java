/*
 * Calls doSignOffAction off the event thread; the finally block queues OffEnableRunnable, so the
 * inputs come back even if the call throws.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import javax.swing.SwingUtilities;

final class OffSubmitThread extends Thread
{
	final OffSubmitListener submitListener;

	OffSubmitThread(OffSubmitListener l)
	{
		this.submitListener = l;
	}

	public final void run()
	{
		try
		{
			submitListener.panel.doSignOffAction();
		}
		finally
		{
			SwingUtilities.invokeLater(new OffEnableRunnable(this));
		}
	}
}
