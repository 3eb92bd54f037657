/*
 * Background worker that submits the card-binding request so the network call does not block the
 * Swing thread. It combines the form values captured by SignSubmitListener with the owner's
 * account ids and the logged-in user's real name. On success it disposes the signing dialog and
 * shows the confirmation dialog. A failed result or an exception shows a message instead.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;
import unnamed.ClientSession;
import unnamed.BankErrorParser;
import unnamed.OperationResult;

final class SignRequestThread extends Thread {
	/**
	 * Gives access to the owning form for its account ids, its message parent and re-enabling its
	 * controls.
	 */
	final SignSubmitListener listener;
	private final String certType;
	private final String certNo;
	private final String bankAccount;
	private final String personName;
	private final String mobile;
	private final String address;

	SignRequestThread(SignSubmitListener listener, String certType, String certNo,
			String bankAccount, String personName, String mobile, String address) {
		this.listener = listener;
		this.certType = certType;
		this.certNo = certNo;
		this.bankAccount = bankAccount;
		this.personName = personName;
		this.mobile = mobile;
		this.address = address;
	}

	@Override
	public final void run() {
		try {
			// The real name comes from the cached login record, not the form. A null login record
			// raises an exception that lands in the generic error path.
			UserLogin user = AccountCache.getInstance().getLogin(ClientSession.getLoginName());
			OperationResult rs = BankServiceFacade.getInstance().bindCcbCard(
					listener.owner.as.getAeid(),
					listener.owner.as.getAccountID(), 
					certType, 
					certNo, 
					user.getRealName(),
					bankAccount, 
					personName, 
					mobile, 
					address);
			if (rs.isSuccess()) {
				CCB_PerterSignDialog.getInstance().dispose();
				PerterSignConfirmDialog.getInstance().showDialog();
			} else {
				String msg = BankErrorParser.resolveMessage(rs.getErrorCode(), rs.getErrorMessage());
				JOptionPane.showConfirmDialog(this.listener.owner.signBtn, msg,
						Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showConfirmDialog(this.listener.owner.signBtn, Lang.Error_Default,
					Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
		} finally {
			// Posted in finally so the controls come back whether binding succeeded, failed or
			// threw.
			SwingUtilities.invokeLater(new SignDoneTask(this));
		}
	}
}
