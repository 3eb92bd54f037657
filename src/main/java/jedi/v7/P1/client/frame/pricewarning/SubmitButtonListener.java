/*
 * Closes the reached-warning info dialog when its button is pressed, stopping the dialog's timer
 * before disposing the dialog.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener implements ActionListener {
	private PriceWarningReachedInfoDialog dialog;

	SubmitButtonListener(PriceWarningReachedInfoDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		this.dialog.timer.stop();
		this.dialog.dispose();
	}
}
