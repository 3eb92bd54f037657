/*
 * Holds an indicator id and its named numeric parameters in insertion order, with int values
 * stored widened to Double. Equality needs the same id (a null id compares as the text null) and
 * equal maps. Map equality ignores order, but toString, and so the GuidesDataType key, follows
 * insertion order.
 */
package allone.wrtc.datastore.guides;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** An indicator's id and its named parameters. */
public class GuidesParam implements Serializable, Cloneable {
	private static final long serialVersionUID = -8836530734407611410L;
	private final String guideID;
	private LinkedHashMap<String, Double> params = new LinkedHashMap<>();

	public GuidesParam(String guideID) {
		this.guideID = guideID;
	}

	public String getGuideID() {
		return guideID;
	}

	public Double getParam(String key) {
		return params.get(key);
	}

	public void setParam(String key, double value) {
		params.put(key, value);
	}

	public void setParam(String key, int value) {
		params.put(key, (double) value);
	}

	public String[] getAllParamKey() {
		return params.keySet().toArray(new String[0]);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GuidesParam && String.valueOf(guideID).equals(String.valueOf(((GuidesParam) o).guideID))
				&& params.equals(((GuidesParam) o).params);
	}

	@Override
	public int hashCode() {
		return String.valueOf(guideID).hashCode() * 31 + params.hashCode();
	}

	@Override
	public String toString() {
		// For example, id MA with n set to 5 prints as MA{n=5.0}.
		return guideID + params;
	}

	@Override
	public GuidesParam clone() {
		try {
			GuidesParam p = (GuidesParam) super.clone();
			// Copies the map so the clone's parameters change independently; the Double values
			// themselves are immutable.
			p.params = new LinkedHashMap<>(params);
			return p;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
