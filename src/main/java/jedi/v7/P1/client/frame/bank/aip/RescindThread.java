/*
 * Sends the password call for the rescind panel on a background thread and reports the result in a
 * dialog. On success it closes the window and, only when no sign confirmation is configured, shows
 * a follow-up status message. The finally block always queues RescindResetRunnable, which brings
 * back the controls that RescindActionListener disabled.
 */
package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;
import unnamed.BankErrorParser;

final class RescindThread extends Thread {

	final RescindActionListener listener;

	private final String password;

	RescindThread(RescindActionListener listener, String password) {

		super();
		this.listener = listener;
		this.password = password;
	}

	@Override
	public final void run() {

		try {
			OperationResult or = BankServiceFacade.getInstance().setAipPassword(
					listener.rescind.as.getAeid(),
					listener.rescind.as.getAccountID(), password);
			if (or.isSuccess()) {
				JOptionPane.showConfirmDialog(listener.rescind.signBtn, Lang.Commlabe_Bank_Res_Success, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			} else {
				// BankErrorParser turns the failure's code and message into the text shown to the
				// user.
				String message = BankErrorParser.resolveMessage(or.getCode(), or.getMessage());
				JOptionPane.showConfirmDialog(listener.rescind.signBtn, message, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			}
			if (or.isSuccess()) {
				listener.rescind.closeWindow();
				// The config flag decides the follow-up: when confirmation is required, nothing
				// more is shown here.
				boolean needConfirm = SignConfirmConfig.getInstance().isConfirmRequired();
				if (!needConfirm) {
					String msg = "<html> \u3010" + Lang.LANG10043 + "\u3011<br>" + Lang.LANG10066
							+ ",<br>" + Lang.LANG10059 + "</html>";
					JOptionPane.showMessageDialog(listener.rescind, msg);
				}
			}
		} catch (Exception ex) {
			// Any exception, including one from the service call, is reported with the default
			// error text only.
			JOptionPane.showConfirmDialog(listener.rescind.signBtn, Lang.Error_Default, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
		} finally {
			SwingUtilities.invokeLater(new RescindResetRunnable(this));
		}
	}
}
