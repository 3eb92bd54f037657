/*
 * Opens a chart for the menu item's instrument through the top panel; addNewChart ignores
 * instruments that OrigDataCaptain does not know.
 */
package jedi.v7.P1.client.frame.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.frame.search.SearchItem;

/** 新图表菜单的产品项：为该产品打开图表 */
final class InstrumentMenuItemListener implements ActionListener
{
	private final ChartToolBar toolBar;

	private final SearchItem item;

	InstrumentMenuItemListener(ChartToolBar toolBar, SearchItem item)
	{
		this.toolBar = toolBar;
		this.item = item;
	}

	public final void actionPerformed(ActionEvent e)
	{
		toolBar.topPanel.addNewChart(item.getInfo().getInstrument());
	}
}
