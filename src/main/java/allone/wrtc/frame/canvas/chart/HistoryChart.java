package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;

/** A chart view that has history bars: the bar at an index (newest first). */
public interface HistoryChart {
	HistoryData getHistoryDataAt(int index);
}
