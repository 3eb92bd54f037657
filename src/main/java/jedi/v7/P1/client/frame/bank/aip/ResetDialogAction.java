/*
 * Closes the owner's window first, then shows the singleton rescind dialog, which rebuilds its
 * content with fresh user data each time.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetDialogAction implements ActionListener{

	private AipBank_DepositAndWithdraw owner;

	ResetDialogAction(AipBank_DepositAndWithdraw owner){
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.closeWindow();
		AipBank_ResDialog.getInstance().showDialog();
	}
}
