/*
 * Gives a Swing button a hover cue by swapping its border: an etched border while the pointer is
 * over it, and a blank one-pixel border once the pointer leaves.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

final class Type2ButtonBorderListener extends MouseAdapter {
	private AlloneLoginType2Frame frame;
	private final JButton button;

	Type2ButtonBorderListener(final AlloneLoginType2Frame frame, final JButton button) {
		super();
		this.button = button;
	}

	@Override
	public final void mouseClicked(final MouseEvent event) {
		// Nothing to do yet
	}

	@Override
	public final void mouseExited(final MouseEvent event) {
		// A blank border is set instead of removing the border, so the button keeps a fixed
		// one-pixel margin on each side.
		button.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
	}

	@Override
	public final void mouseEntered(final MouseEvent event) {
		button.setBorder(BorderFactory.createEtchedBorder());
	}
}
