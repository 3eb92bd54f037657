/*
 * Colours the panel's buy price field from a quote, taking both background and foreground from the
 * panel's getPriceFieldBg and getPriceFieldFg with the buy flag set to true.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.quote.common.QuoteData;

/**
 * A <code>Runnable</code> for setting the buy color.
 *
 */
final class BuyPriceColorTask implements Runnable {
	private OpenOrderCommandPanel panel;
	private final QuoteData quoteData;
	BuyPriceColorTask(OpenOrderCommandPanel panel,QuoteData quoteData){
		this.panel=panel;
		this.quoteData=quoteData;
	}
	public final void run() {
		panel.buyPriceField.setBackground(panel.getPriceFieldBg(quoteData,true));
			panel.buyPriceField.setForeground(panel.getPriceFieldFg(quoteData,true));
	}
}
