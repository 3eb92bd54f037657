/*
 * Disposes the current shop pick dialog, found through its static getInstance, when cancel is
 * clicked; nothing happens if none exists.
 */
package jedi.v7.P1.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShopPickCancelListener implements ActionListener {

	private Trade_ShopPickDialog dialog;
	
	ShopPickCancelListener(Trade_ShopPickDialog dialog){
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (Trade_ShopPickDialog.getInstance()!= null) {
            Trade_ShopPickDialog.getInstance().dispose();
		}
	}
}
