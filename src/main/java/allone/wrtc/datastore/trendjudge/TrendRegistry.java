/*
 * Maps each registered store's ID to the trend built for it, and holds the calculator those trends
 * use. Registering creates a trend once per ID. Lookups return null for an unknown ID, and remove
 * or clear dispose trends after taking them out of the map.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 保持している登録系のリスト及び、
 * 全体の算出計算式を保持し、その計算結果を返す
 * 
 *
 */
public final class TrendRegistry {
	private ConcurrentHashMap trends;
	private TrendCalculator calculator;
	
	public TrendRegistry() {
		reset();
	}
	
	private void reset() {
		trends = new ConcurrentHashMap();
	}
	
	public final void setCalculator(TrendCalculator calculator) {
		this.calculator = calculator;
	}
	
	public final TrendCalculator getCalculator() {
		return calculator;
	}
	
	/**
	 * Registering the same store again returns its ID and keeps the existing trend; a null store
	 * gives null.
	 */
	public final String register(GuideTrendParamStore param) {
		if(param != null) {
			if(!trends.containsKey(param.getId())) {
				AbstractTrend trend = new RegistryTrend(this, param);
				trends.putIfAbsent(param.getId(), trend);
			}
			return param.getId();
		}
		return null;
	}
	
	public final TrendPoint[] getTrends(String id) {
		AbstractTrend trend = (AbstractTrend)trends.get(id);
		if(trend == null) return null;
		return trend.getTrends();
	}
	
	public final TrendPoint[] getTrendsAndListen(String id, TrendListener l) {
		AbstractTrend trend = (AbstractTrend)trends.get(id);
		if(trend == null) return null;
		return trend.addListener(l);
	}
	
	public final void removeListener(String id, TrendListener l) {
		AbstractTrend trend = (AbstractTrend)trends.get(id);
		if(trend != null) {
			trend.removeListener(l);
		}
	}
	
	public final void remove(String id) {
		AbstractTrend trend = (AbstractTrend)trends.remove(id);
		if(trend != null) {
			trend.dispose();
		}
	}
	
	/**
	 * The map is snapshotted and cleared before disposing, so lookups made during disposal find
	 * nothing.
	 */
	public final void clear() {
		AbstractTrend[] trendList = (AbstractTrend[])trends.values().toArray(new AbstractTrend[0]);
		trends.clear();
		for(int i = 0; i < trendList.length; i++) {
			trendList[i].dispose();
		}
	}
}
