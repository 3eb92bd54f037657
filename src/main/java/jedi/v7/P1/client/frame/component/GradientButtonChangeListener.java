/*
 * Change listener that makes the gradient button recompute its colors on every change event,
 * ignoring the event's details.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GradientButtonChangeListener implements ChangeListener
{
	private GradientButton button;

	GradientButtonChangeListener(GradientButton button)
	{
		super();

		this.button = button;
	}

	/**
	 * update the button color
	 */
	public void stateChanged(ChangeEvent event)
	{
		button.updateColor();
	}
}
