/*
 * Moves the shared PageComboBox back one page when the left button is pressed.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An <code>ActionListener</code> that moves to the previous page.
 *
 */
final class PreviousPageAction implements ActionListener {
	private PageComboBox comboBox;

	PreviousPageAction(PageComboBox comboBox) {
		this.comboBox = comboBox;
	}

	public void actionPerformed(ActionEvent e) {
		// On page 0, nothing is notified: the left button is disabled, and the right button is
		// enabled only if a next page exists, so a pageNum of 1 leaves both buttons off.
		if (comboBox.currentPage > 0) {
			comboBox.notifyCurrentPageChanged(comboBox.currentPage - 1);
			comboBox.resetButton();
		}
		else {
			comboBox.leftButton.setEnabled(false);
			comboBox.rightButton.setEnabled(comboBox.currentPage + 1 <
				comboBox.pageNum);
		}

	}
}
