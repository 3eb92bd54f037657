package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The required margin follows the lots of the edited order.
 */
final class TradeUnitChangeListener implements ChangeListener {
	private EditOrderPanel panel;

	TradeUnitChangeListener(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void stateChanged(ChangeEvent event) {
		panel.refreshReqMargin();
	}
}
