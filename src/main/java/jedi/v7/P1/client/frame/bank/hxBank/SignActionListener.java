/*
 * Starts a sign request. It disables the button and inputs to block a second submit, then reads
 * the account type, person name, offTell, mobile and password on the event thread and passes them
 * as values to a new SignTask thread.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignActionListener implements ActionListener {
	final HXB_PreterSign signPanel;
	
	SignActionListener(HXB_PreterSign panel) {
		this.signPanel = panel;
	}

	
	public final void actionPerformed(ActionEvent e) {
		this.signPanel.signBtn.setEnabled(false);
		this.signPanel.enableCompent(false);
		this.signPanel.getCustNo();
		int accountType = this.signPanel.getAccountType();
		String personName = this.signPanel.getPersonName();
		String offTell = this.signPanel.getOffTell();
		String mobile = this.signPanel.getMobile();
		String pwd = this.signPanel.getPwd();
		new SignTask(this,pwd,personName,offTell,mobile,accountType).start();
	}
}
