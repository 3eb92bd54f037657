/*
 * Submits the shop delivery form: it takes the body text from getContext and the subject from
 * getTempTitle, passes both to TradeApi.submitFeedback, and reports the result in a message box.
 */
package jedi.v7.P1.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

import unnamed.TradeApi;

final class ShopDeliverySubmitListener implements ActionListener {
	private Trade_ShopDeliveryDialog dialog;
	ShopDeliverySubmitListener(Trade_ShopDeliveryDialog dialog){
		super();
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		
		String content = dialog.getContext();
		boolean feedback = TradeApi.submitFeedback(dialog.getTempTitle(), content);

		// The dialog is closed only on success; on failure it stays open with its typed values, so
		// the user can try again.
		if(feedback){
			JOptionPane.showMessageDialog(Trade_ShopDeliveryDialog.getInstance(), Lang.SendMessageSucceed);
			if (Trade_ShopDeliveryDialog.getInstance()!= null) {
				Trade_ShopDeliveryDialog.getInstance().dispose();
			}
		}else{
			JOptionPane.showConfirmDialog(Trade_ShopDeliveryDialog.getInstance(),
					Lang.Error_SendMessageFailed);
		}
		
	}
}
