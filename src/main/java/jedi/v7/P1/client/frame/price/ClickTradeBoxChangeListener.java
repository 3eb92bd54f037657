/*
 * On every change of the click-trade box, lets the bottom panel reset which of its inputs are
 * enabled.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 一键交易框的勾选变化：交易量及价格偏移输入框随之可用/不可用。
 */
final class ClickTradeBoxChangeListener implements ChangeListener {
	private PricePairsBottomPanel panel;

	ClickTradeBoxChangeListener(PricePairsBottomPanel panel) {
		this.panel = panel;
	}

	public final void stateChanged(ChangeEvent e) {
		panel.resetComponentState();
	}
}
