/*
 * On submit, joins the shop pick dialog's instrument, quantity, city and time into one
 * comma-separated string, then disposes the current dialog instance.
 */
package jedi.v7.P1.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShopPickSubmitListener implements ActionListener {
	private Trade_ShopPickDialog dialog;
	ShopPickSubmitListener(Trade_ShopPickDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {

		// Values are appended as-is, so a comma inside any field value reads as an extra
		// separator.
		StringBuffer sb = new StringBuffer();
		sb.append(dialog.getInstrument());
		sb.append(",");
		sb.append(dialog.getNum());
		sb.append(",");
		sb.append(dialog.getCtry());
		sb.append(",");
		sb.append(dialog.getTime());

		if (Trade_ShopPickDialog.getInstance() != null) {
			Trade_ShopPickDialog.getInstance().dispose();
		}
	}
}
