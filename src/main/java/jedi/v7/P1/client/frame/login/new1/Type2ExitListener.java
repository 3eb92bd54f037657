/*
 * When an action fires, disposes the login frame and then ends the whole JVM with exit status
 * zero.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Type2ExitListener implements ActionListener {
	private AlloneLoginType2Frame frame;

	Type2ExitListener(final AlloneLoginType2Frame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		frame.dispose();
		System.exit(0);
	}

}
