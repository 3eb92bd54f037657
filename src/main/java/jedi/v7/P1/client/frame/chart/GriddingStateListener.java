/*
 * Mirrors the chart's grid state onto the toolbar's gridding button, so it follows changes made
 * outside the toolbar.
 */
package jedi.v7.P1.client.frame.chart;

import unnamed.ToggleListener;

/** 网格状态改变时更新工具栏的网格按钮 */
final class GriddingStateListener implements ToggleListener
{
	private final ChartToolBar toolBar;

	GriddingStateListener(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void toggleChanged(boolean state)
	{
		toolBar.griddingButton.setSelected(state);
	}
}
