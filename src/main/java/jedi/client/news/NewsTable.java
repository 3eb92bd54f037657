/*
 * Three-column news table on the shared sortable model; the constructor sorts by the time column
 * and then lays out the columns.
 */
package jedi.client.news;

import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;

/**
 * 新闻表格: 标题, 新闻源, 时间; 最新的新闻在上.
 */
final class NewsTable extends MTP3ClientTable {

	private static final long serialVersionUID = -3064994526532786520L;

	NewsTable(MTP3SortableTableModel model) {
		super(model);
		model.sortColumn(2, false);
		this.resetAllTableColumn();
	}

	@Override
	public void resetAllTableColumn() {
		// Uses the view index so the title column gets its 420 width even after the user moves
		// columns.
		getColumnModel().getColumn(convertColumnIndexToView(0)).setPreferredWidth(420);
		super.resetAllTableColumn();
	}

	@Override
	public String getTableID() {
		return "news";
	}
}
