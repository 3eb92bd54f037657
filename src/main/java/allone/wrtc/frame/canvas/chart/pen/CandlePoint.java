package allone.wrtc.frame.canvas.chart.pen;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.component.ChartPoint;

/** Pixels of one bar: x and the y of its open, high, low and close. */
public class CandlePoint extends ChartPoint {

	public int openY;

	public int highY;

	public int lowY;

	public int closeY;

	public CandlePoint(HistoryData data) {
		super(data);
	}
}
