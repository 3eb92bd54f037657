/*
 * Enables the panel's cancel date picker exactly when the cancel time button is selected, and
 * re-evaluates this on each change event.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class CancelDateEnableListener implements ChangeListener
{
	/**
	 * Order section panel
	 */
	private OpenOrderCommandPanel panel;

	/**
	 * Constructor
	 */
	CancelDateEnableListener(OpenOrderCommandPanel panel)
	{
		super();

		this.panel = panel;
	}

	/**
	 * state changed
	 */
	public void stateChanged(ChangeEvent event)
	{
		panel.cancelDatePicker.setEnabled(panel.cancelTimeButton.isSelected());
	}
}
