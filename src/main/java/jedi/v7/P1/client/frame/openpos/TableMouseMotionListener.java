/*
 * Shows a hand cursor over the cells that TableMouseListener acts on (model columns 0, 2, 6, 7, 8,
 * 9 of position rows) and the default cursor everywhere else.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 鼠标移到可点击的持仓单元格上时显示手形光标
 */
final class TableMouseMotionListener extends MouseMotionAdapter {

	TableMouseMotionListener(TTradeTable table) {
		this.table = table;
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		int row = table.rowAtPoint(e.getPoint());
		int col = table.columnAtPoint(e.getPoint());
		boolean hand = false;
		// Same row test as the click listener, so grouped rows never show the hand.
		if (row >= 0 && col >= 0 && table.sortableModel.getValueAt(row, 0) instanceof TTrade4CFD) {
			switch (table.convertColumnIndexToModel(col)) {
			case 0:
			case 2:
			case 6:
			case 7:
			case 8:
			case 9:
				hand = true;
				break;
			}
		}
		table.setCursor(hand ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
	}

	private TTradeTable table;
}
