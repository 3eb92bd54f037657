/*
 * Background thread that closes one open position in full. When the spread panel setting is off,
 * it builds a batch close request from the panel's position and market price and submits it while
 * blocking. If the strategy flag is set, a progress dialog is shown around that call, and the
 * result then goes to the panel. When the setting is on, it opens a trade confirmation dialog
 * instead and re-enables the order controls.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.price.PricePairsButton;
import jedi.v7.P1.client.frame.price.TradeConfirmDialog;
import jedi.v7.P1.client.frame.price.TradeConfirmInfo;
import jedi.v7.P1.client.util.TradeCtrl;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ClientConfigLoader;
import unnamed.OrderResult;
import unnamed.TradeApi;

final class ClosePositionAllThread extends Thread
{
	private ClosePositionTask	task;
	private final int symboolValue;
	private final PricePairsButton	button;
	private final JPanel			panel;

	ClosePositionAllThread(ClosePositionTask task, int symboolValue,
			PricePairsButton button, JPanel panel)
	{
		this.task = task;
		this.symboolValue = symboolValue;
		this.button = button;
		this.panel = panel;
	}

	public final void run()
	{
		// With the spread panel off, the order goes out straight from this thread; otherwise
		// TradeConfirmDialog takes over the close.
		if (!ClientConfigLoader.isShowSpreadPanel())
		{
			// The buy flag is true when getBuySell() is 0. The ticket array holds only this
			// position's ticket, so exactly one position is closed.
			IP_TRADESERV5101 ipSend5101 = TradeApi.placeBatchCloseOrder(
					task.listener.panel.openPosition.getAccount(), task.listener.panel.openPosition
							.getInstrument(),
					task.listener.panel.openPosition.getBuySell() == 0, task.listener.panel.getMKTPrice(),
					symboolValue,
					new long[]{task.listener.panel.openPosition.getTicket()});
			if (TradeCtrl.isUseStrategy())
			{
				SwingUtilities.invokeLater(new ClosePositionAllDialogTask(this,
						button, panel));
			}
			task.listener.panel.ipHashID = ipSend5101.get_HashID(); // hashID

			OrderResult orderResult = null;
			try
			{
				orderResult = TradeApi.submitOrder(ipSend5101);
			}
			finally
			{
				// Kept in finally so the progress window is disposed even if submitOrder throws;
				// both tasks go through invokeLater, so the dialog task is queued ahead of the
				// dispose task.
				if (TradeCtrl.isUseStrategy())
				{
					SwingUtilities
							.invokeLater(new ClosePositionAllDisposeTask(this,
									panel));
				}
			}

			// Runs on this background thread rather than the event thread; it is reached only when
			// submitOrder returned normally.
			task.listener.panel.dealWithResult(orderResult, 5);
			return;
		}
		else
		{
			// 下单
			TradeConfirmInfo ov = new TradeConfirmInfo();
			ov.setAccount(task.listener.panel.openPosition.getAccount());
			ov.setInstrument(task.listener.panel.openPosition.getInstrument());
			ov.setBuy(task.listener.panel.openPosition.getBuySell() == 0);
			ov.setSymbolValue(symboolValue);
			ov.setTickets(new long[]{task.listener.panel.openPosition.getTicket()});

			// Built and shown from this background thread, not from the event dispatch thread.
			TradeConfirmDialog dialog = new TradeConfirmDialog(ov, false, true);
			dialog.setVisible(true);

			// 允许选择下单组件
			task.listener.panel.setEnableCommitComponents(true);
		}
	}
}
