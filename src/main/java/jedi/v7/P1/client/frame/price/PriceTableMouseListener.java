/*
 * Handles left clicks on the price table. Any click on model column 1 runs chartAction, and a
 * double click on any other column runs tradeAction.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 报价表的鼠标点击：单击图表列打开该产品的图表；双击其它列打开下单窗口。
 */
final class PriceTableMouseListener extends MouseAdapter {
	private PriceTable table;

	PriceTableMouseListener(PriceTable table) {
		this.table = table;
	}

	public final void mouseClicked(MouseEvent e) {
		if (e.getButton() != MouseEvent.BUTTON1) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		int col = table.columnAtPoint(e.getPoint());
		// Points outside any row or column give -1 and are ignored.
		if (row < 0 || col < 0) {
			return;
		}
		// Stores the clicked row in the same field the popup menu uses, before either action runs.
		table.popupMenuRowIndex = row;
		// Uses the model index, so the check still holds after the user reorders the columns.
		if (table.convertColumnIndexToModel(col) == 1) {
			table.chartAction.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, "chart"));
		} else if (e.getClickCount() >= 2) {
			table.tradeAction.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, "trade"));
		}
	}
}
