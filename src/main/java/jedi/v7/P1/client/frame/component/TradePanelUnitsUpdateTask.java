/*
 * Applies trade units received in a ClickTradeEvent to this panel's spinner, but only when the
 * flags include 4 and CommDataUtil accepts the units for the panel's instrument.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.util.CommDataUtil;

final class TradePanelUnitsUpdateTask implements Runnable{
	
	private TradePanel panel;
	private final int flags;
	private final ClickTradeEvent event;

	TradePanelUnitsUpdateTask(TradePanel panel, int flags,
			ClickTradeEvent event) {
		super();
		this.panel = panel;
		this.flags = flags;
		this.event = event;
	}

	@Override
	public final void run() {
		// flag 4 marks a change of the trade units
		if((this.flags & 4) != 0){
			int validity = CommDataUtil.isTradeUnitsValid(
					this.event.getTradeUnits(), panel.instrument);
			// Any nonzero validity code leaves the spinner unchanged.
			if(validity == 0){
				this.panel.tradeUnitSpinner.setValue((float)event.getTradeUnits());
			}
		}
	}

}
