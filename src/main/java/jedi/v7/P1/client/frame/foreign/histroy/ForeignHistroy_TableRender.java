/*
 * Cell renderer for the history table that shows a trade's ticket number in the ticket column and
 * an empty string for any other column or non-trade value.
 */
package jedi.v7.P1.client.frame.foreign.histroy;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.render.JediDefaultAbstractTableCellRender;

public class ForeignHistroy_TableRender extends JediDefaultAbstractTableCellRender
{

	/*-------------------------- 常量 --------------------------*/
	private static final long serialVersionUID = 1578949694540080498L;

	@Override
	protected String getCellText(JediFilterableSortTable table, Object value,
			int row, int column, String columnID)
	{
		if (value instanceof TTrade4CFD && ColumnKeys.TICKET_COLUMN.equals(columnID))
			return String.valueOf(((TTrade4CFD) value).getTicket());
		return "";
	}

	@Override
	protected int getHorizontalAlignment(JediFilterableSortTable take,
			Object obj, int row, int column, String columnIdentifier)
	{
		// 0 is the value of SwingConstants.CENTER, so every cell uses the same alignment whatever
		// its row or column.
		return 0;
	}

}
