/*
 * Toolbar action that adds a new TextRectArea analysis shape to the current chart on each click;
 * it does nothing while no chart is shown.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jedi.v7.P1.client.frame.util.IconImageFactory;

import unnamed.TextRectArea;

class TextRectAction extends AbstractAction {
	public TextRectAction(ChartToolBar bar) {

		super();
		toolBar = bar;
		// "SmallIcon" and "ShortDescription" are the string values of Action.SMALL_ICON and
		// Action.SHORT_DESCRIPTION, so these set the usual icon and tooltip.
		putValue("SmallIcon", IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_TextRect));
		putValue("ShortDescription", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TextRect));
	}

	public void actionPerformed(ActionEvent e) {
		CanvasAreaContainer container = toolBar.canvasContainer;
		if (container != null) {
			container.addAnalyzeShape(new TextRectArea());
		}
	}

	final ChartToolBar toolBar;
}
