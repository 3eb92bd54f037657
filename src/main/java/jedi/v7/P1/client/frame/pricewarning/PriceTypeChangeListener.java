/*
 * Resets the panel's price field on the calling thread, without queuing, whenever the price type
 * selector fires an item event.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PriceTypeChangeListener implements ItemListener {
	private PriceWarningCfgPanel panel;
	PriceTypeChangeListener(PriceWarningCfgPanel panel) {
      this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent e) {
        this.panel.resetPriceField();
  }
}
