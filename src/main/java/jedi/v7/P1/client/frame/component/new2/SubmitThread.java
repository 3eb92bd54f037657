/*
 * Background thread that passes the trade panel's message ID to TradeApi.updateTradeOperator,
 * reading the panel through the listener that started it.
 */
package jedi.v7.P1.client.frame.component.new2;

import unnamed.TradeApi;

final class SubmitThread extends Thread {
	private SubmitActionListener listener;

	SubmitThread(SubmitActionListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		TradeApi.updateTradeOperator(this.listener.panel.messageID);
	}
}
