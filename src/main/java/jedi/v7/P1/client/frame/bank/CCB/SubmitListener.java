/*
 * Submit handler that disables the button against repeat clicks, calls getPwd on the owner, and
 * then runs the transfer on a TransactionThread.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener implements ActionListener {
	final CCB_DepositAndWithdraw owner;

	SubmitListener(CCB_DepositAndWithdraw owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.submitBtn.setEnabled(false);
		this.owner.getPwd();
		TransactionThread thread = new TransactionThread(this);
		thread.start();
	}
}
