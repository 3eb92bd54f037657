/*
 * Runnable that adds one position to a TTradeTableModel when run, so the add can be queued onto
 * another thread; notifyUI is passed through unchanged.
 */
package jedi.v7.P1.client.frame.openpos;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

final class AddTradeTask implements Runnable {

	AddTradeTask(TTradeTableModel model, TTrade4CFD pos, boolean notifyUI) {
		this.model = model;
		this.pos = pos;
		this.notifyUI = notifyUI;
	}

	@Override
	public final void run() {
		model.addTTrade4CFD(pos, notifyUI);
	}

	private TTradeTableModel model;
	private TTrade4CFD pos;
	private boolean notifyUI;
}
