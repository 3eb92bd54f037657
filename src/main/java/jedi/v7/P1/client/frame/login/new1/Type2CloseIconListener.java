/*
 * Swaps the icon on a JIDE button as the pointer enters and leaves it. The highlighted close image
 * shows on hover and the plain close image shows otherwise, and IconImageFactory looks up each
 * image by key on every event.
 */
package jedi.v7.P1.client.frame.login.new1;

import com.jidesoft.swing.JideButton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.frame.util.IconImageFactory;

final class Type2CloseIconListener extends MouseAdapter {
	private AlloneLoginType2Frame frame;
	private final JideButton button;

	Type2CloseIconListener(final AlloneLoginType2Frame frame, final JideButton button) {
		super();
		this.button = button;
	}

	@Override
	public final void mouseEntered(final MouseEvent event) {
		button.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_Login_Enter_CLOSE));
	}

	@Override
	public final void mouseExited(final MouseEvent event) {
		button.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_Login_CLOSE));
	}
}
