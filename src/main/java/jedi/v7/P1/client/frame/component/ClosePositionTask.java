/*
 * Starts the first close of the panel's open position, passing on the progress panel it was given.
 * It rechecks the ticket in the account cache. A full close disables the order controls and starts
 * ClosePositionAllThread; a partial close reads the lots spinner and starts
 * ClosePositionPartialThread. A missing position brings up an information message and then
 * disposes the window holding the panel.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.PricePairsButton;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountCache;

final class ClosePositionTask implements Runnable
{
	final ClosePositionListener listener;
	private final PricePairsButton	button;
	private final JPanel			panel;
	private final int symboolValue;

	ClosePositionTask(ClosePositionListener listener, int symboolValue,
			PricePairsButton button, JPanel panel)
	{
		this.listener = listener;
		this.symboolValue = symboolValue;
		this.button = button;
		this.panel = panel;
	}

	public final void run()
	{
		final TTrade4CFD openPositions = AccountCache
				.getInstance().getTrade(listener.panel.openPosition.getTicket());
		// The cached record is only checked for presence; the started threads still read
		// listener.panel.openPosition.
		if (openPositions != null)
		{
			if (listener.panel.isAllClose())
			{
				// 全平时，禁用下单组件
				listener.panel.setEnableCommitComponents(false);

				(new ClosePositionAllThread(this, symboolValue, button,
						panel)).start();
				return;
			}
			else
			{
				// An invalid value and a parse exception both lead to the same format error, shown
				// through the panel, and no thread is started.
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
						listener.panel.showErrorInDispatcherThread(
								Lang.Error_TradeUnitsFormat);
						return;
					}

					// The controls are disabled before the thread starts, so the user cannot
					// submit another close meanwhile.
					listener.panel.setEnableCommitComponents(false);
					(new ClosePositionPartialThread(this, tradeUnits,
							symboolValue, button, panel)).start();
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
