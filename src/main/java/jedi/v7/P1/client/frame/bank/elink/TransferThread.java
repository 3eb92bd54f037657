/*
 * Worker thread that performs an Elink deposit or withdrawal for the owner panel after
 * PasswordCheckListener has checked that the password is non-empty. It reads the amount and
 * remark, picks depositElink or withdrawElink by owner.isDeposit(), and reports the
 * OperationResult in a message dialog with BankErrorParser text on failure. Withdrawals are first
 * checked against WithdrawUtil.getWithdrawableAmounts. The finally block re-enables the owner's
 * components on every exit path.
 */
package jedi.v7.P1.client.frame.bank.elink;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.WithdrawUtil;

import unnamed.BankServiceFacade;
import unnamed.BankErrorParser;
import unnamed.OperationResult;

final class TransferThread extends Thread {
	private PasswordCheckListener listener;
	private final String password;

	TransferThread(PasswordCheckListener listener, String password) {
		this.listener = listener;
		this.password = password;
	}


	@Override
	public final void run() {
		try {
			double money = listener.owner.getMoney();
			// Amounts below 0.00001, zero and negatives included, are rejected with a message
			// before any service call.
			if (money < 1e-05) {
				listener.owner.setComponentEnable(true);
				JOptionPane.showMessageDialog(listener.owner, Lang.CommLabe_money);
				return;
			}
			final String remark = listener.owner.getRemark();
			if (listener.owner.isDeposit()) {
				final OperationResult or = BankServiceFacade.getInstance().depositElink(
					listener.owner.accountStore.getAccountID(), listener.owner.accountStore.getAeid(), money,
					remark, password);
				if (or.isSuccess()) {
					JOptionPane.showConfirmDialog(listener.owner.submitBtn,
							Lang.Commlabel_Bank_Deposit_Success, Lang.DialogTitle_Message,
							JOptionPane.DEFAULT_OPTION);
				} else {
					String errorMsg = BankErrorParser.resolveMessage(or.getErrorCode(), or.getErrorMessage());
					JOptionPane.showConfirmDialog(listener.owner.submitBtn, errorMsg,
							Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
				}
			} else {
				// The 0.0001 tolerance absorbs rounding: with 100.00 withdrawable, 100.00005
				// passes and 100.001 is refused.
				if ((money - WithdrawUtil.getWithdrawableAmounts()) > 0.0001) {
					JOptionPane.showConfirmDialog(listener.owner.submitBtn,
							Lang.LANG10039, Lang.DialogTitle_Message,
							JOptionPane.DEFAULT_OPTION);
					// This return still runs the finally block, so the components are re-enabled.
					return;
				}
				final OperationResult or = BankServiceFacade.getInstance().withdrawElink(
					listener.owner.accountStore.getAccountID(), listener.owner.accountStore.getAeid(),
					money, remark, password);
				if (or.isSuccess()) {
					JOptionPane.showConfirmDialog(listener.owner.submitBtn,
							Lang.Commlabel_Bank_Withdraw_Success, Lang.DialogTitle_Message,
							JOptionPane.DEFAULT_OPTION);
				} else {
					String errorMsg = BankErrorParser.resolveMessage(or.getErrorCode(), or.getErrorMessage());
					JOptionPane.showConfirmDialog(listener.owner.submitBtn, errorMsg,
							Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
				}
			}
		} catch (Exception exn) {
			listener.owner.setComponentEnable(true);
			JOptionPane.showConfirmDialog(listener.owner.submitBtn, Lang.Error_Default,
					Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			return;
		} finally {
			// Runs after success, failure, early return and exception alike.
			listener.owner.setComponentEnable(true);
		}
	}

}
