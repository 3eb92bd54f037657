package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataPoint;

/**
 * The buy/sell rules the indicators' resolvers share. All arrays are newest first (index 0 = the last bar);
 * each bar i is compared with the bar before it (i+1). A signal is 100 (buy), -100 (sell) or 0, one
 * DataPoint per bar that has a bar before it, newest first, its count = the bar's index.
 */
public final class GuideSignals {

	private GuideSignals() {
	}

	/** the values of a line; an empty array when the line is missing */
	public static float[] values(GuidesItem[] items) {
		if (items == null)
			return new float[0];
		float[] v = new float[items.length];
		for (int i = 0; i < items.length; i++)
			v[i] = items[i].getData();
		return v;
	}

	/** a line of one value, n bars long */
	public static float[] level(float value, int n) {
		float[] v = new float[n];
		for (int i = 0; i < n; i++)
			v[i] = value;
		return v;
	}

	/** a field of the bars (0 close, 1 high, 2 low); an empty array when the history is not bars */
	public static float[] prices(HistoryData[] history, int field) {
		if (history == null)
			return new float[0];
		float[] v = new float[history.length];
		for (int i = 0; i < history.length; i++) {
			if (!(history[i] instanceof CycleData))
				return new float[0];
			CycleData bar = (CycleData) history[i];
			v[i] = field == 1 ? bar.getHighPrice() : field == 2 ? bar.getLowPrice() : bar.getClosePrice();
		}
		return v;
	}

	/** 100 where the line rises above the other line, -100 where it falls below it */
	public static DataPoint[] crossing(float[] line, float[] other) {
		int n = Math.min(line.length, other.length);
		double[] signals = new double[Math.max(n - 1, 0)];
		for (int i = n - 2; i >= 0; i--) {
			if (line[i + 1] <= other[i + 1] && line[i] > other[i])
				signals[i] = 100;
			else if (line[i + 1] >= other[i + 1] && line[i] < other[i])
				signals[i] = -100;
		}
		return toPoints(signals);
	}

	/**
	 * 100 where the line rises up through the low level (leaves the oversold zone), -100 where it falls down
	 * through the high level (leaves the overbought zone)
	 */
	public static DataPoint[] leavingZones(float[] line, float low, float high) {
		double[] signals = new double[Math.max(line.length - 1, 0)];
		for (int i = line.length - 2; i >= 0; i--) {
			if (line[i + 1] <= low && line[i] > low)
				signals[i] = 100;
			else if (line[i + 1] >= high && line[i] < high)
				signals[i] = -100;
		}
		return toPoints(signals);
	}

	/** one DataPoint per signal, newest first */
	public static DataPoint[] toPoints(double[] signals) {
		List<DataPoint> points = new ArrayList<DataPoint>(signals.length);
		for (int i = 0; i < signals.length; i++) {
			DataPoint dp = new DataPoint();
			dp.setCount(i);
			dp.setValue(signals[i]);
			points.add(dp);
		}
		return points.toArray(new DataPoint[0]);
	}
}
