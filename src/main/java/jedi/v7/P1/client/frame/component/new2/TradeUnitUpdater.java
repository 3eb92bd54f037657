/*
 * Runnable that copies the trade units from a click-trade event into the panel's unit spinner.
 */
package jedi.v7.P1.client.frame.component.new2;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.util.CommDataUtil;

final class TradeUnitUpdater implements Runnable {
	private TradePanel panel;
	/**
	 * Bit mask describing what changed in the event.
	 */
	private final int actionFlag;
	private final ClickTradeEvent currClickEvent;

	TradeUnitUpdater(TradePanel panel, int flag, ClickTradeEvent curr) {
		this.panel = panel;
		this.actionFlag = flag;
		this.currClickEvent = curr;
	}

	/**
	 * The spinner is set only when bit 4 is on and CommDataUtil returns 0 for these units on the
	 * panel's instrument. For example, flag 6 with valid units sets it, while flag 2 leaves it.
	 * Units are narrowed to float.
	 */
	@Override
	public final void run() {
		// flag 4 marks a change of the trade units
		if (((this.actionFlag & 4) != 0)
				&& (CommDataUtil.isTradeUnitsValid(this.currClickEvent.getTradeUnits(), this.panel.instrument) == 0))
			this.panel.tradeUnitSpinner.setValue((float) this.currClickEvent.getTradeUnits());
	}
}
