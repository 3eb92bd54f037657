/*
 * Pops up the network control menu directly below the signal label, aligned to its left edge, by
 * using the label's height as the vertical offset.
 */
package jedi.v7.P1.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the network menu (reconnect) under the signal label. */
final class NetStatusLabelListener implements ActionListener {
	private final MessageStatusBarItem item;

	NetStatusLabelListener(MessageStatusBarItem item) {
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		item.getNetCtrlMenu().show(item.netStatusLabel, 0, item.netStatusLabel.getHeight());
	}
}
