/*
 * Button handler that empties the owner's pwdTF and remark fields whenever an action fires,
 * leaving other inputs untouched.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearFieldsListener implements ActionListener {
	private ELinkBank_DepositAndWithdraw owner;

	ClearFieldsListener(ELinkBank_DepositAndWithdraw owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		owner.pwdTF.setText("");
		owner.remark.setText("");
	}

}
