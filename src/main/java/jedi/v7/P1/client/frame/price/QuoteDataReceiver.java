/*
 * Callback for any component that accepts quotes one at a time.
 */
package jedi.v7.P1.client.frame.price;

import jedi.v7.quote.common.QuoteData;

public interface QuoteDataReceiver {
	void recQuoteData(QuoteData quoteData);
}
