/*
 * Tag and attribute names for the Table element and its Column children, used by
 * TableConfigNode.createElement when it writes a table's settings.
 */
package jedi.v7.P1.client.config.ui;

public interface TableKeys extends CommonKeys {
	public final static String TABLE = "Table";
	public final static String COLUMN = "Column";
	public final static String INDEX_KEY = "index";
	public final static String SHOWN_KEY = "shown";
	public final static String SHOW_ORDER_KEY = "showOrder";
	public final static String SHOW_CORNER_BUTTON_KEY = "showCornerButton";
	public final static String ROW_HEIGHT_KEY = "rowHeight";
	public final static String FONT_KEY ="font";

}
