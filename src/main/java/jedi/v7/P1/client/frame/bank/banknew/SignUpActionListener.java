/*
 * Disables the sign-up button and the panel's inputs, then starts a SignUpThread;
 * SignUpCompletionRunnable turns the controls back on.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignUpActionListener implements ActionListener{

	final Default_SignUpPanel panel;

	SignUpActionListener(Default_SignUpPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.signUpButton.setEnabled(false);
		panel.setComponentEnable(false);
		new SignUpThread(this).start();
	}

}
