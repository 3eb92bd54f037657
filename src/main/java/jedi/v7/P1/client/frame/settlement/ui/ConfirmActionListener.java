/*
 * Checkbox listener that fires the page's change event, so the controller re-checks whether next
 * is enabled.
 */
package jedi.v7.P1.client.frame.settlement.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  ConfirmActionListener implements ActionListener {
	private DisclaimerUI ui;

	ConfirmActionListener(DisclaimerUI ui) {
		this.ui = ui;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		ui.fireSetteProgressUIChanged();
	}

}
