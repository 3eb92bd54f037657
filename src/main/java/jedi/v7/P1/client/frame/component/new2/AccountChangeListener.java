/*
 * Item listener that refreshes the trade panel's stop and limit forecast whenever its account box
 * changes.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AccountChangeListener implements ItemListener {
	private TradePanel panel;

	AccountChangeListener(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		Object selectedItem = this.panel.accountBox.getSelectedItem();

		// The refresh runs only when the selected entry is a Long; other selections are ignored,
		// and forecast errors are printed, not thrown.
		if ((selectedItem instanceof Long))
			try {
				this.panel.refreshStopLimitForeCast();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
}
