/*
 * Broadcasts the panel's new trade units through ClickTradeManager, using the event for this
 * instrument, and then refreshes the panel's required margin.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.ClickTradeManager;

final class TradePanelUnitsRefreshTask implements Runnable{
	
	private TradePanelUnitsChangeListener parent;

	TradePanelUnitsRefreshTask(TradePanelUnitsChangeListener parent) {
		super();
		this.parent = parent;
	}

	public final void run() {
		System.out.println("StateChange:" + this.parent.panel.tradeUnitSpinner.isValueValid() + "::" + this.parent.panel.tradeUnitSpinner.isShowing());
		// An invalid value or a spinner that is not showing skips the broadcast, but the margin
		// refresh below still runs in every case.
		if ((this.parent.panel.tradeUnitSpinner.isValueValid()) && (this.parent.panel.tradeUnitSpinner.isShowing())) {
			ClickTradeEvent event = ClickTradeManager.getInstance().getEvent(this.parent.panel.instrument);
			try {
				event.setTradeUnits(this.parent.panel.tradeUnitSpinner.getSelectedValue());
				System.out.println(this.parent.panel.tradeUnitSpinner.getSelectedValue());
				// flag 4 marks a change of the trade units
				ClickTradeManager.getInstance().dispatch(event, 4);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.parent.panel.refreshReqMargin();
	}

}
