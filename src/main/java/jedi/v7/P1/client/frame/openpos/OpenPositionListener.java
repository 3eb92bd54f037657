/*
 * Callback that tells a listener the open position with the given order ID has changed.
 */
package jedi.v7.P1.client.frame.openpos;

public interface OpenPositionListener {

	/**
	 * 提醒持仓改变了
	 */
	void openPositionChanged(long orderID);
}
