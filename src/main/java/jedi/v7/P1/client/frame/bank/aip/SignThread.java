/*
 * Sends the AIP card binding for the default account on a background thread, then shows either
 * success or the parsed error. On success it closes the sign window and fetches the user info
 * again through AipBankManager.isConfirmPending. Status 2 opens the confirmation dialog; any other
 * result shows a status message.
 */
package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;
import unnamed.BankErrorParser;

final class SignThread extends Thread {

	final AipBank_PreterSign sign;

	private final String personName;
	private final String bankNo;
	private final String ebankName;
	private final String password;
	private final String certNo;
	private final String bankAddress;

	SignThread(AipBank_PreterSign sign, String personName, String bankNo, String ebankName, String password, String certNo, String bankAddress) {

		super();
		this.sign = sign;
		this.personName = personName;
		this.bankNo = bankNo;
		this.ebankName = ebankName;
		this.password = password;
		this.certNo = certNo;
		this.bankAddress = bankAddress;
	}

	@Override
	public final void run() {

		// Fields stay disabled for the whole call; the finally block queues
		// SignThreadResetRunnable to re-enable them on the event thread.
		sign.enableCompent(false);
		try {
			OperationResult or = BankServiceFacade.bindAipCard(CommDataUtil.getDefaultAccountStore().getAeid(), CommDataUtil.getDefaultAccount(), personName, bankNo, ebankName, password, certNo, bankAddress, null);
			String message = BankErrorParser.resolveMessage(or.getCode(), or.getMessage());
			JOptionPane.showMessageDialog(sign, (or != null && or.isSuccess()) ? Lang.Commlabe_Bank_Sign_Success : message);
			if (or.isSuccess()) {
				sign.closeWindow();
				// isConfirmPending also replaces the userInfo cached in AipBankManager, which
				// startSign reads later.
				boolean isPending = AipBankManager.getInstance().isConfirmPending();
				if (isPending) {
					AipBank_DasWDialog.getInstance().showDialog();
				} else {
					String msg = "<html> \u3010" + Lang.LANG10043 + "\u3011<br>" + Lang.LANG10058
							+ ",<br>" + Lang.LANG10059 + "</html>";
					JOptionPane.showMessageDialog(sign, msg);
				}
			}
		} catch (Exception ex) {
			// An exception from the call or from the dialogs shows only the default error text.
			JOptionPane.showMessageDialog(sign, Lang.Error_Default);
		} finally {
			SwingUtilities.invokeLater(new SignThreadResetRunnable(this));
		}

	}

}
