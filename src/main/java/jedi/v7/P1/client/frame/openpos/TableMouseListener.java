/*
 * Handles left clicks on position rows by model column: stop loss and take profit open the
 * position editor, trailing stop opens its editor, and instrument, account or market price close
 * the position. Rows whose first column is not a TTrade4CFD, such as grouped rows, are ignored.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 持仓表单击：止损/止赢列编辑持仓，追踪止损列编辑追踪止损，交易品种/帐户/市场价格列平仓
 */
final class TableMouseListener extends MouseAdapter {

	TableMouseListener(TTradeTable table) {
		this.table = table;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		int col = table.columnAtPoint(e.getPoint());
		if (row < 0 || col < 0) {
			return;
		}
		Object value = table.sortableModel.getValueAt(row, 0);
		if (!(value instanceof TTrade4CFD)) {
			return;
		}
		TTrade4CFD openPosition = (TTrade4CFD) value;
		// Model indices are used, so dragging columns to new places keeps each action tied to its
		// data; TableMouseMotionListener must list the same columns.
		switch (table.convertColumnIndexToModel(col)) {
		case 7: // 止损
		case 9: // 止赢
			table.editOpenPosition(openPosition);
			break;
		case 8: // 追踪止损
			table.editStopMove(openPosition);
			break;
		case 0: // 交易品种
		case 2: // 帐户
		case 6: // 市场价格
			table.closeOpenPosition(openPosition);
			break;
		}
	}

	private TTradeTable table;
}
