/*
 * Fills the indicator button's popup from the toolbar's guidesMenu, and empties it when no chart
 * or menu is set.
 */
package jedi.v7.P1.client.frame.chart;

import com.jidesoft.swing.JideMenu.PopupMenuCustomizer;

import java.awt.Component;

import javax.swing.JPopupMenu;

/** 指标按钮的下拉菜单：当前图表的指标菜单(ChartToolBar.guidesMenu)的各项 */
final class GuidesMenuCustomizer implements PopupMenuCustomizer
{
	private final ChartToolBar toolBar;

	GuidesMenuCustomizer(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void customize(JPopupMenu menu)
	{
		if (toolBar.canvasContainer == null || toolBar.guidesMenu == null)
		{
			menu.removeAll();
			return;
		}
		// 换了图表后的新菜单项移入下拉菜单；其勾选状态仍由指标菜单的监听者更新
		if (toolBar.guidesMenu.getMenuComponentCount() == 0)
			return;
		menu.removeAll();
		Component[] items = toolBar.guidesMenu.getMenuComponents();
		for (int i = 0; i < items.length; i++)
			menu.add(items[i]);
	}
}
