/*
 * Sign-button handler that locks the form, reads its six field values on the event thread, and
 * hands them to a new SignRequestThread.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignSubmitListener implements ActionListener {
	final CCB_PreterSign owner;

	SignSubmitListener(CCB_PreterSign owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Disabled before the thread starts so a second click cannot send another request;
		// SignDoneTask re-enables it.
		this.owner.signBtn.setEnabled(false);
		this.owner.enableCompent(false);
		String name = this.owner.getPersonName();
		String telPhone = this.owner.getMobile();
		String address = this.owner.getAddress();
		String idNo = this.owner.getCertNo();
		String idType = this.owner.getCertType();
		String bankAccount = this.owner.getBankAccount();

		new SignRequestThread(this, idType, idNo, bankAccount, name, telPhone, address).start();
	}
}
