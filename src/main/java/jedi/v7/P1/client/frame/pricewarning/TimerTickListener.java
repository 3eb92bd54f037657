/*
 * Forwards each action event, such as a tick of the dialog's timer, to onTimerAction of the
 * reached-warning info dialog.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimerTickListener implements ActionListener {
	private PriceWarningReachedInfoDialog dialog;

	TimerTickListener(PriceWarningReachedInfoDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		this.dialog.onTimerAction();
	}
}
