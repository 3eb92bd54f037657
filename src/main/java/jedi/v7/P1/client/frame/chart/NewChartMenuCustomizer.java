/*
 * Fills the new-chart drop-down of the chart toolbar by moving the entries of toolBar.newChartMenu
 * into the popup; once moved, the entries stay in the popup across later openings.
 */
package jedi.v7.P1.client.frame.chart;

import com.jidesoft.swing.JideMenu.PopupMenuCustomizer;

import java.awt.Component;

import javax.swing.JPopupMenu;

/** 新图表按钮的下拉菜单：产品树(ChartToolBar.newChartMenu的各项) */
final class NewChartMenuCustomizer implements PopupMenuCustomizer
{
	private final ChartToolBar toolBar;

	NewChartMenuCustomizer(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void customize(JPopupMenu menu)
	{
		// 菜单项第一次弹出时移入下拉菜单，之后留在那里
		if (toolBar.newChartMenu.getMenuComponentCount() == 0)
			return;
		menu.removeAll();
		// getMenuComponents gives a fixed array, so moving each item out of newChartMenu while
		// looping skips none.
		Component[] items = toolBar.newChartMenu.getMenuComponents();
		for (int i = 0; i < items.length; i++)
			menu.add(items[i]);
	}
}
