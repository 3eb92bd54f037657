/*
 * Replaces one guide's parameters with new ones. If a guides panel is registered under the old ID,
 * it is restyled and registered again under its new ID; otherwise the switch goes to the chart
 * canvas. Either way, the data types of the registered panels are then announced. Nothing happens
 * if either parameter or the chart data type is null.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 切换技术指标图表Style的任务类
 *
 */
final class GuidesPanelSwitchTask implements Runnable{
	
	private CanvasAreaContainer container;
	
	/**
     * 指标参数
     */
	private final GuidesParam guidesParam;
	
	/**
     * 要切换的指标数据Style
     */
	private final GuidesParam newGuidesParam;
	
	GuidesPanelSwitchTask(CanvasAreaContainer container, GuidesParam guidesParam, GuidesParam newGuidesParam){
		this.container = container;
		this.guidesParam = guidesParam;
		this.newGuidesParam = newGuidesParam;
	}

	@Override
	public final void run(){
		if(guidesParam != null && newGuidesParam != null){
			ChartDataTypeParam hisParam = container.getChartDataType();
			if(hisParam != null){
				GuidesDataType type = new GuidesDataType();
				HistoryDataType hisType = new HistoryDataType(hisParam.getInstrument().getInstrument(), hisParam.getCycle(), hisParam.isBid());
				type.setHisDataType(hisType);
				type.setGuidesParam(guidesParam);
				// Removing rather than getting takes the old ID out of the map, so the put below
				// under the new ID leaves no entry behind for the old one.
				GuidesPanel panel = (GuidesPanel) container.guidesPanelMap.remove(guidesParam.getGuideID());
				if(panel != null){
					type.setGuidesParam(newGuidesParam);
					panel.switchGuidesDataStyle(type, hisParam.getInstrument());
					container.guidesPanelMap.put(panel.getGuidesDataType().getGuidesParam().getGuideID(), panel);
					panel.canvasGUIDataRefresh();
				}else{
					// With no panel under the old ID, the switch is passed to the chart canvas
					// instead.
					container.chartPanel.getChartCanvas().switchGuides(newGuidesParam);
				}
				ArrayList guidesDataTypes = new ArrayList();
				Iterator iter = container.guidesPanelMap.values().iterator();
				while(iter.hasNext()){
					GuidesPanel gui = (GuidesPanel) iter.next();
					if(gui.getGuidesDataType()!=null){
						guidesDataTypes.add(gui.getGuidesDataType());
					}
				}
				container._eventSpeaker.fireGuidesChanged((GuidesDataType[]) guidesDataTypes.toArray(new GuidesDataType[0]));
			}
		}
	}
	
}
