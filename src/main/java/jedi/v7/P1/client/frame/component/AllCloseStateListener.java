/*
 * On each change event it receives, the listener enables the close panel's trade-units spinner
 * only while the all-close box is unchecked, so the two always stay in step.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class AllCloseStateListener implements ChangeListener{
	
	private ClosePositionPanel panel;

	AllCloseStateListener(ClosePositionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void stateChanged(ChangeEvent event) {
		this.panel.tradeUnitSpinner.setEnabled(!this.panel.allCloseBox.isSelected());
	}

}
