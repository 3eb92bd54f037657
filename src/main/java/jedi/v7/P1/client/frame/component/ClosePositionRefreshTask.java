/*
 * Reloads the panel's open position from the account cache by ticket. If the position is still
 * there, it resets the lots spinner to range from 0 up to the position size, with the instrument's
 * minimum lot step, and then refreshes the trade units label.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountCache;

final class ClosePositionRefreshTask implements Runnable
{
	private ClosePositionPanel panel;

	ClosePositionRefreshTask(ClosePositionPanel panel)
	{
		this.panel = panel;
	}

	public final void run()
	{
		final TTrade4CFD tradeRecord_5103;
		tradeRecord_5103 = AccountCache.getInstance().getTrade(panel.openPosition.getTicket());

		// 获取到交易记录. 开始编辑交易记录.
		if (tradeRecord_5103 != null)
		{
			panel.openPosition = tradeRecord_5103;

			try
			{
				// The 0.00001 margin keeps the full lot size inside the upper bound despite float
				// rounding; for example, 1.5 lots gives a maximum of 1.50001.
				panel.tradeUnitSpinner.setValueRange(
						0.0F
						, (float) (panel.openPosition.getLots() + 0.00001));
				panel.tradeUnitSpinner.setMinStep((float)
						CommDataUtil.getMinLots(panel.openPosition.getAccount(), panel.openPosition.getInstrument()));
				panel.tradeUnitSpinner.setValue((float) panel.openPosition.getLots());
			}
			catch (Exception ex)
			{
				// 忽略异常，仍刷新下单单位标签
			}

			// 刷新下单单位标签
			panel.refreshTradeUnitsLabel();
		}
	}
}
