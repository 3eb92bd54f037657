/*
 * Rebuilds the template drop-down each time it opens. It clears the popup, moves in the items of
 * the template menu that the chart's menu factory creates, and ends with the toolbar's
 * save-template item.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import com.jidesoft.swing.JideMenu.PopupMenuCustomizer;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/** 模版按钮的下拉菜单：当前图表可选的模版(勾选所用的一个)及"保存模版" */
final class TemplateMenuCustomizer implements PopupMenuCustomizer
{
	private final ChartToolBar toolBar;

	TemplateMenuCustomizer(ChartToolBar toolBar)
	{
		this.toolBar = toolBar;
	}

	public final void customize(JPopupMenu menu)
	{
		// Cleared first so no item from an earlier opening stays; with no chart the popup is left
		// empty.
		menu.removeAll();
		CanvasAreaContainer container = toolBar.canvasContainer;
		if (container == null)
			return;
		JMenu templateMenu = container.getMenuFactory().createTemplateMenu();
		if (templateMenu != null)
		{
			Component[] items = templateMenu.getMenuComponents();
			for (int i = 0; i < items.length; i++)
				menu.add(items[i]);
			// The separator is added only when a template menu exists; otherwise the save item
			// stands alone.
			menu.addSeparator();
		}
		menu.add(toolBar.createSaveTemplateItem());
	}
}
