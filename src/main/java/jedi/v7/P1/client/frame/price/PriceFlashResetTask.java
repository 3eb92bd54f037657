/*
 * Ends a price button's flash by setting its price text back to black; the trend icon is left as
 * PriceFlashTask set it.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.Color;

/**
 * 价格闪烁结束：价格恢复普通颜色。
 */
final class PriceFlashResetTask implements Runnable {
	private PricePairsButton button;

	PriceFlashResetTask(PricePairsButton button) {
		this.button = button;
	}

	public final void run() {
		button.priceLabel.setForeground(Color.BLACK);
	}
}
