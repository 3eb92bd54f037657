/*
 * Process-wide singleton that passes trend registration, listener subscription, calculator setup
 * and clearing on to a single TrendRegistry.
 */
package allone.wrtc.datastore.trendjudge;

/**
 * トレンド用データ(トレンドドメインデータ)
 * 
 *
 */
public final class TrendJudge {
	private TrendRegistry registry;
	private static TrendJudge instance;
	/**
	 * Lock for getInstance, so concurrent first calls create only one instance.
	 */
	private static Object lock = new Object();
	
	public static TrendJudge getInstance() {
		synchronized(lock) {
			if(instance == null) 
				instance = new TrendJudge();
		}
		return instance;
	}
	
	private TrendJudge() {
		// Each instance begins with its own new TrendRegistry.
		resetRegistry();
	}
	
	private void resetRegistry() {
		registry = new TrendRegistry();
	}
	
	public final String register(GuideTrendParamStore param) {
		return registry.register(param);
	}
	
	public final void unregister(String id) {
		registry.remove(id);
	}
	
	/**
	 * Fetches the trend points for id and attaches l to the registry in one call.
	 */
	public final TrendPoint[] getTrendsAndListen(String id, TrendListener l) {
		return registry.getTrendsAndListen(id, l);
	}
	
	private void removeListener(String id, TrendListener l) {
		registry.removeListener(id, l);
	}
	
	public final void setCalculator(TrendCalculator calculator) {
		registry.setCalculator(calculator);
	}
	
	private TrendCalculator getCalculator() {
		return registry.getCalculator();
	}
	
	private TrendPoint[] getTrends(String id) {
		return registry.getTrends(id);
	}
	
	private void clear() {
		registry.clear();
	}
	
	/**
	 * Does nothing if getInstance was never called; otherwise clears the registry but keeps the
	 * instance for later calls.
	 */
	public static void releaseAll() {
		if(instance != null) {
			instance.clear();
		}
	}
}
