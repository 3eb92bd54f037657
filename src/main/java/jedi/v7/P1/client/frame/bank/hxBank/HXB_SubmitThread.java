/*
 * Sends the deposit or withdrawal request off the event thread and reports the result. run reads
 * the amount and remark from the panel and picks deposit or withdraw by the panel's mode. It
 * passes the account ID, aeid, password and base currency from the panel's account store to
 * BankCommService, then shows a success or failure message.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;

/**
 * 提交存款取款请求
 */
final class HXB_SubmitThread extends Thread{
	private HXB_SubmitListener listener;
	private final String pwd;
	
	HXB_SubmitThread(HXB_SubmitListener listener, String passWord) {
		this.listener = listener;
		this.pwd = passWord;
	}
	
	@Override
	public final void run() {
		try {
			double money = listener.panel.getMoney();
			String remark = listener.panel.getRemark();
			if(listener.panel.isDeposit()){
				TradeResult da = BankCommService.getInstance().deposit(listener.panel.as.getAccountID(), listener.panel.as.getAeid(), pwd, listener.panel.as.getBasicCurrency(), money, remark);
				if(da.isSuccess()){
					JOptionPane.showConfirmDialog(listener.panel.submitBtn,Lang.Commlabel_Bank_Deposit_Success, Lang.DialogTitle_Message,JOptionPane.DEFAULT_OPTION);
				}else{
					JOptionPane.showConfirmDialog(listener.panel.submitBtn,Lang.Commlabel_Bank_Deposit_Fail, Lang.DialogTitle_Message,JOptionPane.DEFAULT_OPTION);
				}
			}else{
				TradeResult da = BankCommService.getInstance().withdraw(listener.panel.as.getAccountID(), listener.panel.as.getAeid(), pwd, listener.panel.as.getBasicCurrency(), money, remark);
				if(da.isSuccess()){
					JOptionPane.showConfirmDialog(listener.panel.submitBtn,Lang.Commlabel_Bank_Withdraw_Success, Lang.DialogTitle_Message,JOptionPane.DEFAULT_OPTION);
				}else{
					JOptionPane.showConfirmDialog(listener.panel.submitBtn,Lang.Commlabel_Bank_Withdraw_Fail, Lang.DialogTitle_Message,JOptionPane.DEFAULT_OPTION);
				}
			}
		} catch (Exception ex) {
			// Any exception, including a null trade result, lands here and shows the same failure
			// message as a rejected trade for the current mode.
			ex.printStackTrace();
			JOptionPane.showConfirmDialog(listener.panel.submitBtn, listener.panel.isDeposit() ? Lang.Commlabel_Bank_Deposit_Fail : Lang.Commlabel_Bank_Withdraw_Fail, Lang.DialogTitle_Message,JOptionPane.DEFAULT_OPTION);
		}finally{
			// Runs on every outcome, undoing the disable done by HXB_SubmitListener so the user
			// can submit again.
			listener.panel.submitBtn.setEnabled(true);
		}
	}
}
