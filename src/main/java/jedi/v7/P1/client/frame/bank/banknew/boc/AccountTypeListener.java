/*
 * Forwards every item-state change from the account-type combo box to
 * BOCSignUpPanel.onItemStateChange, which shows or hides the bank-password row.
 */
package jedi.v7.P1.client.frame.bank.banknew.boc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AccountTypeListener implements ItemListener {
	private BOCSignUpPanel panel;

	AccountTypeListener(BOCSignUpPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		panel.onItemStateChange();
	}
}
