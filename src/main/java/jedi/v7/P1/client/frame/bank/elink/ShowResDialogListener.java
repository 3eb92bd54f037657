/*
 * Closes the owner's window first, then opens the shared ResDialog, so the rescind dialog takes
 * the place of the deposit/withdraw window.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowResDialogListener implements ActionListener {
	private ELinkBank_DepositAndWithdraw owner;

	ShowResDialogListener(ELinkBank_DepositAndWithdraw owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		owner.closeWindow();
		ELinkBank_ResDialog.getInstance().showDialog();
	}

}
