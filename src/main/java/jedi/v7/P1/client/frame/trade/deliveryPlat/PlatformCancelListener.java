/*
 * Closes the delivery platform dialog when cancel is clicked by disposing the instance held in its
 * static field; nothing happens while that field is null.
 */
package jedi.v7.P1.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlatformCancelListener implements ActionListener {

	private Trade_DeliveryPlatformDialog dialog;
	
	PlatformCancelListener(Trade_DeliveryPlatformDialog dialog){
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (Trade_DeliveryPlatformDialog.dialog!= null) {
            Trade_DeliveryPlatformDialog.dialog.dispose();
		}
	}
}
