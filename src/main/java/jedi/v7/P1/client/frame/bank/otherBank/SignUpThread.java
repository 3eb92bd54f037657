/*
 * Registers the account with a bank on a background thread, sending every value the sign-up form
 * collected, all fixed when the thread is built. The account store and login come from the panel
 * at run time. On success, confirming the message closes the sign-up window and opens the
 * transaction dialog. On failure a fixed failure text is shown. In every case the panel's controls
 * are enabled again on the Swing event thread.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;

/**
 * 他行签约线程
 */
final class SignUpThread extends Thread {
	/**
	 * Supplies the account store, login, message parent and window to close; the remaining fields
	 * are the request values.
	 */
	private final OB_PreterSign panel;
	private final String pwd;
	private final int accountType;
	private final String relatingAcct;
	private final String relatingAcctName;
	private final String relatingAcctBank;
	private final String relatingAcctBankAddr;
	private final String relatingAcctBankCode;
	private final String personName;
	private final String offTell;
	private final String mobile;
	private final String address;
	private final String lawName;
	private final int lawType;
	private final String lawNo;
	private final int nodeFlag;
	private final String notePhone;
	private final String email;
	private final String zipCode;

	SignUpThread(OB_PreterSign panel, String pwd, int accountType, String relatingAcct, String relatingAcctName,
			String relatingAcctBank, String relatingAcctBankAddr, String relatingAcctBankCode, String personName,
			String offTell, String mobile, String address, String lawName, int lawType, String lawNo, int nodeFlag,
			String notePhone, String email, String zipCode) {
		this.panel = panel;
		this.pwd = pwd;
		this.accountType = accountType;
		this.relatingAcct = relatingAcct;
		this.relatingAcctName = relatingAcctName;
		this.relatingAcctBank = relatingAcctBank;
		this.relatingAcctBankAddr = relatingAcctBankAddr;
		this.relatingAcctBankCode = relatingAcctBankCode;
		this.personName = personName;
		this.offTell = offTell;
		this.mobile = mobile;
		this.address = address;
		this.lawName = lawName;
		this.lawType = lawType;
		this.lawNo = lawNo;
		this.nodeFlag = nodeFlag;
		this.notePhone = notePhone;
		this.email = email;
		this.zipCode = zipCode;
	}

	public final void run() {
		try {
			// The argument order must match the service method exactly; many adjacent parameters
			// are Strings, so a swap would still compile.
			TradeResult tradeResult = BankCommService.getInstance().registerHxbAccountFull(panel.as.getAeid(), pwd,
					panel.as.getAccountID(), panel.userLogin.getUserName(), accountType, relatingAcct, relatingAcctName,
					relatingAcctBank, relatingAcctBankAddr, relatingAcctBankCode, personName, offTell, mobile, address,
					lawName, lawType, lawNo, nodeFlag, notePhone, email, zipCode);
			if (tradeResult.isSuccess()) {
				// With DEFAULT_OPTION only OK is offered; closing the box with the window control
				// returns CLOSED_OPTION, so the sign-up window stays open and the transaction
				// dialog does not appear.
				int selectValue = JOptionPane.showConfirmDialog(panel.signBtn, Lang.Commlabe_Bank_Sign_Success,
						Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
				if (selectValue == JOptionPane.OK_OPTION) {
					Window window = SwingUtilities.getWindowAncestor(panel);
					// The sign-up window is disposed before the transaction dialog opens, so only
					// the next step remains visible.
					window.dispose();
					HolidayInfo.showTransactionDialog();
				}
			} else {
				// The service's own message is not shown; every failure shows the same text.
				JOptionPane.showConfirmDialog(panel.signBtn, Lang.Commlabe_Bank_Sign_Fail,
						Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			}
		} finally {
			// Re-enabling goes through invokeLater because this code runs off the event thread; it
			// happens after success, failure or an exception.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					panel.enableCompent(true);
				}
			});
		}
	}
}
