/*
 * Starts a retried close of the panel's open position on the event thread. It rechecks the
 * position in the account cache by ticket. A full close disables the order controls and starts
 * ClosePositionRetryAllThread; a partial close reads the lots spinner and starts
 * ClosePositionRetryPartialThread. Both threads get a newly created progress panel. If the
 * position is gone, it shows a message and disposes the panel's window.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.AccountStatusItem;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.PricePairsButton;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountCache;

final class ClosePositionRetryTask implements Runnable
{
	final ClosePositionRetryListener listener;
	private final PricePairsButton button;
	private final int symboolValue;

	ClosePositionRetryTask(ClosePositionRetryListener listener,
			int symboolValue, PricePairsButton button)
	{
		this.listener = listener;
		this.symboolValue = symboolValue;
		this.button = button;
	}

	public final void run()
	{
		final TTrade4CFD openPositions = AccountCache
				.getInstance().getTrade(listener.panel.openPosition.getTicket());

		JPanel panel4ClosePosition = AccountStatusItem
				.createProgressPanel();
		if (openPositions != null)
		{
			if (listener.panel.isAllClose())
			{
				// 全平时，禁用下单组件
				listener.panel.setEnableCommitComponents(false);

				(new ClosePositionRetryAllThread(this, symboolValue, button, panel4ClosePosition)).start();
				return;
			}
			else
			{
				// An invalid spinner value and a parse exception end in the same trade-units
				// format error, and no thread is started.
				if (listener.panel.tradeUnitSpinner.isValueValid())
				{
					// 校验下单单位输入框
					final double tradeUnits;
					try
					{
						tradeUnits = listener.panel.tradeUnitSpinner
								.getSelectedValue();
					}
					catch (Exception e)
					{
						listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
						return;
					}

					// The controls are disabled before the thread starts, so a second close cannot
					// be submitted while this one runs.
					listener.panel.setEnableCommitComponents(false);
					(new ClosePositionRetryPartialThread(
							this, tradeUnits, symboolValue, button, panel4ClosePosition)).start();
					return;
				}
				else
				{
					listener.panel.showErrorInDispatcherThread(
							Lang.Error_TradeUnitsFormat);
					return;
				}
			}
		}

		// 找不到交易记录, 弹出提示对话框
		JOptionPane.showMessageDialog(listener.panel,
				Lang.Error_OpenPositionNotExist,
				Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);

		// 直接去除对话框
		Window window = SwingUtilities.getWindowAncestor(listener.panel);
		if (window != null)
		{
			window.dispose();
		}
	}
}
