package jedi.v7.station.comm.ui.table.editor;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import jedi.v7.station.comm.ui.table.JediFilterableSortTable;

/** editor of a JediFilterableSortTable (buttons in cells): the subclass gets the row object and the column id */
public abstract class JediAbstractTableCellEditor extends AbstractCellEditor implements TableCellEditor
{
	private static final long serialVersionUID = 2230470917316587826L;

	public abstract Component getTableCellEditorComponentWithID(JediFilterableSortTable table, Object value, boolean selected, int row,
			int column, String columnID);

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		JediFilterableSortTable t = (JediFilterableSortTable) table;
		String columnID = t.getActualModel().getColumnIDFromColumnIndex(table.convertColumnIndexToModel(column));
		return getTableCellEditorComponentWithID(t, value, isSelected, row, column, columnID);
	}

	/** the cells hold buttons, not values */
	public Object getCellEditorValue()
	{
		return null;
	}

	/** the cell's buttons end the editing when their action is done */
	@Override
	public void fireEditingStopped()
	{
		super.fireEditingStopped();
	}
}
