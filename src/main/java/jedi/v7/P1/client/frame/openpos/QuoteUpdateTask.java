/*
 * Captures one quote and a table model so that running this task later hands that quote to the
 * model.
 */
package jedi.v7.P1.client.frame.openpos;

import jedi.v7.quote.common.QuoteData;

final class QuoteUpdateTask implements Runnable {

	QuoteUpdateTask(TTradeTableModel model, QuoteData data) {
		this.model = model;
		this.data = data;
	}

	@Override
	public final void run() {
		// Every run call passes the same captured quote again, since neither field is cleared
		// afterwards.
		model.recQuoteData(data);
	}

	private TTradeTableModel model;
	private QuoteData data;
}
