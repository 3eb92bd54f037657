/*
 * Opens the trade dialog for the instrument of the clicked ChartTradeButton. The event source must
 * be of that type, and a button with no instrument does nothing.
 */
package jedi.v7.P1.client.frame.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.util.JEDIUIUtil;

/** 状态栏的买入/卖出按钮：打开图表产品的下单窗口 */
final class TradeButtonListener implements ActionListener
{
	private final ChartStatusPanel panel;

	TradeButtonListener(ChartStatusPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		String instrument = ((ChartTradeButton) e.getSource()).getInstrument();
		if (instrument != null)
			JEDIUIUtil.showTradeDialog(instrument);
	}
}
