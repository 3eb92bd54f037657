/*
 * Handles the rescind button. It disables the button and the password field, reads the password,
 * and starts a SignResultTask with this listener and the password. The contract cancellation then
 * runs off the event thread.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 用户解约
 * 
 * 
 */
final class RescindSignListener implements ActionListener {

	final Chinapaysh_RescindE panel;

	RescindSignListener(Chinapaysh_RescindE chinapayshRescindE) {
		this.panel = chinapayshRescindE;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		panel.signBtn.setEnabled(false);
		panel.enableCompent(false);

		String custNo = panel.getCustNo();
		String password = panel.getPwd();

		SignResultTask signResultTask = new SignResultTask(this, password);
		signResultTask.start();
	}
}
