/*
 * Base renderer that lets subclasses work with the row object and the column id instead of the
 * column index.
 */
package jedi.v7.station.comm.ui.table.render;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.station.comm.ui.table.JediFilterableSortTable;

/** renderer of a JediFilterableSortTable: the subclass gets the prepared label, the row object and the column id */
public abstract class JediAbstractTableCellRender<T> extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = -3346938412014700357L;

	/**
	 * The value is the row object, since the model returns it for every column; the subclass sets
	 * the label text.
	 */
	public abstract Component getTableCellRendererComponentWithID(JLabel label, JediFilterableSortTable table, T value, boolean isSelected,
			boolean hasFocus, int row, int column, String columnID);

	@Override
	@SuppressWarnings("unchecked")
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Passing null clears the label's text while keeping the selection colours and focus
		// border that the default renderer applies.
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		JediFilterableSortTable t = (JediFilterableSortTable) table;
		// The view index is converted to a model index so that reordered columns still map to the
		// right id; out-of-range indexes give null.
		String columnID = t.getActualModel().getColumnIDFromColumnIndex(table.convertColumnIndexToModel(column));
		return getTableCellRendererComponentWithID(label, t, (T) value, isSelected, hasFocus, row, column, columnID);
	}
}
