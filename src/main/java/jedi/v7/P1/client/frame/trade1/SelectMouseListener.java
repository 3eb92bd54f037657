/*
 * Toggles a position's selection when its row is left-clicked. Other buttons, clicks outside a
 * cell, and cells whose value is not a trade do nothing.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 可选择的持仓表：单击持仓行切换其选中状态
 */
final class SelectMouseListener extends MouseAdapter {

	SelectMouseListener(TradeTable table) {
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
		Object value = table.getValueAt(row, col);
		if (value instanceof TTrade4CFD) {
			TradeTableModel model = (TradeTableModel) table.getActualModel();
			long ticket = ((TTrade4CFD) value).getTicket();
			// Selection is stored in the model by ticket, not by row index.
			model.setSelectedPosition(ticket, !model.isSelectedPosition(ticket));
		}
	}

	private TradeTable table;
}
