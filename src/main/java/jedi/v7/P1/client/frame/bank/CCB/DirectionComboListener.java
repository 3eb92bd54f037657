/*
 * Direction combo handler that swaps the container's active panel between deposit (index 0) and
 * withdraw (index 1), then re-evaluates whether submission is allowed. Any other index leaves the
 * panel unchanged.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DirectionComboListener implements ActionListener {
	private CCB_Container container;

	DirectionComboListener(CCB_Container container) {
		this.container = container;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.container.depositWithdrawDireCombox.getSelectedIndex() == 0) {
			this.container.container = this.container.depostPanel;
			this.container.addPanel(true);
		} else if (this.container.depositWithdrawDireCombox.getSelectedIndex() == 1) {
			this.container.container = this.container.withdrawPanel;
			this.container.addPanel(false);
		}
		// Guarded because subButton can be null. When present, its enabled state follows the
		// container's isLegal for the newly selected panel.
		if (this.container.subButton != null) {
			this.container.subButton.setEnabled(this.container.isLegal());
		}
	}
}
