/*
 * Reset-button handler that blanks the password and remark fields of the deposit/withdraw panel
 * and leaves the amount untouched.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearFieldsListener implements ActionListener {
	private CCB_DepositAndWithdraw panel;

	ClearFieldsListener(CCB_DepositAndWithdraw panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.panel.pwdTF.setText("");
		this.panel.remark.setText("");
	}
}
