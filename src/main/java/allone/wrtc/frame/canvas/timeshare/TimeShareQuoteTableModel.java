/*
 * Table model that holds the latest quotes for one instrument, newest first. receiveQuote drops
 * null quotes and quotes for other instruments. It hands the rest to AddQuoteTask on the event
 * dispatch thread, and that task changes quoteDataList and fires the change event.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

import java.util.LinkedList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class TimeShareQuoteTableModel extends AbstractTableModel implements
                QuoteReceiver {

    private static final long serialVersionUID = -9196987378740707309L;

    public static final String Time            = "QuoteTime",
            Bid                 = "",
            Ask                 = "QuoteTime";

    /**
     * Package-private so AddQuoteTask can edit it. receiveQuote routes those edits to the event
     * dispatch thread, where JTable also reads it.
     */
    LinkedList                 quoteDataList   = new LinkedList();

    /**
     * The array has three names, so the table has three columns.
     */
    private String[]           columnNameArray = { Time, Bid, Ask };

    private String             instrument;

    public TimeShareQuoteTableModel(String instrument) {
        this.instrument = instrument;
    }

    @Override
    public int getRowCount() {
        return quoteDataList.size();
    }

    @Override
    public int getColumnCount() {
        return columnNameArray.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Every cell in a row gets that row's whole QuoteData, and the renderer picks the field to
        // show by column.
        return quoteDataList.get(rowIndex);
    }

    @Override
    public String getInstrument() {
        return instrument;
    }

    @Override
    public boolean receiveQuote(QuoteData quote) {
        // A non-null quote whose getInstrument returns null throws here when equals is called on
        // it.
        if (quote == null || !quote.getInstrument().equals(getInstrument())) {
            return false;
        }

        Runnable r = new AddQuoteTask(this, quote);
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }

        return true;
    }
}
