/*
 * Sends one WithdrawApplication with the session password off the event thread and reports the
 * result in a message dialog.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeApi;

final class SendApplicationThread extends Thread {
	final CommitWithdrawListener commitListener;
	private final WithdrawApplication application;
	private final JButton button;

	SendApplicationThread(CommitWithdrawListener commitListener,
			WithdrawApplication application, JButton button) {
		this.commitListener = commitListener;
		this.application = application;
		this.button = button;
	}

	@Override
	public final void run() {
		try {
			boolean isSucceed = TradeApi.applyWithdraw(JEDIContext.password,
					this.application);
			// Message type -1 is JOptionPane.PLAIN_MESSAGE and 0 is ERROR_MESSAGE. The dialog
			// blocks this worker thread until it is dismissed.
			JOptionPane.showMessageDialog(this .button,
					isSucceed ? Lang.TradeResult_SendWithdrawAppSucceed
							: Lang.TradeResult_SendWithdrawAppFailed,
					Lang.DialogTitle_SendWithdrawApp, isSucceed ? -1 : 0);
		} finally {
			// Because this is in finally, the reset is queued even when applyWithdraw throws.
			SwingUtilities.invokeLater(new ResetAfterSendRunnable(this));
		}
	}
}
