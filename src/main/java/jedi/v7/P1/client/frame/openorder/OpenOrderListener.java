/*
 * Callback invoked when the open orders of one account have changed.
 */
package jedi.v7.P1.client.frame.openorder;

public interface OpenOrderListener {

	/**
	 * 提醒帐户的委托改变了
	 */
	void openOrderChanged(long account);
}
