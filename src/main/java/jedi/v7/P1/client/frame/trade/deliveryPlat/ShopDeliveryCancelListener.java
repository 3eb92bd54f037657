/*
 * Cancels the shop delivery form by disposing the instance returned by getInstance; when no dialog
 * has been shown that is null and the click does nothing.
 */
package jedi.v7.P1.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShopDeliveryCancelListener implements ActionListener {

	private Trade_ShopDeliveryDialog dialog;
	
	ShopDeliveryCancelListener(Trade_ShopDeliveryDialog dialog){
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (Trade_ShopDeliveryDialog.getInstance()!= null) {
            Trade_ShopDeliveryDialog.getInstance().dispose();
		}
	}
}
