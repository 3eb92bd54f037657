/*
 * Mirrors the chart's cross-hair state onto the toolbar's cross-line button, so the button follows
 * changes made elsewhere.
 */
package jedi.v7.P1.client.frame.chart;

import unnamed.DrawCrossListener;

/** 十字线状态改变时更新工具栏的十字线按钮 */
final class CrossStateListener implements DrawCrossListener
{
	private final ChartToolBar toolBar;

	CrossStateListener(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void drawCrossStateChanged(boolean drawCross)
	{
		toolBar.crossLineButton.setSelected(drawCross);
	}
}
