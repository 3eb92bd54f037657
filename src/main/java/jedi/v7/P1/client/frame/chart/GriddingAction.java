/*
 * Toolbar action that turns grid lines on or off for the targeted chart, based on the selected
 * state of the button that fired it.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;

import jedi.v7.P1.client.frame.util.IconImageFactory;

class GriddingAction  extends AbstractAction
	{
		final ChartToolBar toolBar;

		public GriddingAction(ChartToolBar bar)
		{
			this.toolBar = bar;
			this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Gridding));
			this.putValue(Action.SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GridLine)));
		}

		@Override
		public void actionPerformed(ActionEvent event)
		{
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			if (canvasAreaContainer == null) return;

			
			// The event source must be an AbstractButton. Toggle buttons already hold their new
			// state when the action runs, so that state is passed on as is.
			AbstractButton crossLineActionButton = (AbstractButton) event.getSource();
			boolean flag = crossLineActionButton.isSelected();// 根据已选择/取消按钮刷洗网格线绘制标志
			canvasAreaContainer.changeDrawGriddingState(flag);
		}
	}
