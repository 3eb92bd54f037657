/*
 * Checks an edit of an open position and starts the matching trade thread. First it asks
 * AccountCache whether the position still exists and closes the window if it does not. A position
 * with no linked order (ID ≤ 0) gets a ModifyOrderThread for take-profit and stop-loss. A position
 * with a linked order gets a DeleteOrderThread when both prices are effectively zero, or a
 * ModifyPendingOrderThread otherwise. In every branch the commit components are disabled before
 * the thread starts.
 */
package jedi.v7.P1.client.frame.component.new1;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountCache;

final class ValidateEditTask implements Runnable {

    final CommitButtonListener parent;

    ValidateEditTask(CommitButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {

            /* 检查自己的头寸是否还存在 */
        TTrade4CFD queryTrade = AccountCache.getInstance().getTrade(parent.panel.openPosition.getTicket());
        // If the trade is gone from the cache, the user is told, the window is disposed and
        // nothing is submitted.
        if (queryTrade == null) {
            JOptionPane.showMessageDialog(parent.panel, Lang.Error_OpenPositionNotExist, Lang.TradeName_EditOpenPosition,
                    JOptionPane.INFORMATION_MESSAGE);
            Window w = SwingUtilities.getWindowAncestor(parent.panel);
            if (w != null) {
                w.dispose();
            }
            return;
        }

        if (parent.panel.openPosition.getCorOrderID() <= 0) {
            // The guaranteed flag is read only on this branch; modifying a pending order does not
            // take it.
            final boolean guaranteed = parent.panel.isGuarateed();
            // A value is valid only when isValueValid returns 0; any other code shows the format
            // error and stops. getValue is still wrapped, because an exception from it is also
            // treated as a format error.
            if (parent.panel.limitSpinner.isValueValid() != 0) {
                parent.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
                return;
            }
            double limitPrice = 0d;
            try {
                limitPrice = parent.panel.limitSpinner.getValue();
            } catch (Exception ex) {
                parent.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
                return;
            }
            if (parent.panel.stopSpinner.isValueValid() != 0) {
                parent.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
                return;
            }
            double stopPrice = 0d;
            try {
                stopPrice = parent.panel.stopSpinner.getValue();
            } catch (Exception ex) {
                parent.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
                return;
            }
            // 设置禁止提交
            parent.panel.setEnableCommitComponents(false);

            new ModifyOrderThread(this, limitPrice, stopPrice, guaranteed).start();
        } else {
            if (parent.panel.limitSpinner.isValueValid() != 0) {
                parent.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
                return;
            }
            double limitPrice = 0d;
            try {
                limitPrice = parent.panel.limitSpinner.getValue();
            } catch (Exception ex) {
                parent.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
                return;
            }
            if (parent.panel.stopSpinner.isValueValid() != 0) {
                parent.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
                return;
            }
            double stopPrice = 0d;
            try {
                stopPrice = parent.panel.stopSpinner.getValue();
            } catch (Exception ex) {
                parent.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
                return;
            }
            // Prices count as cleared only when both are below 0.0001. For example, limit 0 and
            // stop 0.00005 cancel the linked order, while limit 0 and stop 1.2 modify it.
            if (limitPrice < 0.0001 && stopPrice < 0.0001) { // /都为0
                parent.panel.setEnableCommitComponents(false);
                new DeleteOrderThread(this).start();
            } else {
                // 设置禁止提交
                parent.panel.setEnableCommitComponents(false);

                new ModifyPendingOrderThread(this, limitPrice, stopPrice).start();
            }
        }
    }
}
