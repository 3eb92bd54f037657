package jedi.v7.P1.client.frame.component;

/**
 * Colours the sell price field of the edit-order panel after the move of the bid
 * (SellPriceResetTask puts the default colours back).
 */
final class SellFlashEndTask implements Runnable {
	private EditOrderPanel panel;

	SellFlashEndTask(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void run() {
		panel.sellPriceField.setBackground(panel.getPriceFieldBg(false));
		panel.sellPriceField.setForeground(panel.getPriceFieldFg(false));
	}
}
