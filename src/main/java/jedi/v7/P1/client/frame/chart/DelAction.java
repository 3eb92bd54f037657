/*
 * Toolbar delete action for the selected chart. When the selected component cannot be deleted, it
 * opens the container's delete panel instead. Otherwise it deletes the selected analysis shape,
 * guide line and guide panel, then removes the analysis drawings tied to the selected guide. It
 * reads the guide and history documents from DocRegistry, keyed by prefix and the container's hash
 * code, and refreshes the canvas when either document holds a valid entry.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.GuidesDocument;
import allone.wrtc.frame.canvas.doc.HistoryDocument;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.P1.client.frame.util.IconImageFactory;

// =========================== Event Listener ==================================================
class DelAction extends AbstractAction
	{
		final ChartToolBar toolBar;

		public DelAction(ChartToolBar bar)
		{
			this.toolBar = bar;
			this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Del));
			this.putValue(Action.SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete)));
		}

		@Override
		public void actionPerformed(ActionEvent event)
		{
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			if (canvasAreaContainer == null) return;
			
			if (!canvasAreaContainer.isSelectComponentCanDel())
			{				
				canvasAreaContainer.editDelPanel();
				return ;
			}
			
			// 删除分析画图
			canvasAreaContainer.delSelectedAnalyzeShape();
			// 删除辅助线条
			canvasAreaContainer.delSelectedGuidesLine();// 删除辅助线条
			canvasAreaContainer.delSelectedGuidesPanel();//删除辅助盘口
			
            // 初始化DocRegistry
            DocRegistry.init();
            
    		// 根据文档名称，获取初始化数据结构的注册表DocRegistry的文档对象
    		GuidesDocument m_guidesDoc = (GuidesDocument) DocRegistry.get(GuidesDocument.PREFIX+"_"+canvasAreaContainer.hashCode());
    		// Read here, before delAnalyzePicture runs, and used by the refresh steps at the end.
    		DocGuideShape guide = m_guidesDoc.getGuide();
    		

    		// 初始化DocRegistry
    		DocRegistry.init();
    		
            // 根据文档名称，获取初始化数据结构的注册表DocRegistry的文档对象
            HistoryDocument m_historyDoc = (HistoryDocument) (DocRegistry.get(HistoryDocument.PREFIX + "_"+ canvasAreaContainer.hashCode()));
           
            DocShape m_docShape = m_historyDoc.getShape();
            
            // 删除辅助画图面板
            CanvasPanel panel = canvasAreaContainer.getSelectedCanvasPanel();
      		// A selected guide panel removes the drawings for its guide id and returns at once,
      		// skipping the document refreshes below.
      		if (panel instanceof GuidesPanel)
    		{
    			// 根据当前选中的指标删除对象-完整版
        		GuidesPanel vpanel = (GuidesPanel) panel;
        		GuidesParam  guidesParam = vpanel.getGuidesDataType().getGuidesParam();
        		canvasAreaContainer.delAnalyzePicture(guidesParam.getGuideID());
        		
        		return;
    		}
            
            // Any panel that is neither a guide panel nor a chart panel ends the action here.
            if (!(panel instanceof ChartPanel))   return;
			ChartPanel chartPanel = (ChartPanel)panel;
              
            // 根据当前选中的指标删除对象-完整版
            // 获得指标参数
			GuidesParam guidesParam = chartPanel.getSelectedGuidesLineType();
			// A chart panel with no selected guide line deletes no drawings but still reaches the
			// refresh steps.
			if(guidesParam!=null )
			canvasAreaContainer.delAnalyzePicture(guidesParam.getGuideID());
         
    		if (guide != null && guide.isValid()) 
    		{
    			// The guide's value is written to the document and the entry is then cleared,
    			// followed by a redraw of the visible guide data.
    			m_guidesDoc.setGuide(guide.getValue());
    			m_guidesDoc.setGuide(null);
    			
    			// 刷洗辅助线画面的显示区域内的数据
    			canvasAreaContainer.canvasGUIDataRefresh();
    		}
    		
            // 恢复分析画线
    		if (m_docShape != null  && m_docShape.isValid())    			
    		{
    			// Same sequence for the analysis shape of the history document.
    			m_historyDoc.setShape(m_docShape.getValue());
    			m_historyDoc.setShape(null);
    			
    			// 刷洗分析画线画面的显示区域内的数据
    			canvasAreaContainer.canvasGUIDataRefresh();
    		}
		}
	}
