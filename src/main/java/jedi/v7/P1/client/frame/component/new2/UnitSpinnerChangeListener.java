/*
 * Change listener on the trade unit spinner that defers its handling to a UnitSpinnerUpdateTask
 * queued on the Swing event thread with invokeLater.
 */
package jedi.v7.P1.client.frame.component.new2;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class UnitSpinnerChangeListener implements ChangeListener {
	final TradePanel panel;

	UnitSpinnerChangeListener(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void stateChanged(ChangeEvent ce) {
		SwingUtilities.invokeLater(new UnitSpinnerUpdateTask(this));
	}
}
