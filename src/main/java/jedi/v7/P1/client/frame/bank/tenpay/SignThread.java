/*
 * Background thread that sends one card-binding request. It uses the fields given at construction
 * plus the default account's aeid and account number. It shows the resolved server message,
 * replaced by the success label when the result succeeds. On success it closes the panel's window,
 * reloads the signup info, and then opens the AipBank_DasWDialog for state 2 or shows a notice for
 * state 1. The finally block queues EnableSignPanelTask to re-enable the panel on the event
 * thread.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.AipBank_DasWDialog;
import jedi.v7.P1.client.frame.bank.mixed.BankLoginDispatcher;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;
import unnamed.BankErrorParser;

/**
 * 签约
 * 
 */
final class SignThread extends Thread {

	final TenPayBank_PreterSign panel;

	private final String ctfId;

	private final String bankAccno;

	private final String ebankcode;

	private final String pwd;

	private final String bankAddr;

	private final String name;

	/**
	 * The arguments come in the same order they are later passed to bindTenpayCard, after the aeid
	 * and account; bankCode is stored as ebankcode.
	 */
	SignThread(TenPayBank_PreterSign panel, String name, String bankAccno,
			 String bankCode,String pwd,String bankAddr,String ctfId) {
		this.panel = panel;
		this.name = name;
		this.bankAccno = bankAccno;
		this.ebankcode = bankCode;
		this.pwd = pwd;
		this.bankAddr = bankAddr;
		this.ctfId = ctfId;
	}

	public final void run() {
		// Locking the panel here keeps it disabled for the whole request; it is unlocked only by
		// the task queued in the finally block.
		panel.setEnableCompent(false);
		try {
			OperationResult or = BankServiceFacade.bindTenpayCard(CommDataUtil
					.getDefaultAccountStore().getAeid(), CommDataUtil
					.getDefaultAccount(), this.name, this.bankAccno,
					this.ebankcode, this.pwd, this.bankAddr, this.ctfId, null);
			// The message is resolved before the success check, so the success label replaces it
			// only when isSuccess is true.
			String value =BankErrorParser.resolveMessage(or.getCode(), or.getDetail());
			
			if(or!=null&&or.isSuccess()){
				value=Lang.Commlabe_Bank_Sign_Success;
			}
			JOptionPane.showMessageDialog(panel, value);

			if (or.isSuccess()) {
				panel.closeWindow();

				/*
				 * 再次查询签约信息
				 */
				BankLoginDispatcher.loadSignupInfo();

				// Other states, after a successful bind, show nothing further.
				if (BankLoginDispatcher.getSignupState() == 2) {
					AipBank_DasWDialog.getInstance().showDialog();
				} else if (BankLoginDispatcher.getSignupState() == 1) {
					final String message = "<html> \u3010"
					        +Lang.LANG10076 + "\u3011<br>"
							+ Lang.LANG10058 + ",<br>"
							+ Lang.LANG10059
							+"</html>";
					JOptionPane.showMessageDialog(panel, message);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(panel, Lang.Error_Default);
		} finally {
			// 恢复界面可用
			SwingUtilities
					.invokeLater(new EnableSignPanelTask(this));
		}
	}
}
