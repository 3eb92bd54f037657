/*
 * Runnable that calls resetModel on a TTradeTableModel, so the reset can be queued.
 */
package jedi.v7.P1.client.frame.openpos;

final class ResetModelTask implements Runnable {

	ResetModelTask(TTradeTableModel model) {
		this.model = model;
	}

	@Override
	public final void run() {
		model.resetModel();
	}

	private TTradeTableModel model;
}
