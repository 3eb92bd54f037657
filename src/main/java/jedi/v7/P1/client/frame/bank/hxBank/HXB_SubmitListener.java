/*
 * Starts a submit. The button is disabled first so repeat clicks can't start a second request, and
 * the password is read on the event thread before the background thread runs.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 提交按钮监听事件
 */
final class HXB_SubmitListener implements ActionListener {
	final HXB_DepositAndWithdraw panel;

	HXB_SubmitListener(HXB_DepositAndWithdraw panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.submitBtn.setEnabled(false);
		final String pwd = panel.getPwd();
		new HXB_SubmitThread(HXB_SubmitListener.this,pwd).start();
	}
}
