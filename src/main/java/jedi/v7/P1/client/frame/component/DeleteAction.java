package jedi.v7.P1.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

import unnamed.TradeApi;

/**
 * Delete of the edit-order panel: cancels the order (IP_TRADESERV5105) in a thread of its own, tells the user
 * the outcome and closes the window.
 */
final class DeleteAction implements ActionListener, Runnable {
	private EditOrderPanel panel;

	DeleteAction(EditOrderPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		panel.setEnableCommitComponents(false);
		new Thread(this).start();
	}

	public final void run() {
		boolean result = TradeApi.cancelOrder(panel.order.getAccount(), panel.order.getOrderID());
		if (result) {
			JOptionPane.showMessageDialog(panel, Lang.DelOrderSucceed, Lang.TradeName_DeleteOrder, JOptionPane.PLAIN_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(panel, Lang.Error_DelOrderFailed, Lang.TradeName_DeleteOrder, JOptionPane.ERROR_MESSAGE);
		}
		Window ancestor = SwingUtilities.getWindowAncestor(panel);
		if (ancestor != null) {
			ancestor.dispose();
		}
	}
}
