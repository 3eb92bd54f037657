/*
 * Disables the button it was built with as soon as that button fires an action, so the button
 * cannot be pressed again until other code enables it.
 */
package jedi.v7.P1.client.frame.login.new1;

import com.jidesoft.swing.JideButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Type2DisableButtonListener implements ActionListener {
	private AlloneLoginType2Frame frame;
	private final JideButton button;

	Type2DisableButtonListener(final AlloneLoginType2Frame frame, final JideButton button) {
		super();
		this.button = button;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		button.setEnabled(false);
	}
}
