/*
 * Makes the deposit panel the owner's money provider, then calls addPanel with true; the withdraw
 * listener mirrors this with false.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowDepositListener implements ActionListener{
	private AipBank_Container owner;
	ShowDepositListener(AipBank_Container owner){
		this.owner = owner;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.moneyProvider = owner.depostPanel;
		owner.addPanel(true);
	}
}
