package jedi.v7.P1.client.frame.component;

import jedi.v7.quote.common.QuoteData;

/**
 * Hands a quote to the edit-order panel on the event dispatch thread.
 */
final class RecQuoteTask implements Runnable {
	private EditOrderPanel panel;
	private final QuoteData data;

	RecQuoteTask(EditOrderPanel panel, QuoteData data) {
		this.panel = panel;
		this.data = data;
	}

	public final void run() {
		panel.recQuoteData(data);
	}
}
