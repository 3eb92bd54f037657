/*
 * Passes an action event from the login button on to the frame's login method; the event itself is
 * not read.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Type3LoginButtonListener implements ActionListener {
	private AlloneLoginType3Frame frame;

	Type3LoginButtonListener(final AlloneLoginType3Frame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		frame.login();
	}
}
