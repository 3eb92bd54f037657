package jedi.v7.P1.client.frame.component;

/**
 * Colours the buy price field of the edit-order panel after the move of the ask.
 */
final class BuyPriceFieldStyler implements Runnable {
	private EditOrderPanel panel;

	BuyPriceFieldStyler(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void run() {
		panel.buyPriceField.setBackground(panel.getPriceFieldBg(true));
		panel.buyPriceField.setForeground(panel.getPriceFieldFg(true));
	}
}
