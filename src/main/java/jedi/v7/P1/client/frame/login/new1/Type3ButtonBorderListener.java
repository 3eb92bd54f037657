/*
 * Gives a JIDE button a hover cue: an etched border while the pointer is over it, and a blank
 * border after the pointer leaves.
 */
package jedi.v7.P1.client.frame.login.new1;

import com.jidesoft.swing.JideButton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

final class Type3ButtonBorderListener extends MouseAdapter {
	private AlloneLoginType3Frame frame;
	private final JideButton button;

	Type3ButtonBorderListener(final AlloneLoginType3Frame frame, final JideButton button) {
		super();
		this.button = button;
	}

	@Override
	public final void mouseEntered(final MouseEvent event) {
		button.setBorder(BorderFactory.createEtchedBorder());
	}

	@Override
	public final void mouseExited(final MouseEvent event) {
		// A two-pixel blank border is used instead of removing the border, so the button keeps its
		// margin.
		button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	}
}
