/*
 * Price table used by the focus market. It differs from PriceTable only in reporting the table ID
 * "focusmkt", under which its table settings are kept.
 */
package jedi.v7.P1.client.frame.trace;

import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.price.PriceTable;

/**
 * 焦点市场的报价表：表格配置单独保存(表格ID "focusmkt")。
 */
final class FocusMktContentPanel$3 extends PriceTable {
	private static final long serialVersionUID = 4591049566307513221L;

	private FocusMktPanel panel;

	FocusMktContentPanel$3(FocusMktPanel panel, MTP3SortableTableModel model, int showType, int tableType) {
		super(model, showType, tableType);
		this.panel = panel;
	}

	public String getTableID() {
		return "focusmkt";
	}
}
