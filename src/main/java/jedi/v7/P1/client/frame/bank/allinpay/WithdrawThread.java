/*
 * Sends one withdrawal request off the event thread and reports the outcome. The constructor
 * captures the values the form held when it was validated, and run passes them to the bank service
 * facade. On success run closes the panel's dialog and then shows a confirmation. Otherwise it
 * resolves the error code and message into one text for an error dialog. The finally block queues
 * EnableComponentsRunnable on the event thread, so the panel's inputs come back even when the call
 * throws.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

import unnamed.BankErrorParser;
import unnamed.BankServiceFacade;
import unnamed.OperationResult;

final class WithdrawThread extends Thread {

	/**
	 * Package-visible so EnableComponentsRunnable can reach the panel through it.
	 */
	final WithdrawActionListener actionListener;
	private final JButton button;
	private final long account;
	private final String aeid;
	private final double amount;
	private final String bankName;
	private final String bankAccount;
	private final String accountName;
	private final String bankAddress;
	private final String remark;
	private final String password;

	WithdrawThread(
			WithdrawActionListener l,
			long account,
			String aeid,
			double amount,
			String bankName,
			String bankAccount,
			String accountName,
			String bankAddress,
			String remark,
			String password,
			JButton button) {
		this.actionListener = l;
		this.account = account;
		this.aeid = aeid;
		this.amount = amount;
		this.bankName = bankName;
		this.bankAccount = bankAccount;
		this.accountName = accountName;
		this.bankAddress = bankAddress;
		this.remark = remark;
		this.password = password;
		this.button = button;
	}

	@Override
	public final void run() {

		try {
			OperationResult or = BankServiceFacade.getInstance().withdrawAllinpay(
					account,
					aeid,
					amount,
					bankName,
					bankAccount,
					accountName,
					bankAddress,
					remark,
					password);
			if (or.isSuccess()) {
				actionListener.panel.closeDialog();
				JOptionPane.showMessageDialog(
						button,
						Lang.LANG10072 + "\r\n" + Lang.LANG10084,
						Lang.DialogTitle_SendWithdrawApp,
						JOptionPane.PLAIN_MESSAGE);
			} else {
				String errMsg = BankErrorParser.resolveMessage(
						or.getErrorCode(),
						or.getErrorMessage());
				JOptionPane.showMessageDialog(button, errMsg, "", JOptionPane.ERROR_MESSAGE);
			}
		} finally {
			SwingUtilities.invokeLater(new EnableComponentsRunnable(this));
		}
	}

}
