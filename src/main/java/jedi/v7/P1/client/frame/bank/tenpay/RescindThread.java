/*
 * Background thread that runs one rescind request for the panel it reaches through its listener.
 * It calls setTenpayPassword with the aeid and account id from the panel's account store, plus the
 * typed password, and reports the outcome in a dialog. On success it closes the window and, unless
 * sign confirmation is required, reloads the signup info and shows a notice when the state is 4.
 * Whatever happens, the finally block queues EnableRescindTask on the event thread, so the panel
 * becomes usable again.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.SignConfirmConfig;
import jedi.v7.P1.client.frame.bank.mixed.BankLoginDispatcher;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;
import unnamed.BankErrorParser;

/**
 * 解约线程类，处理解约业务．
 * 
 */
final class RescindThread extends Thread {

	final RescindActionListener listener;

	private final String pwd;

	RescindThread(RescindActionListener listener,String pwd) {
		this.listener = listener;
		this.pwd = pwd;
	}

	public final void run() {
		try {
			OperationResult result = BankServiceFacade.setTenpayPassword(
					listener.panel.accountStore.getAeid(), listener.panel.accountStore
							.getAccountID(), pwd);

			if (result.isSuccess()) { // 解约成功
				JOptionPane.showConfirmDialog(listener.panel.signBtn,
						Lang.LANG10050,
						Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			} else {
				// On failure, BankErrorParser turns the server's code and detail into the message
				// shown to the user.
				String okInfo = BankErrorParser.resolveMessage(result.getCode(), result
						.getDetail());
				JOptionPane.showConfirmDialog(listener.panel.signBtn, okInfo,
						Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			}
			
			if (result.isSuccess()) {
				
				this.listener.panel.closeWindow();
				
				// When confirmation is required, the thread returns early here; the finally block
				// still runs, so the panel is re-enabled anyway.
				if (SignConfirmConfig.getInstance().isConfirmRequired()){
					return;
				}
				
				/* 再次查询签约信息 */
				BankLoginDispatcher.loadSignupInfo();

				// The notice is built from LANG10076 in a bracketed heading, then LANG10066 and
				// LANG10059 on separate lines.
				if (BankLoginDispatcher.getSignupState() == 4){
					final String message = "<html> \u3010"
				        +Lang.LANG10076 + "\u3011<br>"
						+ Lang.LANG10066 + ",<br>"
						+ Lang.LANG10059
						+"</html>";
					JOptionPane.showMessageDialog(this.listener.panel, message);
				}
			}
		} catch (Exception e) {
			// Any exception, including one from the service call, gives the default error dialog
			// instead of a result message.
			e.printStackTrace();
			JOptionPane.showMessageDialog(listener.panel.signBtn, Lang.Error_Default,
					Lang.DialogTitle_Message, JOptionPane.ERROR_MESSAGE);
		} finally {
			// 恢复界面可用
			SwingUtilities.invokeLater(new EnableRescindTask(this));
		}
	}

}
