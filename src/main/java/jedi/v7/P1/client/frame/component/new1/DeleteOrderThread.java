/*
 * Cancels the pending order linked to the edit panel's open position on its own thread, then shows
 * the outcome in a dialog and closes the panel's window. It reaches the panel through
 * ValidateEditTask and its CommitButtonListener parent, reading the account and the linked order
 * ID from openPosition.
 */
package jedi.v7.P1.client.frame.component.new1;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

import unnamed.TradeApi;

/**
 * 撤销关联挂单的线程
 */
final class DeleteOrderThread extends Thread {

    private ValidateEditTask parent;

    DeleteOrderThread(ValidateEditTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        boolean success = TradeApi.cancelOrder(parent.parent.panel.openPosition.getAccount(),
                parent.parent.panel.openPosition.getCorOrderID());

        if (success) {
            JOptionPane.showMessageDialog(parent.parent.panel, Lang.DelOrderSucceed,
                    Lang.TradeName_DeleteOrder, JOptionPane.PLAIN_MESSAGE);

            // The message dialog is modal, so the window is disposed only after the user closes
            // it. The window is disposed whether the cancel succeeds or fails, so a failed cancel
            // also closes it.
            final Window w = SwingUtilities.getWindowAncestor(parent.parent.panel);
            if (w != null) {
                w.dispose();
            }
        } else {
            JOptionPane.showMessageDialog(parent.parent.panel, Lang.Error_DelOrderFailed, Lang.TradeName_DeleteOrder,
                    JOptionPane.ERROR_MESSAGE);
            final Window w = SwingUtilities.getWindowAncestor(parent.parent.panel);
            if (w != null) {
                w.dispose();
            }
        }
    }
}
