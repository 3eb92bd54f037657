/*
 * Fills the cycle button's popup from the toolbar's cycleMenu, and empties it when no chart or
 * menu is set.
 */
package jedi.v7.P1.client.frame.chart;

import com.jidesoft.swing.JideMenu.PopupMenuCustomizer;

import java.awt.Component;

import javax.swing.JPopupMenu;

/** 周期按钮的下拉菜单：当前图表的周期菜单(ChartToolBar.cycleMenu)的各项 */
final class CyclesMenuCustomizer implements PopupMenuCustomizer
{
	private final ChartToolBar toolBar;

	CyclesMenuCustomizer(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void customize(JPopupMenu menu)
	{
		if (toolBar.canvasContainer == null || toolBar.cycleMenu == null)
		{
			menu.removeAll();
			return;
		}
		// 换了图表后的新菜单项移入下拉菜单；其选中状态仍由周期菜单的监听者更新
		if (toolBar.cycleMenu.getMenuComponentCount() == 0)
			return;
		menu.removeAll();
		Component[] items = toolBar.cycleMenu.getMenuComponents();
		for (int i = 0; i < items.length; i++)
			menu.add(items[i]);
	}
}
