/*
 * Re-enables the sign panel's inputs through the submit thread's listener; it is queued on the
 * event thread.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

final class SignEnableRunnable implements Runnable
{
	private SignSubmitThread submitThread;

	SignEnableRunnable(SignSubmitThread submitThread)
	{
		this.submitThread = submitThread;
	}

	public final void run()
	{
		submitThread.submitListener.panel.setComponentEnable(true);
	}
}
