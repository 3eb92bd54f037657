/*
 * Applies a chart's product or cycle change to the status panel: tick mode for cycle 300, both
 * trade buttons set to the new instrument, then a UI refresh.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import unnamed.ChartDataTypeListener;

/** 图表换了产品或周期：状态栏切换分笔/周期的显示项，买卖按钮换产品 */
final class DataTypeListener implements ChartDataTypeListener
{
	private final ChartStatusPanel panel;

	DataTypeListener(ChartStatusPanel panel)
	{
		this.panel = panel;
	}

	public final void chartDataTypeChanged(ChartDataTypeParam param)
	{
		// A null change is ignored.
		if (param == null)
			return;
		// cycle 300 is the tick chart
		panel.setCycleNotTik(param.getCycle() != 300);
		panel.buyTradeButton.setInstrument(param.getInstrument().getInstrument());
		panel.sellTradeButton.setInstrument(param.getInstrument().getInstrument());
		panel.freshUI();
	}
}
