/*
 * Makes a click on the main part of the template split button open its drop-down menu too, but
 * only while a chart is shown; the event source must be a JideSplitButton.
 */
package jedi.v7.P1.client.frame.chart;

import com.jidesoft.swing.JideSplitButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 按模版按钮本身也弹出模版菜单 */
final class TemplateButtonListener implements ActionListener
{
	private final ChartToolBar toolBar;

	TemplateButtonListener(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void actionPerformed(ActionEvent e)
	{
		if (toolBar.canvasContainer != null)
			((JideSplitButton) e.getSource()).doClickOnMenu();
	}
}
