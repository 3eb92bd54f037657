/*
 * Common base for ticks and bars: an instrument plus a long time stamp, with each subclass
 * deciding validity. clone gives a shallow field copy, so the instrument string is shared while
 * dataTime can later be changed independently.
 */
package allone.wrtc.datastore.comm;

import java.io.Serializable;

public abstract class HistoryData implements Serializable, Cloneable {
	private static final long serialVersionUID = 3120877512364471085L;
	private String instrument;
	private long dataTime;

	protected HistoryData(String instrument, long dataTime) {
		this.instrument = instrument;
		this.dataTime = dataTime;
	}

	public String getInstrument() {
		return instrument;
	}

	public long getDataTime() {
		return dataTime;
	}

	public void setDataTime(long dataTime) {
		this.dataTime = dataTime;
	}

	public abstract boolean isValid();

	@Override
	public HistoryData clone() {
		try {
			return (HistoryData) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
