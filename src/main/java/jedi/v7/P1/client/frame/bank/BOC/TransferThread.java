/*
 * Performs one deposit or withdrawal against the bank service on its own thread. It uses the
 * account id, login id and basic currency from the account store with the captured amount,
 * password and remark. It shows a message, then always calls owner.transferred, which re-enables
 * the form and closes it on success.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;

/**
 * 提交存款或取款请求
 */
final class TransferThread extends Thread{
	private BOC_DepositAndWithdraw owner;
	private AccountStore as;
	private final boolean isDeposit;
	private final double money;
	private final String pwd;
	private final String remark;
	
	TransferThread(BOC_DepositAndWithdraw owner,AccountStore as,boolean isDeposit,double money,String pwd,String remark){
		this.owner=owner;
		this.as=as;
		this.isDeposit=isDeposit;
		this.money=money;
		this.pwd=pwd;
		this.remark=remark;
	}
	
	@Override
	public final void run() {
		boolean success=false;
		try{
			TradeResult result;
			// The direction fixed at submit time picks the service call; both take the same
			// arguments in the same order.
			if(isDeposit){
				// The amount is always in the account's basic currency; the form offers no
				// currency choice.
				result=BankCommService.getInstance().deposit(as.getAccountID(),as.getAeid(),pwd,as.getBasicCurrency(),money,remark);
			}else{
				result=BankCommService.getInstance().withdraw(as.getAccountID(),as.getAeid(),pwd,as.getBasicCurrency(),money,remark);
			}
			success=result.isSuccess();
			// On failure the service message is shown; on success the text depends on the
			// direction.
			JOptionPane.showMessageDialog(owner,!success?result.getMessage()
					:isDeposit?Lang.Commlabel_Bank_Deposit_Success:Lang.Commlabel_Bank_Withdraw_Success);
		}finally{
			// Called from finally so the submit button is enabled again even when the request
			// throws.
			owner.transferred(success);
		}
	}
}
