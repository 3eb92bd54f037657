/*
 * Puts the combo box's selected item into the spinner as its current value when the user picks an
 * entry.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClosePositionSpinnerListener implements ActionListener
{
	private ComboBoxSpinner	spinner;

	ClosePositionSpinnerListener(ComboBoxSpinner spinner)
	{
		this.spinner = spinner;
	}

	public final void actionPerformed(ActionEvent e)
	{
		try
		{
			// A null or non-numeric selection fails to parse and is ignored, which leaves the
			// spinner value unchanged.
			spinner.setCurrentValue(
					Float.parseFloat(spinner.box.getSelectedItem() + ""),
					true);
		}
		catch (Exception ex)
		{
		}
	}
}
