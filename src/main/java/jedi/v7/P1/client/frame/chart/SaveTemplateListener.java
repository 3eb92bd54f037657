/*
 * Toolbar "save template" handler. For each click it builds the canvas library's
 * SaveTemplateListener around the current chart's menu factory and hands it the same event. With
 * no chart open it does nothing.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 工具栏的"保存模版"：与图表右键菜单的同名项相同，存当前图表 */
final class SaveTemplateListener implements ActionListener
{
	private final ChartToolBar toolBar;

	SaveTemplateListener(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void actionPerformed(ActionEvent e)
	{
		CanvasAreaContainer container = toolBar.canvasContainer;
		if (container != null)
			new allone.wrtc.frame.tools.SaveTemplateListener(container.getMenuFactory()).actionPerformed(e);
	}
}
