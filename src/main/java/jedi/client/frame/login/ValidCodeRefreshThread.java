/*
 * Refreshes the valid code on a background thread. The finally block re-enables the refresh button
 * even if the refresh throws.
 */
package jedi.client.frame.login;

final class ValidCodeRefreshThread
extends Thread
{
	private ValidCodeRequestListener listener;
	
	ValidCodeRefreshThread(ValidCodeRequestListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		try {
			this.listener.panel.refreshValidCode();
		}finally {
			this.listener.panel.updateValidCodeBtn.setEnabled(true);
		}
	}
}
