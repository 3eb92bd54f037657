/*
 * Settings node for one ConfigurableFilterableSortTable. createElement captures the table's
 * columns, row height and corner-button state into a Table element. applyElement rebuilds the
 * visible columns in their saved order and restores the row height. The node's id is the table id
 * prefixed with "Table_", and that id is how stored elements are matched to this node.
 */
package jedi.v7.P1.client.config.ui;

import java.util.Arrays;

import jedi.v7.P1.client.frame.trade1.IDTableProperty;
import jedi.v7.P1.client.frame.trade1.TablePropertyParser;

import unnamed.XmlElement;

final class TableConfigNode extends AbstractConfigNode implements TableKeys {
	private TablePropertyParser parser;
	private ConfigurableFilterableSortTable table;

	public TableConfigNode(ConfigurableFilterableSortTable table) {
		this.parser = new TablePropertyParser();
		this.table = table;
	}

	/**
	 * Example: a table id of "Orders" gives "Table_Orders"; a null table id gives null.
	 */
	public final String getId() {
		return (this.table.getTableID() == null) ? null : (new StringBuilder(
				"Table_")).append(this.table.getTableID()).toString();
	}

	protected final XmlElement createElement() {
		String id = getId();

		if (id == null)
			return null;

		XmlElement elem = new XmlElement();
		elem.setTagName(TABLE);
		elem.setAttribute(ID_KEY, id);

		// True only when the button exists and has been placed in a container, as setCorner in
		// createContainerScrollPane does.
		elem.setAttribute(
				SHOW_CORNER_BUTTON_KEY,
				(new StringBuilder(String
						.valueOf((this.table.columnSelectButton != null) && (this.table.columnSelectButton
								.getParent() != null)))).toString());
		elem.setAttribute(ROW_HEIGHT_KEY, (new StringBuilder(String
				.valueOf(table.getRowHeight()))).toString());
		
		// Writes the version read from the currently loaded settings, not a fixed number.
		elem.setAttribute(VERSION_KEY, (new StringBuilder(String
				.valueOf(this.getVersion()))).toString());

		// Writes one Column element per model column, recording the column's position i as its
		// index.
		for (int i = 0, icol = table.actualModel.getColumnCount(); i < icol; i++) {
			String colId = table.getActualModel().getColumnIDFromColumnIndex(i);
			XmlElement col = new XmlElement();
			col.setTagName(COLUMN);
			col.setAttribute(ID_KEY, colId);
			col.setAttribute(INDEX_KEY, (new StringBuilder(String.valueOf(i)))
					.toString());
			{
				try {
					// A non-negative column index marks the column as shown and is also saved as
					// its showOrder. Any failure marks the column hidden.
					int order = table.getActualModel().getColumnIndex(colId);
					boolean show = order >= 0;

					col.setAttribute(SHOWN_KEY,
							(new StringBuilder(String.valueOf(show))).toString());
					if (show) {
						col.setAttribute(SHOW_ORDER_KEY,
								(new StringBuilder(String.valueOf(order)))
										.toString());
					}
				} catch (Exception e) {
					System.out.println((new StringBuilder("Exception:"))
							.append(colId).toString());
					col.setAttribute(SHOWN_KEY, "false");
				}
			}
			elem.addChild(col);
		}

		return elem;
	}



	public final boolean applyElement(XmlElement elem) {
		IDTableProperty prop;
		prop = TablePropertyParser.parse(elem);

		final String[] wholeTabledColumns;
		if (prop != null
				&& (wholeTabledColumns = this.table.getActualModel().getVisibleColumnIDs()) != null) {
			final String[] shownColIds;
			shownColIds = prop.getAllVisibleColumnID();

			// Arrays.sort on objects is stable, so ids that compare equal keep the order in which
			// the property returned them.
			Arrays.sort(shownColIds, new ColumnOrderComparator(this, prop));

			this.table.createPresetColumnsFromModel(shownColIds);
		}
		
		// The row height is applied even when the model reports no visible columns and the columns
		// are not rebuilt.
		this.table.setRowHeight(prop.getRowHeight());
		return true;
	}

	@Override
	public final int getVersion() {
		XmlElement temp = UserSettingsManager.getInstance().findSettings(
				this.getId());
		// Any exception yields 0. This includes having no stored element for this id and a version
		// that is missing or not numeric.
		try {
			return temp.getInt(VERSION_KEY);
		} catch (Exception e) {
			return 0;
		}
	}
}
