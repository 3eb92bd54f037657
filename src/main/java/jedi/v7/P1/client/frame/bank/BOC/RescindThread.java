/*
 * Sends a rescind request for the given account with the password and customer number on its own
 * thread. It shows the service's result in a message box over the owner, then always reports the
 * outcome back through owner.rescinded.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;

/**
 * 提交解约请求
 */
final class RescindThread extends Thread{
	private BOC_RescindE owner;
	private AccountStore as;
	private final String pwd;
	private final String custNo;
	
	RescindThread(BOC_RescindE owner,AccountStore as,String pwd,String custNo){
		this.owner=owner;
		this.as=as;
		this.pwd=pwd;
		this.custNo=custNo;
	}
	
	@Override
	public final void run() {
		// Stays false if the service call throws, so the owner is told of failure in that case
		// too.
		boolean success=false;
		try{
			TradeResult result=BankCommService.rescind(as.getAeid(),pwd,as.getAccountID(),custNo);
			success=result.isSuccess();
			JOptionPane.showMessageDialog(owner,success?Lang.Commlabe_Bank_Res_Success:result.getMessage());
		}finally{
			// The finally block guarantees the owner is called back even when the request fails
			// with an exception.
			owner.rescinded(success);
		}
	}
}
