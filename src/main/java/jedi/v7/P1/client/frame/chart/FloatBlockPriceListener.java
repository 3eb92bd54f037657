package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.floatBlock.FloatBlockPopupPane;

/** 状态栏的浮动报价按钮：打开图表产品的浮动报价块 */
final class FloatBlockPriceListener implements ActionListener
{
	private final ChartStatusPanel panel;

	FloatBlockPriceListener(ChartStatusPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Ignored until the status panel is bound to a chart container.
		if (panel.areaContainer == null)
			return;
		// The data type stays null until a chart is loaded. Then there is no instrument to show.
		ChartDataTypeParam param = panel.areaContainer.getChartDataType();
		if (param != null)
			FloatBlockPopupPane.showFloatBlock(param.getInstrument().getInstrument());
	}
}
