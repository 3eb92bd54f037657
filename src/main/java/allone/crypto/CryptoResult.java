package allone.crypto;

import allone.wrtc.frame.component.ChartPoint;

/**
 * A point of the chart found for a pixel: its index in the drawn points and the point itself
 * (which knows its bar and its x pixel). HistoryDataLinePen.findNearestPoint gives it to the cross line.
 */
public class CryptoResult {

	private final int index;

	private final ChartPoint result;

	public CryptoResult(int index, ChartPoint result) {
		this.index = index;
		this.result = result;
	}

	public int getIndex() {
		return index;
	}

	public ChartPoint getResult() {
		return result;
	}
}
