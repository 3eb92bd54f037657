/*
 * Disposes the window that holds the transfer panel, then opens the shared Chinapaysh_ResDialog.
 * Closing first means the two windows are never shown together.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * 返回转帐结果界面
 * 
 */
 final class CloseAndShowResultListener implements ActionListener {

	private Chinapaysh_DepositAndWithdraw panel;

	CloseAndShowResultListener(Chinapaysh_DepositAndWithdraw panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		panel.closeWindow();
		Chinapaysh_ResDialog.getInstance().showDialog();
	}
}
