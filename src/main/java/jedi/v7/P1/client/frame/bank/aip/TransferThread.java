/*
 * Performs a deposit or withdrawal off the event thread for the owning submit action's panel. It
 * reads the amount and remark, refuses near-zero amounts, and calls the facade's AIP deposit or
 * withdraw with the account store's account ID and aeid plus the password. Success closes the
 * window and shows a success note, and failure shows the message resolved from the result's error
 * code. The finally block re-enables the inputs on every path.
 */
package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.WithdrawUtil;

import unnamed.BankErrorParser;
import unnamed.BankServiceFacade;
import unnamed.OperationResult;

final class TransferThread extends Thread{

	private SubmitAction owner;
	private final String password;

	TransferThread(SubmitAction owner,String password){
		this.owner = owner;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			double moeny = owner.owner.getMoney();
			OperationResult result;

			// Anything below 0.00001, zero or negative included, is refused, and returning here
			// still runs the finally block.
			if(moeny < 0.00001){
				owner.owner.setComponentEnable(true);
				JOptionPane.showMessageDialog(owner.owner,Lang.CommLabe_money);
				return;
			}
			String remark = owner.owner.getRemark();
			if(owner.owner.isDeposit()){
				result = BankServiceFacade.getInstance().depositAip(
						owner.owner.as.getAccountID(),
						owner.owner.as.getAeid(),
						moeny,
						remark,
						password);
				if(result.isSuccess()){
					// The window closes before the modal confirmation appears, so the success note
					// stays up after the form is gone.
					owner.owner.closeWindow();
					JOptionPane.showConfirmDialog(
							owner.owner.submitBtn,
							new StringBuilder(String.valueOf(Lang.Commlabel_Bank_Deposit_Success))
							.append("\r\n")
							.append(Lang.LANG10084).toString(),
							Lang.DialogTitle_Message,
							JOptionPane.DEFAULT_OPTION
							);
				}else{
					// The parser turns the error code and the result's message into display text.
					String errorMessage = BankErrorParser.resolveMessage(result.getErrorCode(),result.getErrorMessage());
					JOptionPane.showConfirmDialog(owner.owner.submitBtn,
							errorMessage,
							Lang.DialogTitle_Message,
							JOptionPane.DEFAULT_OPTION);
				}
			}else{
				// the requested amount exceeds what may be withdrawn
				if(moeny - WithdrawUtil.getWithdrawableAmounts() > 0.0001 ){
					// With a 0.0001 tolerance and 100 withdrawable, a request of 100.00005 exceeds
					// it by only 0.00005 and is sent on, while 100.001 lands here.
					JOptionPane.showConfirmDialog(owner.owner.submitBtn,
							Lang.LANG10039,
							Lang.DialogTitle_Message,
							JOptionPane.DEFAULT_OPTION);
				}else{
					result = BankServiceFacade.getInstance().withdrawAip(
							owner.owner.as.getAccountID(),
							owner.owner.as.getAeid(),
							moeny,
							remark,
							password);

					if(result.isSuccess()){
						owner.owner.closeWindow();
						JOptionPane.showConfirmDialog(
								owner.owner.submitBtn,
								new StringBuilder(String.valueOf(Lang.Commlabel_Bank_Withdraw_Success))
								.append("\r\n")
								.append(Lang.LANG10084).toString(),
								Lang.DialogTitle_Message,
								JOptionPane.DEFAULT_OPTION
								);
					}else{
						String errorMessage = BankErrorParser.resolveMessage(result.getErrorCode(),result.getErrorMessage());
						JOptionPane.showConfirmDialog(owner.owner.submitBtn,
								errorMessage,
								Lang.DialogTitle_Message,
								JOptionPane.DEFAULT_OPTION);
					}
				}
			}
		} catch (Exception e) {
			owner.owner.setComponentEnable(true);
			JOptionPane.showConfirmDialog(owner.owner.submitBtn, Lang.Error_Default, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
		} finally{
			owner.owner.setComponentEnable(true);
		}
	}
}
