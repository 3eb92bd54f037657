/*
 * Background thread that sends the rescind request for the panel's account and reports the
 * outcome. It reads the aeid, account ID and customer number from the panel and calls
 * BankCommService.rescind with the password the listener captured. It then shows a success or
 * failure message, and an exception is reported as a failure.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;

final class RescindTask extends Thread {
	final RescindActionListener listener;
	private final String pwd;
	
	RescindTask(RescindActionListener listener,String pwd) {
		this.listener = listener;
		this.pwd = pwd;
	}
	
	public final void run() {
		try {
			String aeid = this.listener.rescindPanel.as.getAeid();
			long accountID = this.listener.rescindPanel.as.getAccountID();
			this.listener.rescindPanel.userLogin.getUserName();
			TradeResult tradeResult = BankCommService.rescind(aeid, pwd, 
					accountID,
					this.listener.rescindPanel.info.getAbcCustNo());
			if(tradeResult.isSuccess()){
				JOptionPane.showConfirmDialog(this.listener.rescindPanel.signBtn, Lang.Commlabe_Bank_Res_Success, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			}// end if
			else{
				JOptionPane.showConfirmDialog(this.listener.rescindPanel.signBtn, Lang.Commlabe_Bank_Res_Fail, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showConfirmDialog(this.listener.rescindPanel.signBtn, Lang.Commlabe_Bank_Res_Fail, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
		} finally {
			// This runs on every path, so the panel is re-enabled and its window closed on the
			// event thread whether the request succeeded, failed or threw.
			SwingUtilities.invokeLater(new RescindUiRestorer(this));
		}
	}
}
