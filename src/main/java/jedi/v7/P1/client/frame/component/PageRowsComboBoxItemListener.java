package jedi.v7.P1.client.frame.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listens to the selection of the rows combo box.
 *
 */
final class PageRowsComboBoxItemListener implements ItemListener {
	private PageRowsComboBox comboBox;

	PageRowsComboBoxItemListener(PageRowsComboBox comboBox) {
		super();
		this.comboBox = comboBox;
	}

	public void itemStateChanged(ItemEvent e) {
		comboBox.notifyPageRowsChanged(comboBox.getCurrentPageRows());
	}
}
