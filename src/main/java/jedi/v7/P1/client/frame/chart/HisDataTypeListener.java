/*
 * On any data type change of the chart, reselects the toolbar's period button; the param itself is
 * not read.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import unnamed.ChartDataTypeListener;

/** 图表换了周期时选中工具栏上该周期的按钮 */
final class HisDataTypeListener implements ChartDataTypeListener
{
	private final ChartToolBar toolBar;

	HisDataTypeListener(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void chartDataTypeChanged(ChartDataTypeParam param)
	{
		toolBar.selectCurrentPeriod();
	}
}
