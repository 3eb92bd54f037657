/*
 * Handles the cancel button of BOCSignOffPanel. It reopens the bank dialog when isBack is true and
 * otherwise shows the common dialog with argument 2; either way it then closes the window.
 */
package jedi.v7.P1.client.frame.bank.banknew.boc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BankDialogLauncher;

/**
 * “取消”按钮监听事件
 */
final class CancelClickListener implements ActionListener {
	private BOCSignOffPanel panel;

	CancelClickListener(BOCSignOffPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(
			ActionEvent event) {
		if (panel.isBack()) {
			BankDialogLauncher.openBank(panel.getBankId());
		} else {
			BankDialogLauncher.showCommDWDialog(panel.getBankId(), 2);
		}
		panel.closeWindow();
	}

}
