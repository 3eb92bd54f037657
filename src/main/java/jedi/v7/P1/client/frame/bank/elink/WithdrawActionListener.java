package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action handler that makes the container's withdrawPanel current and then calls addPanel(false);
 * the field is assigned before that call.
 */
final class WithdrawActionListener implements ActionListener {
	private ELinkBank_Container container;
	WithdrawActionListener(ELinkBank_Container container){
		this.container=container;
	}
 
	@Override
	public final void actionPerformed(ActionEvent evt) {
		container.currentPanel=container.withdrawPanel;
		container.addPanel(false);
	}
}
