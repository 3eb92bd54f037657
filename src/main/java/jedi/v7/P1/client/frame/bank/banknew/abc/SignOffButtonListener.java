package jedi.v7.P1.client.frame.bank.banknew.abc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BankDialogLauncher;

/**
 * 退签按钮监听事件
 */
final class SignOffButtonListener implements ActionListener {

	private ABCSignUpPanel panel;

	SignOffButtonListener(ABCSignUpPanel signUpPanel) {
		this.panel = signUpPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The sign-up window closes first, then the sign-off dialog opens for the same bank.
		panel.closeWindow();
		BankDialogLauncher.showSignOffDialog(panel.getBankId(), true);
	}
}
