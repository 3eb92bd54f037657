/*
 * Handles a unit spinner change on the event thread. A valid, visible spinner value is published
 * to the instrument's shared click-trade event, and the required margin is then refreshed.
 */
package jedi.v7.P1.client.frame.component.new2;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.ClickTradeManager;

final class UnitSpinnerUpdateTask implements Runnable {
	private UnitSpinnerChangeListener listener;

	UnitSpinnerUpdateTask(UnitSpinnerChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		boolean isValid = this.listener.panel.tradeUnitSpinner.isValueValid();
		System.out.println("StateChange:" + isValid + "::" + this.listener.panel.tradeUnitSpinner.isShowing());

		// An invalid or hidden spinner skips notification, but the margin below is still
		// refreshed.
		if ((this.listener.panel.tradeUnitSpinner.isValueValid()) && (this.listener.panel.tradeUnitSpinner.isShowing())) {
			ClickTradeEvent event = ClickTradeManager.getInstance().getEvent(this.listener.panel.instrument);
			try {
				event.setTradeUnits(this.listener.panel.tradeUnitSpinner.getSelectedValue());
				System.out.println(this.listener.panel.tradeUnitSpinner.getSelectedValue());
				// Flag 4 is the same bit that TradeUnitUpdater tests before copying units into a
				// spinner.
				ClickTradeManager.getInstance().notifyChanged(event, 4);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// Runs on every change, whatever the outcome above.
		this.listener.panel.refreshReqMargin();
	}
}
