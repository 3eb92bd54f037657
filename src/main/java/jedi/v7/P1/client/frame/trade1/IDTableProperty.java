/*
 * Holds a table's saved display settings: row height, font, the corner-button flag, and its
 * columns keyed by column ID. The LinkedHashMap keeps columns in insertion order. Adding a column
 * with an existing ID replaces its property but keeps its original position.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.Font;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import allone.crypto.ColumnProperty;

/** saved state of a table: <Table id rowHeight font version showCornerButton> with its columns */
public class IDTableProperty
{
	private int rowHeight;
	private Font font;
	private boolean showCornerButton;
	private final Map<String, ColumnProperty> columns = new LinkedHashMap<String, ColumnProperty>();

	public int getRowHeight() { return rowHeight; }
	public void setRowHeight(int rowHeight) { this.rowHeight = rowHeight; }
	public Font getFont() { return font; }
	public void setFont(Font font) { this.font = font; }
	public boolean isShowCornerButton() { return showCornerButton; }
	public void setShowCornerButton(boolean showCornerButton) { this.showCornerButton = showCornerButton; }

	public void addTableColumnProperty(ColumnProperty column)
	{
		columns.put(column.getId(), column);
	}

	public ColumnProperty getTableColumnProperty(String columnID)
	{
		// Returns null for an ID that was never added.
		return columns.get(columnID);
	}

	/** ids of the shown columns, in the saved order */
	public String[] getAllVisibleColumnID()
	{
		// For example, columns added as a (shown), b (hidden) and c (shown) give {"a","c"}.
		List<String> ids = new ArrayList<String>();
		for (ColumnProperty c : columns.values())
			if (c.isShown())
				ids.add(c.getId());
		return ids.toArray(new String[ids.size()]);
	}
}
