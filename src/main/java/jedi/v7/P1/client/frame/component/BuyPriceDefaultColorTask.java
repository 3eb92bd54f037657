/*
 * Resets the panel's buy price field to the default quote background and foreground from
 * ClientColor, replacing any colours a quote set earlier.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.config.ClientColor;

/**
 * A <code>Runnable</code> for setting the default buy color.
 *
 */
final class BuyPriceDefaultColorTask implements Runnable {
	private OpenOrderCommandPanel panel;
	BuyPriceDefaultColorTask(OpenOrderCommandPanel panel){
		this.panel=panel;
	}
	public final void run() {
		panel.buyPriceField.setBackground(ClientColor.QuoteDefault_Bg);
		panel.buyPriceField.setForeground(ClientColor.QuoteDefault_Fg);
	}
}
