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

public class ChartToolBar$NailAction extends AbstractAction
	{
		final ChartToolBar toolBar;

		public ChartToolBar$NailAction(ChartToolBar bar)
		{
			this.toolBar = bar;
			this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Nail));
			this.putValue(Action.SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Nail)));
		}
		
		@Override
		public void actionPerformed(ActionEvent event)
		{
			AbstractButton crossLineActionButton = (AbstractButton) event.getSource();
            boolean isSelected = crossLineActionButton.isSelected();
            
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			if (canvasAreaContainer != null)canvasAreaContainer.changeNailState(isSelected);
		}
	}
