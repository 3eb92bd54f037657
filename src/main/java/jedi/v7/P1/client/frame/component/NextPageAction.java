/*
 * Moves the shared PageComboBox forward one page when the right button is pressed.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An <code>ActionListener</code> that listens to the right
 * button press.
 *
 */
final class NextPageAction implements ActionListener {
	private PageComboBox comboBox;

	NextPageAction(PageComboBox comboBox) {
		this.comboBox = comboBox;
	}

	public void actionPerformed(ActionEvent e) {
		// Pages are zero-based, so with pageNum 5 the last index is 4. On the last page, nothing
		// is notified: the right button is disabled, and the left button is enabled only if
		// earlier pages exist.
		if (comboBox.currentPage + 1 < comboBox.pageNum) {
			comboBox.notifyCurrentPageChanged(comboBox.currentPage + 1);
			comboBox.resetButton();
		}
		else {
			comboBox.rightButton.setEnabled(false);
			comboBox.leftButton.setEnabled(comboBox.currentPage > 0);
		}
	}

}
