/*
 * Rebuilds the position table's context menu each time it opens: edit and close entries plus a
 * separator only when the clicked row holds a TTrade4CFD, then instrument info and chart for any
 * row.
 */
package jedi.v7.P1.client.frame.openpos;

import javax.swing.JPopupMenu;

import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 持仓表右键菜单：持仓行可编辑、平仓；另有查看合约信息及图表
 */
final class OpenPosPopupContributor implements PopupMenuContributor {

	OpenPosPopupContributor(TTradeTable table) {
		this.table = table;
	}

	@Override
	public final void populatePopupMenu(JPopupMenu menu) {
		// The same menu object is reused, so it is cleared first; otherwise entries would pile up
		// on each opening.
		menu.removeAll();
		if (table.sortableModel.getValueAt(table.popupMenuRowIndex, 0) instanceof TTrade4CFD) {
			menu.add(table.editOpenPosAction);
			menu.add(table.closeOpenPosAction);
			menu.addSeparator();
		}
		menu.add(table.instruInfoAction);
		menu.add(table.chartAction);
	}

	private TTradeTable table;
}
