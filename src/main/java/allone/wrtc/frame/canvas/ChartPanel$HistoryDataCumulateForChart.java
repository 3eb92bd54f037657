package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;

public class ChartPanel$HistoryDataCumulateForChart implements HistoryDataCumulateListener{
	private static final long serialVersionUID = -1959158733624387153L;
	
	final ChartPanel chartPanel;
	protected ChartPanel$HistoryDataCumulateForChart(ChartPanel chartPanel){
		this.chartPanel = chartPanel;
	}
	public HistoryDataType getHistoryDataType()
	{
		return chartPanel.getHisDataType();
	}
	
	public void newHistoryDataCreated(HistoryData newData) {
		//当产生新历史数据的时候，所有旧的分析图形都将被删除
		((ChartCanvas2)chartPanel.canvas).clearAnalyzeShapes();
	}
}
