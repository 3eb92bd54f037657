/*
 * Switches an initialised container to a new chart data type and skips a null or unchanged one.
 * The old history, quote and load-progress listeners are removed first. The chart panel and each
 * guides panel are then moved to the new instrument and cycle, and the listeners are added again,
 * so none stays bound to the old data.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

/**
 * 切换图表数据类型的任务类 
 *
 */
final class ChartDataTypeSwitchTask implements Runnable{
	
	private CanvasAreaContainer container;
	
	private final ChartDataTypeParam param;
	
	ChartDataTypeSwitchTask(CanvasAreaContainer container, ChartDataTypeParam param){
		this.container = container;
		this.param = param;
	}
	
	@Override
	public final void run() {
		if(container.inited && param != null && !param.equals(container.hisDataType)){
			// 先移除旧的监听器
			container.removeHisDataListenerFromCycleDataCaptain();
			
			container.removeQuoteChangeListenerToOrigDataCaptain();
			
			if(container.hisOfferStautsListener != null){
				CycleDataCaptain.getInstance().removeHistoryDataLoadProgressListener(container.hisOfferStautsListener);
			}
			// Clears the coordinate panel's labels, which were computed for the old data.
			container.coorPanel.updateGriddingCoorVParam(null);
			
			container.hisOfferStautsListener = container.new HisDataOfferStatusListenerForCanvasContainer(
					new HistoryDataType(param.getInstrument().getInstrument(), param.getCycle(), param.isBid()));
			CycleDataCaptain.getInstance().addHistoryDataLoadProgressListener(container.hisOfferStautsListener);
			
			container.chartPanel.switchChartDataType(param);
			
			ChartDataTypeParam old = container.hisDataType;
			container.hisDataType = param;
			
			// Layout is rebuilt only when the cycle changes; on the first switch, old is null, and
			// a new instrument with the same cycle keeps the panes.
			if(old != null){
				int oldCy = old.getCycle();
				if(oldCy != param.getCycle()) container.resetLayout();
			}
			Instrument inst = container.chartPanel.getChartDataType().getInstrument();
			// 下面做技术指标等的切换
			container.guidesPanelMap.clear();
			for(int j = 0; j < container.guidesPanelList.size(); j++){
				GuidesDataType type  = ((GuidesPanel) container.guidesPanelList.get(j)).getGuidesDataType();
				type.setHisDataType(new HistoryDataType(param.getInstrument().getInstrument(), param.getCycle(), param.isBid()));
				((GuidesPanel) container.guidesPanelList.get(j)).switchGuidesDataStyle(type, inst);
				container.guidesPanelMap.put(type.getGuidesParam().getGuideID(), (GuidesPanel) container.guidesPanelList.get(j));
			}
			
			// 添加监听器
			container.addHisDataListenerToCycleDataCaptain();
			container.addAllGuidesPanelDataListener();
			
			container.addQuoteChangeListenerToOrigDataCaptain();
			
			// 非模板画布只在第一次切换时应用选中的模板
			if(!container.setDefault && !container.isTemplateCanvas){
				container.resetTemplete(container.templateCaptain.getSelectedTemplate());
				container.setDefault = true;
			}	
		}
	}

}
