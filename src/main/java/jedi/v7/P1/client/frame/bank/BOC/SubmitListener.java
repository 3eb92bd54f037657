/*
 * Forwards a click on the submit button to the owning form's submit().
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener implements ActionListener{
	private BOC_DepositAndWithdraw owner;
	
	SubmitListener(BOC_DepositAndWithdraw owner){
		this.owner=owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.submit();
	}
}
