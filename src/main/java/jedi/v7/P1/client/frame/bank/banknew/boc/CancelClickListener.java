package jedi.v7.P1.client.frame.bank.banknew.boc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BankNavigator;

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
			BankNavigator.navigate(panel.getBankId());
		} else {
			BankNavigator.navigate(panel.getBankId(), 2);
		}
		panel.closeWindow();
	}

}
