package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The guaranteed-stop box changes the lowest stop gap and the extra charge shown.
 */
final class EnsureStopListener implements ChangeListener {
	private EditOrderPanel panel;

	EnsureStopListener(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void stateChanged(ChangeEvent event) {
		try {
			panel.resetGuarateed();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
