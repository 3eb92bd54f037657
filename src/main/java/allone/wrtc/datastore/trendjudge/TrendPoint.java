/*
 * One point of a computed trend. The calculator sets the value and the position, which is the
 * sample index. Index and time have only private accessors, so outside code always reads the index
 * as zero.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.Date;

public final class TrendPoint {
	private static int TYPE_ONE = 1;
	private static int TYPE_TWO = 2;
	private static int TYPE_THREE = 3;
	private double value;
	private Date time;
	private int index;
	private int position;
	
	public final double getValue() {
		return value;
	}
	public final void setValue(double value) {
		this.value = value;
	}
	public final int getIndex() {
		return index;
	}
	private void setIndex(int index) {
		this.index = index;
	}
	public final int getPosition() {
		return position;
	}
	public final void setPosition(int position) {
		this.position = position;
	}
	private Date getTime() {
		return time;
	}
	private void setTime(Date time) {
		this.time = time;
	}
}
