/*
 * Cell renderer for the quote table, where each cell value is a whole QuoteData and the model
 * column picks what is shown. Column 0 shows the quote time. Columns 1 and 2 show bid and ask,
 * formatted with the digit count of the instrument that OrigDataCaptain returns for the quote's
 * instrument name.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.tools.DateFormats;
import allone.wrtc.frame.tools.FormatUtil;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TimeShareQuoteTableRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = -6190178162274509835L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
        QuoteData quote = (QuoteData) value;

        // The instrument is looked up for every cell, including the time column, but it is used
        // only in the bid and ask columns, where a null result would throw.
        Instrument ctr = OrigDataCaptain.getInstance().getInstrument(
                        quote.getInstrument());

        // The super call applies the colours, border and selection look, and its text is then
        // replaced.
        JLabel comp = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
                        hasFocus, row, column);

        // Converting to the model index keeps each cell's content correct when the user drags
        // columns into another order.
        int modelColumn = table.convertColumnIndexToModel(column);

        String cont = "";
        switch (modelColumn) {

        case 0:
            cont = DateFormats.formatTime(new Date(quote.getQuoteTime()));
            break;
        case 1:
            cont = FormatUtil.formatPrice(quote.getBid(), ctr.getDigit());
            break;
        case 2:
            cont = FormatUtil.formatPrice(quote.getAsk(), ctr.getDigit());
            break;
        default:
            break;
        }

        comp.setText(cont);

        return comp;
    }
}
