/*
 * Validates a withdrawal request on the event thread, then sends it on a new thread. In order, the
 * checks are: readable amount, not above the withdrawable amount, above zero, non-empty password.
 * Any failure shows an error box and stops. While the request runs, the panel's inputs and the
 * button are disabled, and they are enabled again afterwards whatever the outcome.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;

import unnamed.BankErrorParser;
import unnamed.BankServiceFacade;
import unnamed.OperationResult;

/**
 * 提交取款申请
 */
final class WithdrawCommitListener implements ActionListener {

	final WithdrawDialog_TenPay_Panel panel;
	private final JButton button;

	WithdrawCommitListener(WithdrawDialog_TenPay_Panel panel, JButton button) {
		this.panel = panel;
		this.button = button;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		double amount = 0;
		double addMoney = 0;
		// Both the withdrawable amount and the entered amount are read here; if either throws, the
		// user is asked to enter an amount.
		try {
			amount = WithdrawUtil.getWithdrawableAmounts();
			addMoney = panel.getMoney();
		} catch (Exception e1) {
			JOptionPane.showMessageDialog(button, Lang.Error_PleaseInputWithdrawAmount,
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A 1E-5 tolerance absorbs rounding: with 100.00 withdrawable, 100.000001 passes while
		// 100.01 is rejected with the limit shown to two decimals.
		if (addMoney - amount > 1E-5) {
			JOptionPane.showMessageDialog(button, Lang.CommLabel_withdrawEquity
					+ DecimalUtil.formatDoubleParam(amount, 2), Lang.Menu_File_Withdraw,
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Checked after the limit, so a zero or negative entry reaches this message only when it
		// is within the limit.
		if (addMoney <= 0) {
			JOptionPane.showMessageDialog(button, Lang.LANG10000,
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
			return;
		}
		final String pwd = panel.getPwd();
		// An empty password is rejected; a password of only spaces is not trimmed and passes.
		if ("".equals(pwd)) {
			JOptionPane.showMessageDialog(button, Lang.Description_PleaseInputPassword,
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The remark is trimmed and, with the amount and password, copied into finals for the
		// worker thread.
		final String remark = panel.remarkField.getText().trim();
		final double money = addMoney;
		// Disabling both the inputs and the button prevents a second request while this one runs.
		panel.enableComponents(false);
		button.setEnabled(false);
		new Thread() {
			public void run() {
				try {
					// The blocking request runs on this thread so the UI stays responsive.
					OperationResult or = BankServiceFacade.getInstance().depositTenpay(
							CommDataUtil.getDefaultAccount(),
							CommDataUtil.getDefaultAccountStore().getAeid(), money, remark, pwd);
					if (or.isSuccess()) {
						// The dialog closes before the success box, so the message is not left
						// behind the form.
						panel.closeDialog();
						JOptionPane.showMessageDialog(button, Lang.LANG10072 + "\r\n" + Lang.LANG10084,
								Lang.DialogTitle_SendWithdrawApp, JOptionPane.PLAIN_MESSAGE);
					} else {
						// The error code and server message are turned into display text by
						// BankErrorParser.
						JOptionPane.showMessageDialog(button,
								BankErrorParser.resolveMessage(or.getErrorCode(), or.getErrorMessage()),
								"", JOptionPane.ERROR_MESSAGE);
					}
				} finally {
					// Runs in finally and on the event thread, so the controls are enabled again
					// after success, failure or an exception.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							panel.enableComponents(true);
							button.setEnabled(true);
						}
					});
				}
			}
		}.start();
	}
}
