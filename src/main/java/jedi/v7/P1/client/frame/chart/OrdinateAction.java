/*
 * Toolbar action that starts an ordinate guide line on the current chart. It registers a new guide
 * shape in the guides document kept for that chart container, then resets the container's analyze
 * states. With no chart shown it does nothing.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.GuidesDocument;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.P1.client.frame.util.IconImageFactory;

class OrdinateAction  extends AbstractAction
	{
		final ChartToolBar toolBar;

		public OrdinateAction(ChartToolBar bar)
		{
			this.toolBar = bar;
			this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_OrdiLine));
			this.putValue(Action.SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_OrdinateLine));
		}

		@Override
		public void actionPerformed(ActionEvent event)
		{
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			if (canvasAreaContainer == null) return;
            
			// 初始化DocRegistry
			DocRegistry.init();
			// 根据文档名称，获取初始化数据结构的注册表DocRegistry的文档对象
			GuidesDocument m_guidesDoc = (GuidesDocument) (DocRegistry.get(GuidesDocument.PREFIX +"_" + canvasAreaContainer.hashCode()));
            // The shape id is the current time in milliseconds, "_", and a random double below
            // 1000000, so ids made in the same millisecond still differ by the random part.
            DocGuideShape m_docShape = new DocGuideShape(System.currentTimeMillis() + "_" + Math.random()*1000000l);
            m_guidesDoc.setGuide(m_docShape);
                
            canvasAreaContainer.resestAnalyzeStatus();
            canvasAreaContainer.resestAnalyzeRegionStatus();
		}

	}
