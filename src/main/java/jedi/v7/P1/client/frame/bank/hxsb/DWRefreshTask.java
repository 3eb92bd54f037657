/*
 * Timer task that calls the DW panel's deposit/withdraw refresh each time the timer runs it.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.util.TimerTask;

final class DWRefreshTask extends TimerTask
{
	private HXSB_DWPanel panel;

	DWRefreshTask(HXSB_DWPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void run()
	{
		panel.onChangeDepositWithdraw();
	}
}
