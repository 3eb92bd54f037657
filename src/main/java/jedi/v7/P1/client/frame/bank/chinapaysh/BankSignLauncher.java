/*
 * Chooses which Chinapay dialog opens when the sign button is pressed. It asks BankServiceFacade
 * whether the default account's aeid is already enabled. On success it opens
 * Chinapaysh_DasWDialog, and otherwise it opens Chinapaysh__PerterSignDialog for signing. One
 * eagerly built instance is shared through getInstance.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;

/**
 * 
 * 签约按钮响应
 * 
 */
public final class BankSignLauncher {

	/**
	 * Created when the class loads, so getInstance needs no locking and always returns this
	 * object.
	 */
	private static final BankSignLauncher instance = new BankSignLauncher();

	public static BankSignLauncher getInstance() {
		return instance;
	}

	public final void showSignDialog() {
		// A null default account store fails at getAeid, and the service call can throw too; both
		// land in the catch below.
		try {
			AccountStore accountStore = CommDataUtil.getDefaultAccountStore();
			OperationResult result = BankServiceFacade.checkChinapayshEnabled(accountStore.getAeid());

			// A successful enabled check counts as already signed, so the user skips the sign
			// form.
			if (result.isSuccess()) {
				Chinapaysh_DasWDialog.getInstance().showDialog();
			} else {
				Chinapaysh__PerterSignDialog.getInstance().showDialog();
			}

		} catch (Exception e) {
			// The stack trace goes to stderr and the user sees only the generic error text over
			// the main frame.
			e.printStackTrace();
			JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_Default, "Error", 
					JOptionPane.ERROR_MESSAGE);
		}
	}
	
	@SuppressWarnings("unused")
	private static boolean isSigned(){
		AccountStore accountStore = CommDataUtil.getDefaultAccountStore();
		OperationResult result = BankServiceFacade.checkChinapayshEnabled(accountStore.getAeid());
		return result.isSuccess() ? true:false;
	}
	
}
