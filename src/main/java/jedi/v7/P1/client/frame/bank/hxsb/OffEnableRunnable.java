/*
 * Re-enables the sign-off panel's password and button through the submit thread's listener; it is
 * queued on the event thread.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

final class OffEnableRunnable implements Runnable
{
	private OffSubmitThread submitThread;

	OffEnableRunnable(OffSubmitThread submitThread)
	{
		this.submitThread = submitThread;
	}

	public final void run()
	{
		submitThread.submitListener.panel.setComponentEnable(true);
	}
}
