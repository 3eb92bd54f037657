/*
 * Forwards a button click to the owning panel's sign(), which starts the sign-up request.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignListener implements ActionListener{
	private BOC_PreterSign owner;
	
	SignListener(BOC_PreterSign owner){
		this.owner=owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.sign();
	}
}
