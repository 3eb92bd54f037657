/*
 * Makes an image label act as the login button. Hovering shows the pressed image and a hand
 * cursor, leaving restores the normal image and the default cursor, and clicking shows the pressed
 * image and then calls login.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.frame.util.IconImageFactory;

final class Type4LoginLabelListener extends MouseAdapter {
	private AlloneLoginType4Frame frame;

	Type4LoginLabelListener(final AlloneLoginType4Frame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public final void mouseClicked(final MouseEvent event) {
		frame.loginLabel.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_LoginClick));
		frame.login();
	}

	@Override
	public final void mouseEntered(final MouseEvent event) {
		frame.loginLabel.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_LoginClick));
		frame.loginLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	@Override
	public final void mouseExited(final MouseEvent event) {
		// Both the cursor and the icon are reset here, which undoes each change that mouseEntered
		// made.
		frame.loginLabel.setCursor(Cursor.getDefaultCursor());
		frame.loginLabel.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_LoginButton));
	}

}
