/*
 * Handles signBtn: disables the button and the panel's listed components, reads the password, and
 * passes it to a new RescindThread so the server call runs off the event thread.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RescindListener implements ActionListener {
	final ELinkBank_RescindE rescind;
	
	RescindListener(ELinkBank_RescindE rescind){
		this.rescind=rescind;
	}
	
	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		rescind.signBtn.setEnabled(false);
		rescind.enableCompent(false);
		rescind.getCustNo();
		String pwd = rescind.getPwd();
		 
		new RescindThread(this, pwd).start();
	}
}
