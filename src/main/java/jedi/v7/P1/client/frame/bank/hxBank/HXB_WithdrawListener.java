/*
 * Points the container's current-panel field at withdrawPanel, then calls addPanel(false); the
 * field is set first so that addPanel works on the withdraw panel.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 切换到取款界面按钮监听事件
 */
final class HXB_WithdrawListener implements ActionListener {
	private HXB_Container container;

	HXB_WithdrawListener(HXB_Container container) {
		this.container = container;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		container.container = container.withdrawPanel;
		container.addPanel(false);
	}
}
