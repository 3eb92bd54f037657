package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.config.ClientColor;

/**
 * Puts the default colours back on the buy price field of the edit-order panel.
 */
final class BuyPriceFieldDefaultStyler implements Runnable {
	private EditOrderPanel panel;

	BuyPriceFieldDefaultStyler(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void run() {
		panel.buyPriceField.setBackground(ClientColor.QuoteDefault_Bg);
		panel.buyPriceField.setForeground(ClientColor.QuoteDefault_Fg);
	}
}
