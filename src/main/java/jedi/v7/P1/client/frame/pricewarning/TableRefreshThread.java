/*
 * Loads the user's price warnings from the server on its own thread and adds each one to the
 * panel's table model, replacing any row with the same guid.
 */
package jedi.v7.P1.client.frame.pricewarning;

import jedi.v7.comm.datastruct.DB.PriceWarning;

import unnamed.TradeApi;

/**
 * 从服务器读取用户的价格预警(5026)并放入表格.
 */
final class TableRefreshThread extends Thread {
	private PriceWarningPanel panel;

	TableRefreshThread(PriceWarningPanel panel) {
		this.panel = panel;
	}

	public final void run() {
		PriceWarning[] priceWarnings = TradeApi.getPriceWarnings();
		for (int i = 0; i < priceWarnings.length; i++) {
			this.panel.priceWarningTableModel.addPriceWarning(priceWarnings[i]);
		}
	}
}
