package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The expiry date can be picked only while "cancel at date" is selected.
 */
final class CancelTimeListener implements ChangeListener {
	private EditOrderPanel panel;

	CancelTimeListener(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void stateChanged(ChangeEvent event) {
		panel.cancelDatePicker.setEnabled(panel.cancelTimeButton.isSelected());
	}
}
