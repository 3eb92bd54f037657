/*
 * Stops the reached-warning dialog's timer both when the window is asked to close and once it has
 * closed, so no further ticks reach a closing dialog.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {
	private PriceWarningReachedInfoDialog dialog;

	WindowCloseListener(PriceWarningReachedInfoDialog dialog) {
		this.dialog = dialog;
	}

	public final void windowClosing(WindowEvent e) {
		this.dialog.timer.stop();
	}

	public final void windowClosed(WindowEvent e) {
		this.dialog.timer.stop();
	}
}
