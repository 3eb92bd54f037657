/*
 * Background thread that submits the sign request and reports the result. It sends the panel's
 * aeid, account ID and login user name together with the values SignActionListener captured. On
 * success it shows a confirmation dialog, and if OK is chosen it closes the panel's window and
 * calls forwardPage.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;

final class SignTask extends Thread {
	final SignActionListener listener;
	private final String pwd;
	private final String personName;
	private final String offTell;
	private final String mobile;
	private final int accountType;

	
	SignTask(SignActionListener listener,String pwd,String personName,String offTell,String mobile,int accountType) {
		this.listener = listener;
		this.pwd = pwd;
		this.personName = personName;
		this.offTell = offTell;
		this.mobile = mobile;
		this.accountType = accountType;
	}
	
	public final void run() {
		try {
			TradeResult tradeResult = BankCommService.getInstance().sign(this.listener.signPanel.as.getAeid(), pwd, 
					this.listener.signPanel.as.getAccountID(), this.listener.signPanel.userLogin.getUserName(), personName, offTell, mobile, "", accountType);
			if(tradeResult.isSuccess()){
				String title = Lang.DialogTitle_Message;
				String message = Lang.Commlabe_Bank_Sign_Success;
				int selectValue = JOptionPane.showConfirmDialog(this.listener.signPanel.signBtn, message, title, JOptionPane.DEFAULT_OPTION);
				// Only OK closes and forwards; dismissing the dialog any other way leaves the
				// panel open for another try.
				if(selectValue == JOptionPane.OK_OPTION) {
					this.listener.signPanel.closeWindow();
					this.listener.signPanel.forwardPage();
				}// end if
			}// end if
			else{
				String title = Lang.DialogTitle_Message;
				String message = Lang.Commlabe_Bank_Sign_Fail;
				JOptionPane.showConfirmDialog(this.listener.signPanel.signBtn, message, title, JOptionPane.DEFAULT_OPTION);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showConfirmDialog(this.listener.signPanel.signBtn, Lang.Commlabe_Bank_Sign_Fail, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			// The finally block still runs after this return, so the restorer is posted after a
			// failure too.
			return ;
		} finally {
			SwingUtilities.invokeLater(new SignTaskUiRestorer(this));
		}
	}
}
