/*
 * Handles the server's answer to a deposit or withdrawal submitted from this bank panel. A failure
 * shows a resolved error message. A successful deposit that needs a browser picks an access point
 * from the result's server info, shows it and opens the browser at it; other successes get a plain
 * notice. Unless the access-point lookup fails, the window then closes and the shared
 * deposit/withdrawal dialog reopens for the same bank.
 */
package jedi.v7.P1.client.frame.bank.banknew.ump;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.frame.bank.banknew.Default_DWPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.util.NumberInputValidator;
import jedi.v7.P1.client.frame.util.ServerSelector;
import jedi.v7.P1.client.util.BrowserCallUtil;

import unnamed.BankConfig;
import unnamed.BankErrorParser;
import unnamed.BankDialogLauncher;
import unnamed.DepositResult;
import unnamed.OperationResult;

/**
 *@file  UMPDWPanel.java
 *@brief 银行存取款面板
 *
 */
public class UMPDWPanel extends Default_DWPanel {
	private static final long serialVersionUID = -2542583358792946840L;

	public UMPDWPanel(long bankId, String bankSn, int bankType) {
		super(bankId, bankSn, bankType);
	}
	
	/**
	 * Receives the outcome of the submitted operation. Only the deposit branch looks at the
	 * result's subtype, so deposit results are expected to be DepositResult instances.
	 */
	@Override
	protected void doResultAction(OperationResult result){
		String errorCode = null;
		String errorMess = null;

		if (result == null || !result.isSuccess()) {
			errorCode = result.getErrorCode();
			errorMess = result.getErrorMessage();
			JOptionPane.showMessageDialog(UMPDWPanel.this, 
					BankErrorParser.resolveMessage(errorCode, errorMess), 
					"", JOptionPane.ERROR_MESSAGE);
		} 
		else{
			if(isDeposit()){	//存款
				DepositResult depositResult = (DepositResult) result;
				if (depositResult.needsBrowser()) {
					// 查询服务器信息
					String accessPoint=null;
					try {
						accessPoint = ServerSelector.selectServer(depositResult.getServerInfo());
					} catch (Exception e) {
						JOptionPane.showMessageDialog(UMPDWPanel.this, 
								BankLang.LANG1102,
								BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
						// Returning here skips closeWindow and the dialog relaunch, so the panel
						// stays open after either lookup failure.
						return ;
					}
					
					// 交易服务器不存在
					if (accessPoint == null) {
						JOptionPane.showMessageDialog(UMPDWPanel.this, 
								BankLang.LANG1052,
								BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
						return ;
					}
					
					// 激活浏览器访问界面
					if (BankConfig.getInstance().getLoaded()) {
						NumberInputValidator.showMessageDialog(UMPDWPanel.this, accessPoint, 
							BankLang.LANG1132);
					} else {
						JOptionPane.showMessageDialog(UMPDWPanel.this, BankLang.LANG1042);
					}
					// 调用浏览器
					BrowserCallUtil.callBrowser(accessPoint);
				}
				else {
					// 处理存款结果
					JOptionPane.showMessageDialog(UMPDWPanel.this, BankLang.LANG1042);
				}
			}
			else{	//取款
				JOptionPane.showMessageDialog(UMPDWPanel.this, BankLang.LANG1042);
			}
		}
		closeWindow();
		// Passes 0 to reopen in deposit mode and 1 for withdrawal, following the mode that was
		// just used.
		BankDialogLauncher.showCommDWDialog(this.getBankId(), isDeposit() ? 0 : 1);
	}
}
