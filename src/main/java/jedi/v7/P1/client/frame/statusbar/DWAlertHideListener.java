/*
 * Action listener that hides the DWMessageAlert it was built with each time it fires.
 * DWMessageAlert attaches it to the popup's top icon close button.
 */
package jedi.v7.P1.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DWAlertHideListener implements ActionListener {
	
	private DWMessageAlert alert;

	DWAlertHideListener(DWMessageAlert alert) {
		this.alert = alert;
	}
		 
	@Override
	public final void actionPerformed(ActionEvent event) {
		alert.hidePopup();
	}

}
