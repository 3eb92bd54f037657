package unnamed;

import java.util.EventListener;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

/** Told when the data type (instrument, cycle, bid/ask) of a chart changes. */
public interface ChartDataListener extends EventListener {
	void onChartData(ChartDataTypeParam param);
}
