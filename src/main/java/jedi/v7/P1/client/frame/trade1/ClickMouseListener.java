/*
 * Routes a left click on a trade table cell to the table's clickTable, passing the clicked row's
 * position or order together with the column ID.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 单击持仓或委托的单元格：按列打开编辑/平仓/追踪止损
 */
final class ClickMouseListener extends MouseAdapter {

	ClickMouseListener(TradeTable table) {
		this.table = table;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		int col = table.columnAtPoint(e.getPoint());
		// A click outside any cell gives -1 here and is ignored.
		if (row < 0 || col < 0) {
			return;
		}
		// The view column is converted to the model index before the ID lookup, so this still
		// works after the user reorders columns.
		String columnName = table.getActualModel().getColumnIDFromColumnIndex(table.convertColumnIndexToModel(col));
		if (columnName == null) {
			return;
		}
		Object value = table.getValueAt(row, col);
		if (value instanceof TTrade4CFD) {
			table.clickTable((TTrade4CFD) value, columnName);
		} else if (value instanceof TOrders4CFD) {
			table.clickTable((TOrders4CFD) value, columnName);
		}
	}

	private TradeTable table;
}
