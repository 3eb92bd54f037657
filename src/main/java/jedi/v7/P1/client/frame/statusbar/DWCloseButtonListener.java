/*
 * Action listener for the DWMessageAlert's bottom text close button. Firing it hides that alert's
 * popup, the same way DWAlertHideListener does.
 */
package jedi.v7.P1.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DWCloseButtonListener implements ActionListener {

	private DWMessageAlert alert;

	DWCloseButtonListener(DWMessageAlert alert) {
		this.alert = alert;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		alert.hidePopup();
	}

}
