/*
 * Toolbar action that adds a new GannLine, built with false, to the analysis shapes of the chart
 * the toolbar targets. Nothing happens when no chart is selected.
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

import unnamed.GannLine;

class GannDownAction extends AbstractAction
	{
		final ChartToolBar toolBar;

		public GannDownAction(ChartToolBar bar)
		{
			this.toolBar = bar;
			this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_GanDown));
			this.putValue(Action.SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineDown)));
		}

		@Override
		public void actionPerformed(ActionEvent event)
		{
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			if (canvasAreaContainer == null) return;

			// A new shape object is created on every click, so each click starts a separate
			// drawing.
			canvasAreaContainer.addAnalyzeShape(new GannLine(false));
		}	
	}
