/*
 * Updates the status panel's data labels from the chart: indexChanged looks up the unit in the
 * container's history, and historyChanged passes the record directly.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.datastore.comm.HistoryData;

import unnamed.HistoryListener;

/** 十字线所在的数据单元改变：状态栏显示该单元的开高低收(或分笔的买卖价)及时间 */
final class DataUnitRangeListener implements HistoryListener
{
	private final ChartStatusPanel panel;

	DataUnitRangeListener(ChartStatusPanel panel)
	{
		this.panel = panel;
	}

	public final void indexChanged(int position)
	{
		if (panel.areaContainer == null)
			return;
		HistoryData[] datas = panel.areaContainer.getHistoryDatas();
		// Positions outside the loaded data, or no data at all, leave the labels unchanged.
		if (datas != null && position >= 0 && position < datas.length)
			panel.changeDataLabelValue(datas[position]);
	}

	public final void historyChanged(HistoryData data)
	{
		panel.changeDataLabelValue(data);
	}
}
