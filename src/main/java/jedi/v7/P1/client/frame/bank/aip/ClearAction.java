/*
 * Empties only the password and remark fields of the owning deposit-and-withdraw panel, reaching
 * them directly through package-visible fields.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAction implements ActionListener{
	private AipBank_DepositAndWithdraw owner;

	ClearAction(AipBank_DepositAndWithdraw owner){
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.pwdTF.setText("");
		this.owner.remark.setText("");
	}
}
