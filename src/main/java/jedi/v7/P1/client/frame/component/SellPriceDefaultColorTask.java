/*
 * Resets the panel's sell price field to the default quote background and foreground from
 * ClientColor, replacing any colours a quote set earlier.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.config.ClientColor;

/**
 * A <code>Runnable</code> for setting the default sell color.
 *
 */
final class SellPriceDefaultColorTask implements Runnable {
	private OpenOrderCommandPanel panel;
	SellPriceDefaultColorTask(OpenOrderCommandPanel panel){
		this.panel=panel;
	}
	public final void run() {
		panel.sellPriceField.setBackground(ClientColor.QuoteDefault_Bg);
		panel.sellPriceField.setForeground(ClientColor.QuoteDefault_Fg);
	}
}
