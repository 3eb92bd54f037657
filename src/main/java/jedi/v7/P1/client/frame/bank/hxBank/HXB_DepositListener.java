/*
 * Points the container's current-panel field at depostPanel, then calls addPanel(true); the field
 * is set first so that addPanel works on the deposit panel.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 切换到存款界面按钮监听事件
 */
final class HXB_DepositListener implements ActionListener {
	private HXB_Container container;

	HXB_DepositListener(HXB_Container container) {
		this.container = container;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		container.container = container.depostPanel;
		container.addPanel(true);
	}
}
