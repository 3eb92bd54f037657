/*
 * Worker thread that binds an Elink card: it sends the default account's aeid and account plus the
 * details collected by SignListener to BankServiceFacade.bindElinkCard and shows success or a
 * parsed error message. On success it closes the sign window and opens the deposit/withdraw dialog
 * through ELinkBank_DasWDialog. The finally block posts EnableComponentTask so the sign panel is
 * re-enabled on the event thread.
 */
package jedi.v7.P1.client.frame.bank.elink;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.BankServiceFacade;
import unnamed.BankErrorParser;
import unnamed.OperationResult;

final class SignThread extends Thread {
	/**
	 * Package-visible so EnableComponentTask can reach the sign panel through this thread.
	 */
	final SignListener listener;
	private final String personName;
	private final String bankNo;
	private final String bankName;
	private final String password;
	private final String certNo;
	private final String bankAddress;
	
	SignThread(SignListener listener, String personName, String bankNo, String bankName, String password, String certNo, String bankAddress) {
		this.listener = listener;
		this.personName = personName;
		this.bankNo = bankNo;
		this.bankName = bankName;
		this.password = password;
		this.certNo = certNo;
		this.bankAddress = bankAddress;
	}


	@Override
	public final void run() {
		// Disabled again here because SignListener re-enables the components as soon as it has
		// started this thread.
		listener.sign.enableCompent(false);
		try {
			OperationResult or = BankServiceFacade.getInstance().bindElinkCard(CommDataUtil.getDefaultAccountStore().getAeid(), CommDataUtil.getDefaultAccount(),
					personName, bankNo, bankName, password, certNo, bankAddress, null);
			// Resolved before the success check, so it is computed on every result but shown only
			// on failure.
			String errorMsg = BankErrorParser.resolveMessage(or.getErrorCode(), or.getErrorMessage());
			JOptionPane.showMessageDialog(listener.sign, or != null && or.isSuccess()?Lang.Commlabe_Bank_Sign_Success:errorMsg);
			if(or.isSuccess()) {
				listener.sign.closeWindow();
				ELinkBank_DasWDialog.getInstance().showDialog();
			}
		} catch(Exception e) {
			JOptionPane.showMessageDialog(listener.sign, Lang.Error_Default);
		} finally {
			SwingUtilities.invokeLater(new EnableComponentTask(this));
		}
	}
}
