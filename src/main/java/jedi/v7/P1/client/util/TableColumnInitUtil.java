/*
 * Sizes table columns to fit their header and cells, and puts moved columns back into model order,
 * working through the table's column model.
 */
package jedi.v7.P1.client.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TableColumnInitUtil
{
	/** widens each column to its header and cells */
	public static void initFitTable(JTable table)
	{
		TableColumnModel cm = table.getColumnModel();
		for (int c = 0; c < cm.getColumnCount(); c++)
		{
			TableColumn column = cm.getColumn(c);
			// The column's own header renderer comes first, then the header's default one; with no
			// table header the width starts at 0.
			TableCellRenderer hr = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
					: table.getTableHeader() == null ? null : table.getTableHeader().getDefaultRenderer();
			// Row -1 asks the renderer for the header cell.
			int width = hr == null ? 0 : hr.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
			for (int r = 0; r < table.getRowCount(); r++)
			{
				Component comp = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
				width = Math.max(width, comp.getPreferredSize().width);
			}
			// Adds the intercell spacing and 4 pixels of margin; for example, a 60-pixel widest
			// cell with spacing 1 gives 65.
			column.setPreferredWidth(width + table.getIntercellSpacing().width + 4);
		}
	}

	/** puts the columns back in the model's order */
	public static void removeTableStatus(JTable table)
	{
		TableColumnModel cm = table.getColumnModel();
		for (int i = 0; i < cm.getColumnCount(); i++)
		{
			int view = table.convertColumnIndexToView(i);
			// Before step i, view positions 0..i-1 already hold models 0..i-1, so model i sits at
			// i or later. Moving it to i keeps that true, and after the pass the view order equals
			// the model order.
			if (view > i)
				cm.moveColumn(view, i);
		}
	}
}
