/*
 * Handles the server's answer to a deposit or withdrawal. For a successful deposit with a URL, the
 * URL is first passed through ServerSelector. The chosen URL is then shown in a
 * NumberInputValidator dialog when BankConfig is loaded, or a plain message appears otherwise, and
 * in both cases the URL is opened in a browser. Other successes show a plain message and failures
 * show the resolved error. The window then closes and the common dialog is launched, except when
 * server selection throws or yields null, which return early.
 */
package jedi.v7.P1.client.frame.bank.banknew.icbc;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.frame.bank.banknew.Default_DWPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.util.NumberInputValidator;
import jedi.v7.P1.client.frame.util.ServerSelector;
import jedi.v7.P1.client.util.BrowserCallUtil;

import unnamed.BankDialogLauncher;
import unnamed.BankConfig;
import unnamed.BankErrorParser;
import unnamed.DepositResult;
import unnamed.OperationResult;

public class ICBCDWPanel extends Default_DWPanel {

	private static final long serialVersionUID = -313536808455287365L;

	public ICBCDWPanel(long funds2Trans, String bankId, int type) {
		super(funds2Trans, bankId, type);
	}

	@Override
	protected void doResultAction(OperationResult result) {
		if (result != null && result.isSuccess()) {
			if (isDeposit()) {
				// 在线支付(充值)
				DepositResult result_deposit = (DepositResult) result;
				if (result_deposit.hasUrl()) {
					String url = null;
					try {
						// The URL from the result is not opened directly; ServerSelector produces
						// the one used below. Any exception ends the method with an error dialog
						// and skips closeWindow and the follow-up dialog.
						url = ServerSelector.selectServer(result_deposit.getUrl());
					} catch (Exception e) {
						JOptionPane.showMessageDialog(ICBCDWPanel.this, BankLang.LANG1102, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
						return;
					}

					/**
					 * 如果链接错误的话,走这里.
					 * */
					if (url == null) {
						JOptionPane.showMessageDialog(ICBCDWPanel.this, BankLang.LANG1052, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
						return;
					}

					// When config is loaded, the chosen URL goes to NumberInputValidator's dialog
					// with text LANG1125; otherwise a plain message appears. The browser opens in
					// both cases.
					if (BankConfig.getInstance().getLoaded()) {
						NumberInputValidator.showMessageDialog(ICBCDWPanel.this, url, BankLang.LANG1125);
					} else {
						JOptionPane.showMessageDialog(ICBCDWPanel.this, BankLang.LANG1042);
					}

					BrowserCallUtil.callBrowser(url);
				} else {
					JOptionPane.showMessageDialog(ICBCDWPanel.this, BankLang.LANG1042);
				}
			} else { // 在线支付(提现)
					JOptionPane.showMessageDialog(ICBCDWPanel.this, BankLang.LANG1042);
			}
		} else {
			String message = BankErrorParser.resolveMessage(result.getCode(), result.getMessage());
			String title = "";
			JOptionPane.showMessageDialog(ICBCDWPanel.this, message, title, JOptionPane.ERROR_MESSAGE);
		}

		closeWindow();
		/**
		 * 请求完成的通知。
		 * */
		BankDialogLauncher.showCommDWDialog(getBankId(), isDeposit() ? 0 : 1);
	}
}
