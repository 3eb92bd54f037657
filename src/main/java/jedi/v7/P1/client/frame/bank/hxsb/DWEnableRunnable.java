/*
 * Re-enables the DW panel's controls through the submit thread's listener; it is queued on the
 * Swing event thread after a submit finishes.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

final class DWEnableRunnable implements Runnable
{
	private DWSubmitThread submitThread;

	DWEnableRunnable(DWSubmitThread submitThread)
	{
		this.submitThread = submitThread;
	}

	public final void run()
	{
		submitThread.submitListener.panel.setComponentEnable(true);
	}
}
