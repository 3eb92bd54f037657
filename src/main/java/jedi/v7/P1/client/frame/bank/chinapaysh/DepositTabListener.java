/*
 * Points the container's currentPanel at depostPanel, then calls addPanel(true).
 * WithdrawTabListener does the same with withdrawPanel and false.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * 显示【转入】Tab
 * 
 */
final class DepositTabListener implements ActionListener {

	private Chinapaysh_Container container;

	DepositTabListener(Chinapaysh_Container tradePanel) {
		container = tradePanel;

	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		System.out.println("dddd");
		container.currentPanel = container.depostPanel;
		container.addPanel(true);

	}
}
