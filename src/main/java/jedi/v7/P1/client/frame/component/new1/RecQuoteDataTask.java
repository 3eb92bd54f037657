/*
 * A Runnable carrying one quote to the edit-position panel's recQuoteData, so the hand-over runs
 * on whichever thread executes it.
 */
package jedi.v7.P1.client.frame.component.new1;

import jedi.v7.quote.common.QuoteData;

final class RecQuoteDataTask implements Runnable {
    private final QuoteData quoteData;
    private EditPositionPanel panel;

    RecQuoteDataTask(EditPositionPanel panel, QuoteData qutoeData) {
        this.panel = panel;
        this.quoteData = qutoeData;
    }

    @Override
    public final void run() {
        panel.recQuoteData(quoteData);
    }
}
