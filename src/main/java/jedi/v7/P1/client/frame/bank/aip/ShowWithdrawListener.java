/*
 * Makes the withdraw panel the owner's money provider before calling addPanel with false, the
 * counterpart of the deposit listener.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowWithdrawListener implements ActionListener {
	private AipBank_Container owner;
	ShowWithdrawListener(AipBank_Container owner){
		this.owner = owner;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.moneyProvider = owner.withdrawPanel;
		owner.addPanel(false);
	}
}
