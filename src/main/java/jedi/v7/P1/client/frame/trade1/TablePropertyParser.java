/*
 * Builds an IDTableProperty from a Table XML element: row height, corner-button flag, an optional
 * font, and one column property per Column child. Integer attributes that are missing or not
 * numeric fall back to defaults through intOf.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.Font;

import allone.crypto.ColumnProperty;
import jedi.v7.P1.client.config.ui.TableKeys;
import unnamed.XmlElement;

/** reads the <Table> element that MTP3TableConfig and TableConfigNode write */
public class TablePropertyParser implements TableKeys
{
	/** null when the element is not a table */
	public static IDTableProperty parse(XmlElement elem)
	{
		if (elem == null || !TABLE.equals(elem.getTagName()))
			return null;
		IDTableProperty prop = new IDTableProperty();
		prop.setRowHeight(intOf(elem, ROW_HEIGHT_KEY, 16));
		// An absent attribute counts as false.
		prop.setShowCornerButton(elem.hasAttribute(SHOW_CORNER_BUTTON_KEY) && elem.getBoolean(SHOW_CORNER_BUTTON_KEY));
		String font = elem.getAttribute(FONT_KEY);
		if (font != null)
		{
			String[] parts = font.split("\\|");
			// The font must be "name|style|size". Any other part count is ignored, but a
			// non-numeric style or size throws, because intOf is not used here.
			if (parts.length == 3)
				prop.setFont(new Font(parts[0], Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())));
		}
		for (int i = 0; i < elem.getChildCount(); i++)
		{
			XmlElement col = elem.getChild(i);
			if (!COLUMN.equals(col.getTagName()))
				continue;
			ColumnProperty c = new ColumnProperty();
			c.setId(col.getAttribute(ID_KEY));
			// A column without an index takes its position among all children, Column or not.
			c.setIndex(intOf(col, INDEX_KEY, i));
			c.setShown(col.hasAttribute(SHOWN_KEY) && col.getBoolean(SHOWN_KEY));
			// The show order defaults to the column's index.
			c.setShowOrder(intOf(col, SHOW_ORDER_KEY, c.getIndex()));
			prop.addTableColumnProperty(c);
		}
		return prop;
	}

	private static int intOf(XmlElement elem, String key, int defaultValue)
	{
		try
		{
			return elem.hasAttribute(key) ? Integer.parseInt(elem.getAttribute(key).trim()) : defaultValue;
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}
}
