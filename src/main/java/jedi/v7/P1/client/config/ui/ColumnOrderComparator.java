/*
 * Orders column id strings by the saved properties of one IDTableProperty, so that TableConfigNode
 * can sort the visible ids into the display order before rebuilding the table's columns.
 */
package jedi.v7.P1.client.config.ui;

import java.util.Comparator;

import jedi.v7.P1.client.frame.trade1.IDTableProperty;

final class ColumnOrderComparator implements Comparator {
	private TableConfigNode owner;
	private final IDTableProperty property;

	ColumnOrderComparator(TableConfigNode owner,IDTableProperty property) {
		this.property = property;
	}

	private int compareColumns(String col1, String col2) {
		allone.crypto.ColumnProperty e1 = property
				.getTableColumnProperty(col1);
		allone.crypto.ColumnProperty e2 = property
				.getTableColumnProperty(col2);

		if (e1.isShown() && e2.isShown()) {
			return e1.getShowOrder() - e2.getShowOrder();
		} else if (e1.isShown())
			return 1;
		else if (e2.isShown())
			return -1;
		else
			return e1.getIndex() - e2.getIndex();
	}
	
	// shown columns go after hidden ones; within each group, order by show order or index
	@Override
	public final int compare(Object obj1, Object obj2) {
		// Both elements must be column id strings; any other type throws ClassCastException.
		String col1 = (String) obj1;
		String col2 = (String) obj2;
		{
			allone.crypto.ColumnProperty e1 = property
					.getTableColumnProperty(col1);
			allone.crypto.ColumnProperty e2 = property
					.getTableColumnProperty(col2);

			if (e1.isShown() && e2.isShown()) {
				// Example: two shown columns with show orders 3 and 1 give 2, a positive result,
				// so the column with order 1 sorts first.
				return e1.getShowOrder() - e2.getShowOrder();
			} else if (e1.isShown())
				return 1;
			else if (e2.isShown())
				return -1;
			else
				return e1.getIndex() - e2.getIndex();
		}
		
	}
}
