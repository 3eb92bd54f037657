package allone.wrtc.frame.canvas.chart.pen;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.component.ChartPoint;

/** Pixels of one tick: x and the y of its bid and ask. */
public class TikPoint extends ChartPoint {

	public int bidY;

	public int askY;

	public TikPoint(HistoryData data) {
		super(data);
	}
}
