/*
 * Cell editor whose typed method always returns null, so it supplies no editing component for any
 * price-warning cell.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.Component;

import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.editor.JediAbstractTableCellEditor;

public class PriceWarningTableCellEditor extends JediAbstractTableCellEditor {

	private static final long serialVersionUID = -980026455084328648L;

	public Component getTableCellEditorComponentWithID(JediFilterableSortTable table, PriceWarningNode node,
			boolean isSelected, int rowIndex, int colIndex, String column_id) {
		return null;
	}

	@Override
	public Component getTableCellEditorComponentWithID(JediFilterableSortTable table, Object value,
			boolean isSelected, int rowIndex, int colIndex, String column_id) {
		// The base class passes an Object; it is cast to PriceWarningNode, so any other row type
		// throws ClassCastException here.
		return getTableCellEditorComponentWithID(table, (PriceWarningNode) value, isSelected, rowIndex, colIndex,
				column_id);
	}
}
