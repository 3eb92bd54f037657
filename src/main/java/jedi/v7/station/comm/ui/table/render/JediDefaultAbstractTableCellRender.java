/*
 * Fills a table cell from two subclass hooks. The text and the horizontal alignment are both asked
 * for with the same table, value, row, column and column ID, then set on the JLabel handed in.
 * That same label is returned, and nothing else on it is changed.
 */
package jedi.v7.station.comm.ui.table.render;

import java.awt.Component;

import javax.swing.JLabel;

import jedi.v7.station.comm.ui.table.JediFilterableSortTable;

/** renderer that shows a text per cell with an alignment (SwingConstants) */
public abstract class JediDefaultAbstractTableCellRender<T> extends JediAbstractTableCellRender<T>
{
	private static final long serialVersionUID = 4467530188410374022L;

	protected abstract String getCellText(JediFilterableSortTable table, T value, int row, int column, String columnID);

	/**
	 * JLabel.setHorizontalAlignment throws IllegalArgumentException if this returns a value it
	 * does not accept as an alignment key.
	 */
	protected abstract int getHorizontalAlignment(JediFilterableSortTable table, T value, int row, int column, String columnID);

	@Override
	public Component getTableCellRendererComponentWithID(JLabel label, JediFilterableSortTable table, T value, boolean isSelected, boolean hasFocus,
			int row, int column, String columnID)
	{
		label.setText(getCellText(table, value, row, column, columnID));
		label.setHorizontalAlignment(getHorizontalAlignment(table, value, row, column, columnID));
		return label;
	}
}
