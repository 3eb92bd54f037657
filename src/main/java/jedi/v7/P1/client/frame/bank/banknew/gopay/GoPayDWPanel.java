/*
 * Handles the server's answer to a deposit or withdrawal request for one bank. A successful
 * deposit that carries a URL shows a notice and opens that URL in a browser. Other successes show
 * a plain message, and failures show the resolved error. Every path then closes the window and
 * launches the common deposit/withdraw dialog.
 */
package jedi.v7.P1.client.frame.bank.banknew.gopay;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.frame.bank.banknew.Default_DWPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.util.BrowserCallUtil;

import unnamed.BankDialogLauncher;
import unnamed.BankErrorParser;
import unnamed.DepositResult;
import unnamed.OperationResult;

public class GoPayDWPanel extends Default_DWPanel {

	public GoPayDWPanel(long funds2Trans, String bankId, int type) {
		super(funds2Trans, bankId, type);
	}

	private static final long serialVersionUID = -2542583358792946840L;

	@Override
	protected void doResultAction(OperationResult result) {
		if (result != null && result.isSuccess()) {
			if (isDeposit()) {
				// 在线支付存款
				DepositResult result_withdraw = (DepositResult) result;
				if (result_withdraw.hasUrl()) {
					JOptionPane.showMessageDialog(GoPayDWPanel.this, BankLang.LANG1056);
					/* 打开浏览器 */
					BrowserCallUtil.callBrowser(result_withdraw.getUrl());
				} else {
					JOptionPane.showMessageDialog(GoPayDWPanel.this, BankLang.LANG1042);
				}
			} else { 
				JOptionPane.showMessageDialog(GoPayDWPanel.this, BankLang.LANG1042);
			}
		} else {
			String message = BankErrorParser.resolveMessage(result.getCode(), result.getMessage());
			String title = "";
			JOptionPane.showMessageDialog(GoPayDWPanel.this, message, title, JOptionPane.ERROR_MESSAGE);
		}
		closeWindow();
		
		/**
		 * 请求完成的通知。
		 * */
		BankDialogLauncher.showCommDWDialog(getBankId(), isDeposit() ? 0 : 1);
	}
	
	
}
