package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.cycle.CycleDataCaptain;

public class ChartPanel$HisDataListenerForChartPanel extends
		AbstractHistoryDataListener {
	private static final long serialVersionUID = -8727274923231790054L;
	final ChartPanel chartPanel;

	public ChartPanel$HisDataListenerForChartPanel(ChartPanel chartPanel,
			HistoryDataType type) {
		super(type);
		this.chartPanel = chartPanel;
	}

	@Override
	public void historyDataChanged(HistoryData[] hisDatas, boolean fullUpdate) {
		HistoryDataType type =getHistoryDataType();
		// 317: time-share data cycle
		if (type.getDataCycle() == 317)
			hisDatas = fixTimeShareHisData(hisDatas);
		try
		{
			this.chartPanel.canvasContainer.recHisData(hisDatas);
		}
		catch(Exception e)
		{
			CycleDataCaptain.getInstance().removeHistoryDataListener(chartPanel.getHisDataListener());
		}
	}
	
	//处理分时模式时的数据，目前只输出前几条数据的时间
	private HistoryData[] fixTimeShareHisData(HistoryData[] datas)
	{
		if (datas !=null && datas.length > 3)
		{
			System.out.println(datas[0].getDataTime());
			System.out.println(datas[1].getDataTime());
			System.out.println(datas[2].getDataTime());
			System.out.println(datas[3].getDataTime());
		}
		return datas;
	}
}
