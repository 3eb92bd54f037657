/*
 * Checks and submits an edit of the limit and stop prices for the position shown in the dialog's
 * edit panel. It first looks up the ticket in AccountCache; if the trade is gone, it shows a
 * message and closes the window. A CorOrderID of zero or less marks an open position, which is
 * sent to ModifyPositionThread with the guaranteed flag. Otherwise the position is a pending
 * order: CancelOrderThread cancels it when both prices are zero, and ModifyPendingOrderThread
 * modifies it in every other case.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountCache;

/**
 * A task that accepts the modification of the limit stop price.
 * This class first checks whether the position exists, then,
 * depending on whether the position is an open position or
 * an unfilled order, calls different methods to submit the change.
 *
 */
final class EditPositionSubmitTask implements Runnable {
	/**
	 * Gives the worker threads their path to the edit panel and the position it shows.
	 */
	final RecentTradeListener dialog;

	EditPositionSubmitTask(RecentTradeListener dialog) {
		this.dialog = dialog;
	}

	public void run() {
		TTrade4CFD trade = AccountCache.getInstance().getTrade(dialog.
			editPanel.openPosition.
			getTicket());
		if (trade == null) { //the trade no longer exists
			JOptionPane.showMessageDialog(dialog.editPanel,
										  Lang.Error_OpenPositionNotExist,
										  Lang.TradeName_EditOpenPosition,
										  JOptionPane.INFORMATION_MESSAGE);
			Window ancestor = SwingUtilities.getWindowAncestor(dialog.editPanel);
			if (ancestor != null) {
				ancestor.dispose();
			}

		}
		else {
			if (dialog.editPanel.openPosition.getCorOrderID() <= 0) {
				boolean isGuaranteed = dialog.editPanel.isGuarateed();

				double limitPrice;
				double stopPrice;
				// isValueValid returns 0 for an acceptable value. Any other code, or an exception
				// from getValue, shows the limit format error and returns before any request is
				// sent.
				if (dialog.editPanel.limitSpinner.isValueValid() == 0) {
					try {
						limitPrice = dialog.editPanel.limitSpinner.getValue();
					}
					catch (Exception ex) {
						dialog.editPanel.showErrorInDispatcherThread(Lang.
							Error_LimitPriceFormat);
						return;
					}
				}
				else {
					dialog.editPanel.showErrorInDispatcherThread(Lang.
						Error_LimitPriceFormat);
					return;
				}
				if (dialog.editPanel.stopSpinner.isValueValid() == 0) {
					try {
						stopPrice = dialog.editPanel.stopSpinner.getValue();
					}
					catch (Exception ex) {
						dialog.editPanel.showErrorInDispatcherThread(Lang.
							Error_StopPriceFormat);
						return;
					}
				}
				else {
					dialog.editPanel.showErrorInDispatcherThread(Lang.
						Error_StopPriceFormat);
					return;
				}

				// The commit controls are disabled before the thread starts, so they cannot
				// trigger a second submission while this one is running.
				dialog.editPanel.setEnableCommitComponents(false);
				//Submits the modification via the TradeApi
				new ModifyPositionThread(this, limitPrice, stopPrice,
										 isGuaranteed).start();

			}
			else { //Is it an order ?
				double limitPrice;
				double stopPrice;
				if (dialog.editPanel.limitSpinner.isValueValid() == 0) {
					try {
						limitPrice = dialog.editPanel.limitSpinner.getValue();
					}
					catch (Exception ex) {
						dialog.editPanel.showErrorInDispatcherThread(Lang.
							Error_LimitPriceFormat);
						return;
					}
				}
				else {
					dialog.editPanel.showErrorInDispatcherThread(Lang.
						Error_LimitPriceFormat);
					return;
				}
				if (dialog.editPanel.stopSpinner.isValueValid() == 0) {
					try {
						stopPrice = dialog.editPanel.stopSpinner.getValue();
					}
					catch (Exception ex) {
						dialog.editPanel.showErrorInDispatcherThread(Lang.
							Error_StopPriceFormat);
						return;
					}
				}
				else {
					dialog.editPanel.showErrorInDispatcherThread(Lang.
						Error_StopPriceFormat);
					return;
				}
				// A price below 0.0001 counts as zero. For example, limit 0 with stop 0 cancels
				// the order, but limit 0 with stop 1.2500 still modifies it.
				if (limitPrice < 0.0001 &&
					stopPrice < 0.0001) { //both prices are zero,will cancel the order
					dialog.editPanel.setEnableCommitComponents(false);
					new CancelOrderThread(this).start();
				}
				else {
					dialog.editPanel.setEnableCommitComponents(false);
					new ModifyPendingOrderThread(this, limitPrice, stopPrice).
							start();
				}

			}
		}

	}
}
