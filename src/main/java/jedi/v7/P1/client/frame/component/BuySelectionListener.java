package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for choosing the buy side. Refreshes the type and
 * open price fields and triggers the <code>onDataChange</code> event for
 * updating this panel.
 * @see OpenOrderCommandPanel
 *
 */
final class BuySelectionListener implements ActionListener {
	private OpenOrderCommandPanel panel;
	BuySelectionListener(OpenOrderCommandPanel panel){
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {

		panel.refreshTypeField();
		panel.refreshOpenPriceField();
		panel.onDataChange(true);

	}

}
