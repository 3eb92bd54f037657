/*
 * Worker thread that binds a bank card for the default account. It passes the aeid, the default
 * account and the eight values collected by SignActionListener to bindChinapayshCard. It shows a
 * success message or the resolved error text. On success it closes the sign window and opens
 * Chinapaysh_DasWDialog. Controls are re-enabled later on the event thread.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;
import unnamed.BankErrorParser;

/**
 * 
 * 签约线程
 * 
 */
final class SignThread extends Thread {

	final SignActionListener listener;

	private final String personName;
	private final String bankNo;
	private final String ebankName;
	private final String password;
	private final String certNo;
	private final String mobile;
	private final String address;
	private final String email;

	/**
	 * Arguments are stored by position: the fifth goes to certNo, the sixth to mobile, the seventh
	 * to address and the eighth to email.
	 */
	SignThread(final SignActionListener signActionListener,
			final String chinapayshRealName,
			final String bankAccount,
			final String ebankId,
			final String tradingPassword,
			final String birthdayString, 
			final String phoneNoString, 
			final String addressString,
			final String emailString) {
		super();
		this.listener = signActionListener;
		this.personName = chinapayshRealName;
		this.bankNo = bankAccount;
		this.ebankName = ebankId;
		this.password = tradingPassword;
		this.certNo = birthdayString;
		this.mobile = phoneNoString;
		this.address = addressString;
		this.email = emailString;
	}

	@Override
	public final void run() {
		// Disables the inputs again, because SignActionListener re-enabled them right after
		// starting this thread.
		listener.panel.enableCompent(false);
		try {
			OperationResult result = BankServiceFacade.getInstance().bindChinapayshCard(
					CommDataUtil.getDefaultAccountStore().getAeid(),
					CommDataUtil.getDefaultAccount(), personName, bankNo, ebankName, password, certNo, mobile, address,
					email);

			// The message is resolved before the outcome is known, but it is shown only when the
			// call failed.
			String message = BankErrorParser.resolveMessage(result.getCode(), result.getMessage());
			JOptionPane.showMessageDialog(listener.panel, result != null && result.isSuccess() ? 
					Lang.Commlabe_Bank_Sign_Success : message);

			// On success the sign form's window closes first, then the next dialog opens for the
			// now-signed account.
			if (result.isSuccess()) {
				listener.panel.closeWindow();
				Chinapaysh_DasWDialog.getInstance().showDialog();
			}
		} catch (Exception e) {
			// Any exception, including a null result, shows only the generic error, with no stack
			// trace.
			JOptionPane.showMessageDialog(listener.panel, Lang.Error_Default);
		} finally {
			// Posted to the event thread on every outcome, so the controls always come back after
			// this thread finishes.
			SwingUtilities.invokeLater(new EnableComponentsRunnable(this));
		}
	}
}
