/*
 * Runs the DW panel's submit off the event thread; the finally block queues DWEnableRunnable, so
 * the controls come back even if the submit throws.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import javax.swing.SwingUtilities;

final class DWSubmitThread extends Thread
{
	final DWSubmitListener submitListener;

	DWSubmitThread(DWSubmitListener l)
	{
		this.submitListener = l;
	}

	public final void run()
	{
		try
		{
			submitListener.panel.onSubmitAction();
		}
		finally
		{
			SwingUtilities.invokeLater(new DWEnableRunnable(this));
		}
	}
}
