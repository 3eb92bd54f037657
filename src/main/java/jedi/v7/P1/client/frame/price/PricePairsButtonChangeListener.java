/*
 * Applies a price pair button's colours again through resetStatus each time the observed component
 * fires a change event.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 报价按钮的状态(可用、鼠标经过)变化时重设其颜色。
 */
final class PricePairsButtonChangeListener implements ChangeListener {
	private PricePairsButton button;

	PricePairsButtonChangeListener(PricePairsButton button) {
		this.button = button;
	}

	public final void stateChanged(ChangeEvent e) {
		button.resetStatus();
	}
}
