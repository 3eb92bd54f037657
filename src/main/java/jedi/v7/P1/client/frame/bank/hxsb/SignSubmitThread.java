/*
 * Calls doSignAction off the event thread; the finally block queues SignEnableRunnable, so the
 * inputs come back even if the call throws.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import javax.swing.SwingUtilities;

final class SignSubmitThread extends Thread
{
	final SignSubmitListener submitListener;

	SignSubmitThread(SignSubmitListener l)
	{
		this.submitListener = l;
	}

	public final void run()
	{
		try
		{
			submitListener.panel.doSignAction();
		}
		finally
		{
			SwingUtilities.invokeLater(new SignEnableRunnable(this));
		}
	}
}
