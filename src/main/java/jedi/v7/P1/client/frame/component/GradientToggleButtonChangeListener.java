/*
 * Forwards every change event to the toggle button's updateColor, so its colors are recomputed on
 * each state change. The event itself is ignored.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GradientToggleButtonChangeListener implements ChangeListener
{
	private GradientToggleButton toggleButton;

	GradientToggleButtonChangeListener(GradientToggleButton toggleButton)
	{
		super();

		this.toggleButton = toggleButton;
	}

	/**
	 * update the button color
	 */
	public void stateChanged(ChangeEvent event)
	{
		toggleButton.updateColor();
	}
}
