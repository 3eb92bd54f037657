/*
 * Runnable that puts one quote at the head of a table model's list, keeps only the 20 newest and
 * tells the table to redraw.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.QuoteData;

final class AddQuoteTask implements Runnable {

    private TimeShareQuoteTableModel view;
    private final QuoteData          quote;

    AddQuoteTask(TimeShareQuoteTableModel view, QuoteData quote) {
        this.view = view;
        this.quote = quote;
    }

    @Override
    public final void run() {

        view.quoteDataList.addFirst(quote);

        // When a 21st row is added, the oldest row (the last one) is dropped.
        if (view.quoteDataList.size() > 20) {
            view.quoteDataList.removeLast();
        }

        view.fireTableDataChanged();
    }
}
