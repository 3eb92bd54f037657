package jedi.v7.P1.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Twice a second: shows no signal once the connection has been lost long enough. */
final class NetStatusTimerListener implements ActionListener {
	private final MessageStatusBarItem item;

	NetStatusTimerListener(MessageStatusBarItem item) {
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		item.onNetLostCheck();
	}
}
