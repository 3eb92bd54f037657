/*
 * Pairs a guide data type with a weight, 1.0 by default, which the calculator uses to weight that
 * type's series. A clone copies the data type too. Equality needs both type and weight to match,
 * while the hash uses only the type.
 */
package allone.wrtc.datastore.trendjudge;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.io.Serializable;

/**
 * データ種類+重み(トレンド作成用)
 * 
 *
 */
public class GuideTrendParam implements Serializable, Cloneable {
	private static final long serialVersionUID = -9200322562876381646L;
	private GuidesDataType dataType;
	private double weight = 1.0;
	
	public GuideTrendParam(GuidesDataType dataType, double weight) {
		this.dataType = dataType;
		this.weight = weight;
	}
	
	public GuidesDataType getGuidesDataType() {
		return dataType;
	}
	
	public double getWeight() {
		return weight;
	}
	
	/**
	 * If super.clone fails, a new instance is built from a cloned type and the same weight.
	 */
	public Object clone() {
		try {
			GuideTrendParam param = (GuideTrendParam)super.clone();
			param.dataType = dataType.clone();
			return param;
		} 
		catch(Exception e) {
			e.printStackTrace();
			return new GuideTrendParam(getGuidesDataType().clone(), getWeight());
		}
	}
	
	public final boolean equals(Object o) {
		if(o instanceof GuideTrendParam) {
			GuideTrendParam p = (GuideTrendParam)o;
			return (p.getGuidesDataType().equals(this.getGuidesDataType()) 
					&& p.getWeight() == getWeight());
		}
		return false;
	}
	
	public final int hashCode() {
		return dataType.hashCode();
	}
}
