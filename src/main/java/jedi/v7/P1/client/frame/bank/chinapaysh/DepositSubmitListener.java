/*
 * Submit action for the transfer panel. It disables the panel's controls, rejects an empty
 * password, and otherwise starts a DepositWithdrawThread with the password. The amount checks and
 * the remote call then run off the event thread.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

/**
 * 提交转帐
 * 
 *
 */
final class DepositSubmitListener implements ActionListener {

	final Chinapaysh_DepositAndWithdraw panel;

	DepositSubmitListener(Chinapaysh_DepositAndWithdraw panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		panel.setComponentEnable(false);
		// 转帐密码
		String tradePWD = panel.getPwd();

		// Controls are enabled again before the message, so the user can type a password and
		// resubmit.
		if ("".equalsIgnoreCase(tradePWD)) {
			panel.setComponentEnable(true);
			JOptionPane.showMessageDialog(panel, Lang.Error_NeedInputPassword);

			return;
		}

		DepositWithdrawThread depositWithdrawThread = new DepositWithdrawThread(this, tradePWD);
		depositWithdrawThread.start();
		

	}
}
