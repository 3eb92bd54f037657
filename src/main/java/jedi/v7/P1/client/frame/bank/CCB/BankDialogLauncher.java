/*
 * Singleton entry point that asks the bank service whether the default account already has a CCB
 * link. If it does, the deposit/withdraw dialog opens; otherwise the signing dialog opens. Any
 * exception along the way is printed and reported in a generic error box over the main frame.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;

public final class BankDialogLauncher {
	private static final BankDialogLauncher instance = new BankDialogLauncher();

	public static BankDialogLauncher getInstance() {
		return instance;
	}

	public final void openBankDialog() {
		try {
			if (hasBankAccount()) {
				CCB_DasWDialog.getInstance().showDialog();
			} else {
				CCB_PerterSignDialog.getInstance().showDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_Default, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * True only when checkCcbEnabled for the default account's aeid reports success. A failed
	 * result, as opposed to an exception, sends the user to the signing dialog.
	 */
	private static boolean hasBankAccount() {
		AccountStore as = CommDataUtil.getDefaultAccountStore();
		OperationResult rs = BankServiceFacade.checkCcbEnabled(as.getAeid());
		if (rs.isSuccess()) {
			return true;
		}
		return false;
	}
}
