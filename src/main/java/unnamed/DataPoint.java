/*
 * Mutable holder for one point with a double value, an int count and a Date; only the value getter
 * and the value and count setters are public.
 */
package unnamed;

import java.util.Date;

/**
 * Generic 2d plane data point
 *
 */
public final class DataPoint {

	private double value;
	private int count;
	private Date time;
	
	public final double getValue() {
		return value;
	}

	public final void setValue(double value) {
		this.value = value;
	}

	private int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	private Date getTime() {
		return time;
	}

	private void setTime(Date time) {
		this.time = time;
	}
	
}
