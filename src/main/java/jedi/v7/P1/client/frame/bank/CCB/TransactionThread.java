/*
 * Background worker that performs one deposit or withdrawal for the CCB_DepositAndWithdraw owner,
 * reached through its SubmitListener. It validates the amount, picks the direction from isDeposit,
 * and calls the bank facade with the account id, aeid, amount and remark. The result is reported
 * in a dialog, and each failure path re-enables the submit button. A successful deposit closes the
 * window through CloseWindowTask, and a successful withdrawal through SubmitDoneTask.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.WithdrawUtil;

import unnamed.BankServiceFacade;
import unnamed.BankErrorParser;
import unnamed.OperationResult;

final class TransactionThread extends Thread {
	final SubmitListener listener;

	TransactionThread(SubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			double money = this.listener.owner.getMoney();
			// Amounts below 0.00001, including zero and negatives, are rejected before any bank
			// call.
			if (money < 0.00001D) {
				this.listener.owner.submitBtn.setEnabled(true);
				JOptionPane.showMessageDialog(this.listener.owner.submitBtn, Lang.CommLabe_money);
				return;
			}
			String honour = this.listener.owner.getRemark();
			
			if (this.listener.owner.isDeposit()) {
				OperationResult rs = BankServiceFacade.getInstance().depositCcb(
						this.listener.owner.as.getAccountID(), 
						this.listener.owner.as.getAeid(), 
						money,
						honour);
				if (rs.isSuccess()) {
					JOptionPane.showConfirmDialog(this.listener.owner.submitBtn,
							Lang.Commlabel_Bank_Deposit_Success, Lang.DialogTitle_Message,
							JOptionPane.DEFAULT_OPTION);
					// Deposit success closes the window on the event thread and leaves the submit
					// button disabled.
					SwingUtilities.invokeLater(new CloseWindowTask(this));
					return;
				} else {
					String msg = BankErrorParser.resolveMessage(rs.getErrorCode(), rs.getErrorMessage());
					this.listener.owner.submitBtn.setEnabled(true);
					JOptionPane.showConfirmDialog(this.listener.owner.submitBtn, msg,
							Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
					return;
				}
			} else {
				// Withdrawals are checked against a freshly fetched withdrawable amount with a
				// 0.0001 tolerance. With 100.00 available, 100.00005 passes (difference 0.00005),
				// while 100.001 is refused (difference 0.001).
				if (money - WithdrawUtil.getWithdrawableAmounts() > 0.0001D) {
					this.listener.owner.submitBtn.setEnabled(true);
					JOptionPane.showConfirmDialog(this.listener.owner.submitBtn, Lang.LANG10039, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
					return;
				}
				OperationResult rs = BankServiceFacade.getInstance().withdrawCcb(
						this.listener.owner.as.getAccountID(), 
						this.listener.owner.as.getAeid(), 
						money,
						honour
						);
				if (rs.isSuccess()) {
					this.listener.owner.submitBtn.setEnabled(true);
					JOptionPane.showConfirmDialog(this.listener.owner.submitBtn,
							Lang.Commlabel_Bank_Withdraw_Success, Lang.DialogTitle_Message,
							JOptionPane.DEFAULT_OPTION);
				} else {
					String msg = BankErrorParser.resolveMessage(rs.getErrorCode(), rs.getErrorMessage());
					this.listener.owner.submitBtn.setEnabled(true);
					JOptionPane.showConfirmDialog(this.listener.owner.submitBtn, msg,
							Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
				}
				
				// Only a successful withdrawal falls through to SubmitDoneTask; a failure keeps
				// the window open.
				if(!rs.isSuccess()) return;
			}

			SwingUtilities.invokeLater(new SubmitDoneTask(this));
		} catch (Exception e) {
			// Any exception, including one from the withdrawable-amount lookup, restores the
			// button and shows the default error.
			this.listener.owner.submitBtn.setEnabled(true);
			JOptionPane.showMessageDialog(this.listener.owner.submitBtn, Lang.Error_Default);
		}
	}
}
