/*
 * Handles a click on the close-position button: it disables the button and starts a
 * ClosePositionThread, which gets this listener and through it the panel field.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClosePositionButtonListener implements ActionListener{
	
	final ClosePositionPanel panel;
	private final GradientButton button;

	ClosePositionButtonListener(ClosePositionPanel panel, GradientButton button) {
		super();
		this.panel = panel;
		this.button = button;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		// Disabling the button before the thread starts stops further clicks from launching
		// another close.
		this.button.setEnabled(false);
		new ClosePositionThread(this).start();
	}

}
