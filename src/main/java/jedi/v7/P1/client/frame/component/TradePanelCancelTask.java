/*
 * Thread that passes the trade panel's message ID to TradeApi.updateTradeOperator; the commit
 * button listener starts it after disabling its button.
 */
package jedi.v7.P1.client.frame.component;

import unnamed.TradeApi;

final class TradePanelCancelTask extends Thread{
	
	private TradePanelCommitButtonListener parent;

	TradePanelCancelTask(TradePanelCommitButtonListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		TradeApi.updateTradeOperator(this.parent.panel.messageID);
	}

}
