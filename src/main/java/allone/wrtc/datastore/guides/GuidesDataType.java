/*
 * Pairs a GuidesParam with a HistoryDataType. Identity is the string key built from both, which
 * equals, hashCode and the subscription map in GuidesDataStorage all use. clone deep-copies the
 * param but shares the history type.
 */
package allone.wrtc.datastore.guides;

import java.io.Serializable;

import allone.wrtc.datastore.comm.HistoryDataType;

/** An indicator with its parameters on one instrument's history. */
public class GuidesDataType implements Serializable, Cloneable {
	private static final long serialVersionUID = 4455370968135017650L;
	private GuidesParam guidesParam;
	private HistoryDataType hisDataType;

	public GuidesParam getGuidesParam() {
		return guidesParam;
	}

	public void setGuidesParam(GuidesParam guidesParam) {
		this.guidesParam = guidesParam;
	}

	public HistoryDataType getHistoryDataType() {
		return hisDataType;
	}

	public void setHisDataType(HistoryDataType hisDataType) {
		this.hisDataType = hisDataType;
	}

	public String getGuidesDataTypeKey() {
		// For example, history key EURUSD_301_B with param MA{n=5.0} gives EURUSD_301_B#MA{n=5.0};
		// a missing history type leaves an empty prefix.
		return (hisDataType == null ? "" : hisDataType.getKey()) + "#" + guidesParam;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GuidesDataType && getGuidesDataTypeKey().equals(((GuidesDataType) o).getGuidesDataTypeKey());
	}

	@Override
	public int hashCode() {
		return getGuidesDataTypeKey().hashCode();
	}

	@Override
	public GuidesDataType clone() {
		try {
			GuidesDataType t = (GuidesDataType) super.clone();
			t.guidesParam = guidesParam == null ? null : guidesParam.clone();
			return t;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
