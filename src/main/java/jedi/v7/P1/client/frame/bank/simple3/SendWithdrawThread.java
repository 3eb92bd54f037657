/*
 * Sends one withdraw application to the trade server on a background thread, so the event thread
 * is not blocked during the call. It then shows a success or failure message, and finally queues
 * the form reset and close back onto the event thread.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeApi;

final class SendWithdrawThread
	extends Thread
{
	final SubmitWithdrawListener listener;

	public final void run()
	{
		try
		{
			boolean flag = TradeApi.applyWithdraw(JEDIContext.password, application);

			JOptionPane.showMessageDialog(button, 
						flag ? Lang.TradeResult_SendWithdrawAppSucceed : Lang.TradeResult_SendWithdrawAppFailed, 
						Lang.DialogTitle_SendWithdrawApp, 
						flag ? JOptionPane.PLAIN_MESSAGE : JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			// This sits in finally so the controls come back and the window closes even if
			// applyWithdraw throws. In that case no result message is shown.
			SwingUtilities.invokeLater(new ResetAfterSendRunnable(this, button));
		}
	}

	SendWithdrawThread(SubmitWithdrawListener submitwithdrawlistener, WithdrawApplication withdrawapplication, JButton b)
	{
		super();
		listener = submitwithdrawlistener;
		application = withdrawapplication;
		button=b;
	}

	private final WithdrawApplication application;
	private final JButton button;
}
