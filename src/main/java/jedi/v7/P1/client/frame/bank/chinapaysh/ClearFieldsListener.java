/*
 * Reset action for the transfer panel. It writes empty strings directly into the panel's pwdTF and
 * remark fields, so both must exist before the button is clicked.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * 清空按钮
 * 
 *
 */
final class ClearFieldsListener implements ActionListener {

	private Chinapaysh_DepositAndWithdraw panel;

	ClearFieldsListener(Chinapaysh_DepositAndWithdraw panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		panel.pwdTF.setText("");
		panel.remark.setText("");
	}
}
