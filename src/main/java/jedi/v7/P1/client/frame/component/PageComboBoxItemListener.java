/*
 * Turns a selection in the page drop-down into a page change on the PageComboBox, then refreshes
 * the arrow buttons.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listens to the event of the selection of the drop-down list.
 *
 */
final class PageComboBoxItemListener implements ItemListener {
	private PageComboBox comboBox;

	PageComboBoxItemListener(PageComboBox comboBox) {
		super();
		this.comboBox = comboBox;
	}

	public void itemStateChanged(ItemEvent e) {
		// The layout flag is true while the list is being rebuilt, so the selection events fired
		// during that rebuild are not reported as page changes.
		if (!comboBox.layout) {
			PageItem curItem = (PageItem) comboBox.box.getSelectedItem();
			this.comboBox.notifyCurrentPageChanged(curItem.getPageIndex());
			comboBox.resetButton();
		}
	}
}
