package jedi.v7.P1.client.frame.component;

import jedi.v7.quote.common.QuoteData;

/**
 * A task that passes a quote to the panel.
 *
 */
final class EditPositionQuoteTask implements Runnable {
	private EditPositionPanel panel;
	private final QuoteData quoteData;
	EditPositionQuoteTask(EditPositionPanel panel,QuoteData quoteData) {
		this.panel = panel;
		this.quoteData = quoteData;
	}
	public void run() {
		panel.recQuoteData(quoteData);
	}
}
