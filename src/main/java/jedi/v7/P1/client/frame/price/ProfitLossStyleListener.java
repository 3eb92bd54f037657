/*
 * Receives the new style value whenever the profit-and-loss display mode changes.
 */
package jedi.v7.P1.client.frame.price;

/**
 * 涨跌显示方式的监听者：1 按价差显示，2 按百分比显示。
 */
public interface ProfitLossStyleListener {
	public void profitLossStyleChanged(int style);
}
