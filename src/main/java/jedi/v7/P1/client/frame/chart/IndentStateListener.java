/*
 * Mirrors the chart's right-indent state onto the toolbar's indent button, so it follows changes
 * made elsewhere.
 */
package jedi.v7.P1.client.frame.chart;

import unnamed.EnabledListener;

/** 右缩进状态改变时更新工具栏的缩进按钮 */
final class IndentStateListener implements EnabledListener
{
	private final ChartToolBar toolBar;

	IndentStateListener(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void enabledChanged(boolean indent)
	{
		toolBar.changeIndentButton.setSelected(indent);
	}
}
