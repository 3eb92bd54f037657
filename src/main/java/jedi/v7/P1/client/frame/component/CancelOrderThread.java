/*
 * Cancels the pending order linked to the edited position on a separate thread, then reports the
 * outcome in a dialog and closes the editing window.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

import unnamed.TradeApi;

final class CancelOrderThread extends Thread {
	private EditPositionSubmitTask task;

	CancelOrderThread(EditPositionSubmitTask task) {
		super();
		this.task = task;
	}

	public void run() {
		// The order is found by the position's account and its CorOrderID, and the boolean result
		// chooses between a plain success message and an error message.
		boolean result = TradeApi.cancelOrder(task.dialog.editPanel.openPosition.
											  getAccount(),
											  task.dialog.editPanel.
											  openPosition.getCorOrderID());
		if(result) {
			JOptionPane.showMessageDialog(task.dialog.editPanel,
				Lang.DelOrderSucceed,
				Lang.TradeName_DeleteOrder,
				JOptionPane.PLAIN_MESSAGE);
			// Both branches dispose the window that holds the edit panel, so the editor closes
			// whether or not the cancel succeeded; the null check covers a panel not placed in any
			// window.
			Window ancestor = SwingUtilities.getWindowAncestor(task.dialog.editPanel);
			if (ancestor != null) {
				ancestor.dispose();
			}
		}else {
			JOptionPane.showMessageDialog(task.dialog.editPanel,
				Lang.Error_DelOrderFailed,
				Lang.TradeName_DeleteOrder,
				JOptionPane.ERROR_MESSAGE);
			Window ancestor = SwingUtilities.getWindowAncestor(task.dialog.editPanel);
			if (ancestor != null) {
				ancestor.dispose();
			}
		}
	}

}
