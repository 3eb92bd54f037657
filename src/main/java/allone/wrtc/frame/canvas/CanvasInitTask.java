/*
 * Binds a CanvasAreaContainer to a ChartPanel once, guarded by the container's inited flag, so
 * later runs do nothing.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.GuidesDocument;
import allone.wrtc.frame.canvas.doc.HistoryDocument;

/**
 * 初始化各画布的任务类
 *
 */
final class CanvasInitTask implements Runnable{
	
	private CanvasAreaContainer container;
	
	private final ChartPanel panel;
	
	CanvasInitTask(CanvasAreaContainer container, ChartPanel panel){
		this.container = container;
		this.panel = panel;
	}

	@Override
	public final void run() {
		if(!container.inited){
			// Detaches the container's listeners from any previously bound chart panel before the
			// new one replaces it.
			if(container.chartPanel != null){
				container.removeHisDataListenerFromCycleDataCaptain();
				container.chartPanel.canvas.viewState.removeListener(container);//从监听器中删除本容器
			}
			container.chartPanel = panel;
			container.templateCaptain = panel.getTemplateCaptain();
			if(container.chartPanel != null){
				container.initComponent();//初始化与chartPanel相关的组件
				container.chartPanel.canvas.viewState.addListener(container);//把本容器加入监听器
			}
			container.resetLayout();
			container.initWrtcCanvas();
			
			//设置图表面板的Key
			String key = "_" + container.hashCode();
			panel.setKey(key);
			
			// 注册历史文档和指标文档
			DocRegistry.getInstance().register(HistoryDocument.PREFIX + key, new HistoryDocument(container));
			DocRegistry.getInstance().register(GuidesDocument.PREFIX + key, new GuidesDocument(container));
			
			container.addMouseListenerToChartPanel();
			// Set last, so an exception in an earlier step leaves the container marked as not
			// initialised.
			container.inited = true;
		}
	}
	
}
