/*
 * Identifies one series by instrument, cycle and bid or ask side. Equality and hashing both go
 * through getKey, so two types match exactly when their key strings match.
 */
package allone.wrtc.datastore.comm;

import java.io.Serializable;

public class HistoryDataType implements Serializable, Cloneable {
	private static final long serialVersionUID = -2290841733470181623L;
	private final String instrument;
	private final int dataCycle;
	private final boolean bid;

	public HistoryDataType(String instrument, int dataCycle, boolean bid) {
		this.instrument = instrument;
		this.dataCycle = dataCycle;
		this.bid = bid;
	}

	public String getInstruemnt() {
		return instrument;
	}

	public int getDataCycle() {
		return dataCycle;
	}

	public boolean isBid() {
		return bid;
	}

	public String getKey() {
		// For example, instrument EURUSD, cycle 301 and bid give EURUSD_301_B. GuidesDataType
		// builds its own key on top of this one.
		return instrument + "_" + dataCycle + "_" + (bid ? "B" : "A");
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof HistoryDataType && getKey().equals(((HistoryDataType) o).getKey());
	}

	@Override
	public int hashCode() {
		return getKey().hashCode();
	}

	@Override
	public HistoryDataType clone() {
		try {
			return (HistoryDataType) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
