/*
 * Thread that calls TradeApi.updateTradeOperator with the close panel's message ID, so the caller
 * does not wait for that call.
 */
package jedi.v7.P1.client.frame.component;

import unnamed.TradeApi;

final class ClosePositionThread extends Thread{
	
	private ClosePositionButtonListener parent;

	ClosePositionThread(ClosePositionButtonListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		TradeApi.updateTradeOperator(this.parent.panel.messageID);
	}

}
