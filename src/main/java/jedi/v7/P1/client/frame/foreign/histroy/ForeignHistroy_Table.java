/*
 * Filterable sort table for the history view, identified as "ForeignRequest", whose popup hook
 * returns null for every cell.
 */
package jedi.v7.P1.client.frame.foreign.histroy;

import javax.swing.JPopupMenu;

import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

public class ForeignHistroy_Table extends JediFilterableSortTable {

	private static final long serialVersionUID = 2988975598788942577L;

	public ForeignHistroy_Table(JediActualColumnFilterableTableModel p_model) {
		super(p_model);
	}

	@Override
	public String getTableID() {
		// This table ID differs from the "ForeignHistroyFrame" key used by the surrounding panels.
		return "ForeignRequest";
	}

	@Override
	protected JPopupMenu createPopupeMenu(Object rowID, String columnName,
			int row, int col) {		
		return null;
	}

}
