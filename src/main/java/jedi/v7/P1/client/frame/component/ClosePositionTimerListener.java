package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Timer tick of the close-position panel: refreshes the floating P/L.
 */
final class ClosePositionTimerListener implements ActionListener {
	private ClosePositionPanel panel;

	ClosePositionTimerListener(ClosePositionPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		panel.onTimerInvoke();
	}
}
