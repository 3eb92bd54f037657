/*
 * Points the container's currentPanel at withdrawPanel, then calls addPanel(false). This is the
 * counterpart of DepositTabListener's addPanel(true).
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * 显示转出
 * 
 * 
 */
final class WithdrawTabListener implements ActionListener {

	private Chinapaysh_Container container;

	WithdrawTabListener(Chinapaysh_Container tradePanel) {
		container = tradePanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		System.out.println("wwww");
		container.currentPanel = container.withdrawPanel;
		container.addPanel(false);
	}

}
