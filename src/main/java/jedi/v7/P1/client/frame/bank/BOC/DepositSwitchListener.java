/*
 * Switches the owner to the deposit panel: sets that panel as the current container, then calls
 * addPanel with true.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DepositSwitchListener implements ActionListener{
	private BOC_Container owner;
	DepositSwitchListener(BOC_Container owner) {
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		System.out.println("dddd");
		owner.container=owner.depostPanel;
		owner.addPanel(true);
	}
}
