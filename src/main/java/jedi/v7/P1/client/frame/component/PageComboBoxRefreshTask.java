/*
 * Rebuilds the page drop-down with one PageItem per page and then restores the current selection.
 */
package jedi.v7.P1.client.frame.component;

/**
 * A <code>Runnable</code> task that reloads data into the
 * drop-down list.
 *
 */
final class PageComboBoxRefreshTask implements Runnable {
	private PageComboBox comboBox;
	PageComboBoxRefreshTask(PageComboBox comboBox){
		this.comboBox = comboBox;
	}
	public void run() {
		// layout stays true through the removal and refilling, so PageComboBoxItemListener ignores
		// the events these steps fire.
		comboBox.layout = true;
		comboBox.box.removeAllItems();
		for (int i = 0; i < comboBox.pageNum; i++) {
			PageItem curPageItem = new PageItem(comboBox, i);
			comboBox.box.addItem(curPageItem);
		}
		// The selection is restored only when the current page still exists; for example, page
		// index 4 in a list shrunk to 3 pages is left unselected.
		if (comboBox.currentPage < comboBox.pageNum)
			comboBox.box.setSelectedIndex(comboBox.currentPage);
		comboBox.resetButton();
		comboBox.layout = false;
	}
}
