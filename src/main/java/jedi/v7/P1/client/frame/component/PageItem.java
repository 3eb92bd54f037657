/*
 * An entry in the page drop-down, holding a zero-based page index and reading the page count from
 * its combo box when it is displayed.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.config.Lang;

final class PageItem {
	private int pageIndex;
	private PageComboBox comboBox;

	public PageItem(PageComboBox comboBox, int pageIndex) {
		this.comboBox = comboBox;
		this.pageIndex = pageIndex;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * Two items are equal when their page indexes match; the combo box reference is not compared.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof PageItem) {
			if (((PageItem) obj).pageIndex == this.pageIndex)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	/**
	 * The page is shown one-based: index 2 with pageNum 5 displays the page label followed by 3/5.
	 */
	public String toString() {
		return new StringBuilder(String.valueOf(Lang.CommLabel_Page)).append(pageIndex + 1).
				append("/").append(comboBox.pageNum).toString();
	}
}
