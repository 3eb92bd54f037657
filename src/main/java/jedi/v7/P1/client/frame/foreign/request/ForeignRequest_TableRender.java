/*
 * Cell renderer for the foreign-request table that centres every cell and shows the trade's ticket
 * number in the ticket column. Other columns and non-trade values render as empty text.
 */
package jedi.v7.P1.client.frame.foreign.request;

import javax.swing.SwingConstants;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.render.JediDefaultAbstractTableCellRender;

public class ForeignRequest_TableRender extends JediDefaultAbstractTableCellRender {


    private static final long serialVersionUID = 1578949694540080498L;

    @Override
    protected int getHorizontalAlignment(final JediFilterableSortTable table, Object value,
            final int rowIndex, final int vColIndex, final String columnIdentifier) {
        return SwingConstants.CENTER;
    }

    @Override
    protected String getCellText(final JediFilterableSortTable table, Object value, final int rowIndex,
            final int vColIndex, final String columnIdentifier) {
        String s = "";
        // For example, a trade with ticket 12345 in the Ticket column shows "12345".
        if (value instanceof TTrade4CFD && ForeignRequestColumnKeys.ticketColumnId.equals(columnIdentifier)) {
            s = String.valueOf(((TTrade4CFD) value).getTicket());
        }
        return s;
    }

}
