/*
 * Toolbar action that starts drawing an analysis region on the chart the toolbar currently
 * targets. It fetches that chart's HistoryDocument from DocRegistry, keyed by the document prefix
 * and the container's hash code, gives it a fresh DocShape, and then resets the container's
 * analyze and ordinate states. With no chart selected it does nothing.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.HistoryDocument;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.P1.client.frame.util.IconImageFactory;

// ================================ Event Listener ===============================================
class AnalyzeRegionAction extends AbstractAction
	{
		final ChartToolBar toolBar;

		public AnalyzeRegionAction(ChartToolBar bar)
		{
			this.toolBar = bar;
			this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_Block));
			this.putValue(Action.SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion));
		}

		@Override
		public void actionPerformed(ActionEvent event)
		{
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			if (canvasAreaContainer == null) return;
			
			// 初始化DocRegistry
			DocRegistry.init();
			// 根据文档名称，获取初始化数据结构的注册表DocRegistry的文档对象
			HistoryDocument m_historyDoc = (HistoryDocument) (DocRegistry.get(HistoryDocument.PREFIX + "_"+ canvasAreaContainer.hashCode()));
				   
            // The shape id joins the current time in milliseconds and a random value in [0,
            // 1000000) with an underscore.
            DocShape m_docShape = new DocShape(System.currentTimeMillis() + "_" + Math.random()*1000000l);
            m_historyDoc.setShape(m_docShape);
                
            canvasAreaContainer.resestAnalyzeStatus();
            canvasAreaContainer.resestOrdinateStatus();
		}
	}
