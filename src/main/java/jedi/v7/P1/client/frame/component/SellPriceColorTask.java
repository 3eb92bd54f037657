/*
 * Colours the panel's sell price field from a quote, taking both background and foreground from
 * the panel's getPriceFieldBg and getPriceFieldFg with the buy flag set to false.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.quote.common.QuoteData;

/**
 * A <code>Runnable</code> for setting the sell color.
 *
 */
final class SellPriceColorTask implements Runnable {
	private OpenOrderCommandPanel panel;
		private final QuoteData quoteData;
		SellPriceColorTask(OpenOrderCommandPanel panel,QuoteData quoteData){
			this.panel=panel;
			this.quoteData=quoteData;
		}
	public final void run() {
		panel.sellPriceField.setBackground(panel.getPriceFieldBg(quoteData,false));
		panel.sellPriceField.setForeground(panel.getPriceFieldFg(quoteData,false));
	}
}
