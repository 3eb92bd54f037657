package allone.wrtc.frame.component;

import allone.wrtc.datastore.comm.HistoryData;

/** A drawn bar or tick of a chart: its history data, its x pixel and whether the data is valid. */
public class ChartPoint {

	public int x;

	public boolean valid = true;

	private final HistoryData history;

	public ChartPoint(HistoryData history) {
		this.history = history;
	}

	public HistoryData getHistory() {
		return history;
	}
}
