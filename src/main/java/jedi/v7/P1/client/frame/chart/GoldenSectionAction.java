/*
 * Toolbar action that adds a fresh GoldenSectionTool to the analysis shapes of the chart the
 * toolbar targets, doing nothing when no chart is selected.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.P1.client.frame.util.IconImageFactory;

import unnamed.GoldenSectionTool;

class GoldenSectionAction extends AbstractAction
	{
		final ChartToolBar toolBar;

		public GoldenSectionAction(ChartToolBar bar)
		{
			this.toolBar = bar;
			this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_Golden));
			this.putValue(Action.SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden));
		}
		
		@Override
		public void actionPerformed(ActionEvent event)
		{
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			if (canvasAreaContainer == null) return;

			// Each click creates its own tool instance, so earlier golden-section drawings are not
			// reused.
			canvasAreaContainer.addAnalyzeShape(new GoldenSectionTool());
		}	
		
	}
