/*
 * Contract of the main chart view's editing actions: changing the data source, adding or removing
 * drawing-tool shapes and indicator lines, and setting the history line pen. It adds these to
 * CanvasControl, and CanvasHost extends it for the container.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.pen.HistoryDataLinePen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

public interface ChartOperations extends CanvasControl{
	/**
	 * 切换图表数据源
	 * @param chartDataTypeParam
	 */
	public void switchChartDataType(ChartDataTypeParam chartDataTypeParam);
	/**
	 * 加入分析图形
	 * @param analyzeShape
	 */
	public void addAnalyzeShape(AnalyzeShape analyzeShape);
	/**
	 * 删除选定的分析图形
	 */
	public void delSelectedAnalyzeShape();
	
	/**
	 * Sets the pen that draws the history price line of the chart.
	 */
	public void setHisLinePen(HistoryDataLinePen chartDataLinePen);
	/**
	 * 加入指标图
	 * @param guidesParam
	 */
	public void addGuidesDataLine(GuidePenParam guidesParam);
	/**
	 * 删除指定的指标线型
	 */
	public void delGuidesLine(String guidesID);
	/**
	 * 删除指定的分析图形
	 * @param picType
	 */
	public void delAnalyzePicture(String picType);
}
