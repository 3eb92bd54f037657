/*
 * Shows a hand cursor while the mouse is over a row in model column 1, the column that opens a
 * chart on click. Everywhere else it shows the default cursor.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * 鼠标在报价表的图表列上时显示手形光标。
 */
final class PriceTableMouseMotionListener extends MouseMotionAdapter {
	private PriceTable table;

	PriceTableMouseMotionListener(PriceTable table) {
		this.table = table;
	}

	public final void mouseMoved(MouseEvent e) {
		int col = table.columnAtPoint(e.getPoint());
		// Both indexes must be valid; below the last row, rowAtPoint gives -1.
		if (col >= 0 && table.rowAtPoint(e.getPoint()) >= 0 && table.convertColumnIndexToModel(col) == 1) {
			table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			table.setCursor(Cursor.getDefaultCursor());
		}
	}
}
