/*
 * Worker thread that carries out one transfer. It reads the amount, remark and direction from the
 * panel reached through the submitting listener. It refuses tiny amounts, and for a withdrawal it
 * refuses amounts above the withdrawable figure. It then calls BankServiceFacade to deposit or
 * withdraw, and reports the outcome in a message dialog. Whatever happens, the finally block
 * re-enables the panel's controls.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.WithdrawUtil;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;
import unnamed.BankErrorParser;

/**
 * 
 * 转帐认证线程
 * 
 */
final class DepositWithdrawThread extends Thread {

	private DepositSubmitListener listener;
	
	private final String password;

	DepositWithdrawThread(final DepositSubmitListener depositSubmitListener, final String tradPWD) {
		super();
		this.listener = depositSubmitListener;
		this.password = tradPWD;
	}

	@Override
	public final void run() {
		
		try {
			String message;
			double amount = listener.panel.getMoney();

			// Zero, negative and near-zero amounts are refused. For example, 0.000005 is below
			// 0.00001 and is rejected.
			if (amount < 0.00001d) {
				listener.panel.setComponentEnable(true);
				JOptionPane.showMessageDialog(listener.panel, Lang.CommLabe_money);
				return;
			}

			String remark = listener.panel.getRemark();
			OperationResult result;

			if (listener.panel.isDeposit()) {
				// 存入
				result = BankServiceFacade.getInstance().depositChinapaysh(listener.panel.accountStore.getAccountID(),
						listener.panel.accountStore.getAeid(), amount, remark, password);
				System.out.println(result.getCode()+" 11 "+result.getMessage());
				if (result.isSuccess()) {
					JOptionPane.showConfirmDialog(listener.panel.submitBtn, 
						Lang.Commlabel_Bank_Deposit_Success, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
				} else {
					// BankErrorParser turns the service's code and message into the text shown to
					// the user.
					message = BankErrorParser.resolveMessage(result.getCode(), result.getMessage());
					JOptionPane.showConfirmDialog(listener.panel.submitBtn, 
						message, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
				}									
				
			} else {	
				// 检查转出
				double totalMoeny = amount - WithdrawUtil.getWithdrawableAmounts();
				if (totalMoeny > 0.00001d) {
					JOptionPane.showConfirmDialog(listener.panel.submitBtn, 
						Lang.LANG10039, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
				} else {
					// Reached only after the local balance check passes, so an over-limit request
					// never reaches the bank service.
					result = BankServiceFacade.getInstance().withdrawChinapaysh(listener.panel.accountStore.getAccountID(),
							listener.panel.accountStore.getAeid(), amount, remark, password);
					
					if (result.isSuccess()) {
						JOptionPane.showConfirmDialog(listener.panel.submitBtn, 
							Lang.Commlabel_Bank_Withdraw_Success, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
					} else {
						message = BankErrorParser.resolveMessage(result.getCode(), result.getMessage());
						JOptionPane.showConfirmDialog(listener.panel.submitBtn, 
							message, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
					}
				}
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// The same re-enable also runs in the finally block. An early return inside the try is
			// covered by finally as well.
			listener.panel.setComponentEnable(true);
			JOptionPane.showConfirmDialog(listener.panel.submitBtn, 
				Lang.Error_Default, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
		} finally {
			listener.panel.setComponentEnable(true);
		} 
	}
}
