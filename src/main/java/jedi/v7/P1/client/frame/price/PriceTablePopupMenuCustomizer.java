/*
 * Fills the price table's right-click menu from the actions the table holds, rebuilding it on
 * every call.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.JPopupMenu;

import jedi.v7.P1.client.frame.component.PopupMenuContributor;

/**
 * 报价表的右键菜单：下单、挂单、加入(焦点市场表中为移出)焦点市场、图表、产品信息、价格预警、选择产品。
 */
final class PriceTablePopupMenuCustomizer implements PopupMenuContributor {
	private PriceTable table;

	PriceTablePopupMenuCustomizer(PriceTable table) {
		this.table = table;
	}

	public final void populatePopupMenu(JPopupMenu menu) {
		// The menu is cleared first so that repeated popups do not pile up duplicate items.
		menu.removeAll();
		menu.add(table.tradeAction);
		menu.add(table.orderCommandAction);
		menu.addSeparator();
		// A type 2 table gets the remove-from-focus entry instead of the append entry. It also has
		// no final separator and no instrument chooser.
		if (table.tableType == 2) {
			menu.add(table.removeFocusMktAction);
		} else {
			menu.add(table.appendFocusMktAction);
		}
		menu.add(table.chartAction);
		menu.add(table.instruInfoAction);
		menu.add(table.priceWarningAction);
		if (table.tableType != 2) {
			menu.addSeparator();
			menu.add(table.instruChooseAction);
		}
	}
}
