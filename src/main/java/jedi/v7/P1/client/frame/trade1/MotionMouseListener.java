/*
 * Sets the trade table's cursor as the mouse moves. Outside a cell, or over a column with no ID,
 * the default cursor is shown. Otherwise the cell value decides the cursor: a position uses the
 * table's trade rule for that column, an order uses its order rule, and any other value gets the
 * default.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 鼠标在持仓或委托的可点击列上时显示手形光标
 */
final class MotionMouseListener extends MouseMotionAdapter {

	MotionMouseListener(TradeTable table) {
		this.table = table;
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		int row = table.rowAtPoint(e.getPoint());
		int col = table.columnAtPoint(e.getPoint());
		String columnName = null;
		if (row >= 0 && col >= 0) {
			// The view column is converted to a model index first, because the column IDs belong
			// to the model and the view order can differ.
			columnName = table.getActualModel().getColumnIDFromColumnIndex(table.convertColumnIndexToModel(col));
		}
		if (columnName == null) {
			table.setCursor(Cursor.getDefaultCursor());
			return;
		}
		Object value = table.getValueAt(row, col);
		if (value instanceof TTrade4CFD) {
			table.setCursor_Trade(columnName);
		} else if (value instanceof TOrders4CFD) {
			table.setCursor_Order(columnName);
		} else {
			table.setCursor(Cursor.getDefaultCursor());
		}
	}

	private TradeTable table;
}
