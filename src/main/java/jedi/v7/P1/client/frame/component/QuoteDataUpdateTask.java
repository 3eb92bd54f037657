package jedi.v7.P1.client.frame.component;

import jedi.v7.quote.common.QuoteData;

/**
 * A <code>Runnable</code> task that accepts and processes the quote.
 *
 */
final class QuoteDataUpdateTask implements Runnable {
	 private OpenOrderCommandPanel panel;
	 private final QuoteData quoteData;
	 QuoteDataUpdateTask(OpenOrderCommandPanel panel, QuoteData quoteData){
		 this.panel=panel;
		 this.quoteData=quoteData;
	 }
	 public final void run() {
		 panel.recQuoteData(quoteData);
	 }
}
