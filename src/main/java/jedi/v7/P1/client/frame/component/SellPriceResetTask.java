/*
 * Runnable that, when run, sets the owning EditOrderPanel's sell price field back to the default
 * quote background and foreground colours.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.config.ClientColor;

final class SellPriceResetTask implements Runnable {
	private EditOrderPanel owner;
	SellPriceResetTask(EditOrderPanel owner){
		this.owner = owner;
	}
	@Override
	public final void run() {
		owner.sellPriceField.setBackground(ClientColor.QuoteDefault_Bg);
		owner.sellPriceField.setForeground(ClientColor.QuoteDefault_Fg);
	}

}
