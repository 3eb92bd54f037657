/*
 * Tracks hover over a price pair button. It sets mouseIn, swaps the buy/sell icon, then calls
 * resetStatus so the colours match the new hover state.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 鼠标进出报价按钮：切换买卖图标及按钮颜色。
 */
final class PricePairsButtonMouseListener extends MouseAdapter {
	private PricePairsButton button;

	PricePairsButtonMouseListener(PricePairsButton button) {
		this.button = button;
	}

	public final void mouseEntered(MouseEvent e) {
		// mouseIn is set before resetStatus, which reads the current hover state.
		button.mouseIn = true;
		// A disabled button keeps its normal icon while hovered.
		if (button.isEnabled()) {
			button.buysellIconLab.setIcon(button.pricePairs_Button_MouseIn);
		}
		button.resetStatus();
	}

	public final void mouseExited(MouseEvent e) {
		button.mouseIn = false;
		// The normal icon is restored whether or not the button is enabled.
		button.buysellIconLab.setIcon(button.pricePairs_Button);
		button.resetStatus();
	}
}
