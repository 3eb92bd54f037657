/*
 * Open-position table that keeps a reference to its owning panel, passes the sort and filter flags
 * through, and reports the fixed table ID "openposition".
 */
package jedi.v7.P1.client.frame.trade1;

import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

class TradeTablePanelClosure extends TradeTable {
	final TradeTablePanel panel;

	TradeTablePanelClosure(TradeTablePanel panel, JediActualColumnFilterableTableModel model, boolean sortable, boolean filterable) {
		super(model, sortable, filterable);
		this.panel = panel;
	}

	@Override
	public String getTableID() {
		return "openposition";
	}
}
