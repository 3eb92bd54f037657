/*
 * An entry in the rows-per-page drop-down, holding a row count and showing it between the
 * localized per-page label and the unit label.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.config.Lang;

final class PageRowsItem {
	private int rows;
	private PageRowsComboBox comboBox;

	public PageRowsItem(PageRowsComboBox comboBox, int pageRows) {
		rows = pageRows;
	}

	public int getRows() {
		return rows;
	}

	public String toString() {
		return new StringBuilder(String.valueOf(Lang.CommLabel_PerPage)).append(rows).
			append(Lang.CommLabel_ItemUnit).toString();
	}

	/**
	 * Items match on row count alone, which lets PageRowsSelectionTask select an entry by passing
	 * in a newly built item.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof PageRowsItem) {
			if (((PageRowsItem) obj).rows == rows)
				return true;
			else
				return false;
		}
		else
			return false;
	}
}
