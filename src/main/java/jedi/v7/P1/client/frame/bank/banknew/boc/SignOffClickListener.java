/*
 * Handles a sign-off click by disabling the panel's components and button, then running
 * doSignOffAction on a new SignOffThread so the event thread stays free.
 */
package jedi.v7.P1.client.frame.bank.banknew.boc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignOffClickListener implements ActionListener {
	final BOCSignOffPanel panel;
	
	SignOffClickListener(BOCSignOffPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(
			ActionEvent event) {
		panel.setComponentEnable(false);
		panel.signOffButton.setEnabled(false);
		new SignOffThread(this).start();
	}
		
	
}
