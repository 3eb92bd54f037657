/*
 * Caches the data series for each parameter of a bound store and recomputes a weighted trend when
 * data arrives or a parameter goes away. Binding adds a forwarder as a store listener and makes
 * one cache subscription per current parameter. Each subscriber passes loaded data to storeData,
 * which caches it and calls recompute. recompute runs the calculator only once every store key has
 * data, then pushes the result to the trend listeners. dispose cancels the subscriptions and also
 * resets the shared store.
 */
package allone.wrtc.datastore.trendjudge;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

import unnamed.DataPoint;
import unnamed.GuidesCacheHolder;
import unnamed.GuidesListener;
import unnamed.GuidesSource;

/**
 * 実際のトレンド量を算出するクラスで、内部にリモートからとストアしたデータを保持し、
 * 再計算を行う。トレンドパラメータにのみバインドされる。
 * 
 *
 */
public abstract class AbstractTrend implements GuidesSource {
	/**
	 * Maps a guide ID to the last DataPoint array stored for it. These keys match the store's
	 * keys, since the store also keys its params by guide ID.
	 */
	ConcurrentHashMap dataCache;
	private GuideTrendParamStore params;
	private GuideTrendParamListener listener;
	ConcurrentHashMap subscriptions;
	private EventListenerList listeners;
	/**
	 * Last result of recompute; null until the calculator has run.
	 */
	private TrendPoint[] trends;
	
	public AbstractTrend(GuideTrendParamStore params) {
		this.params = params;
		reset();
	}
	
	private void reset() {
		dataCache = new ConcurrentHashMap();
		subscriptions = new ConcurrentHashMap();
		listener = new TrendParamForwarder(this);
		listeners = new EventListenerList();
		if(params != null) {
			this.params.removeListener(listener);
			unsubscribeAll();
			bind();
		}
	}
	
	public final DataPoint[] getData(GuidesDataType dataType) {
		return (DataPoint[])dataCache.get(dataType.getGuidesParam().getGuideID());
	}
	
	public abstract TrendCalculator getCalculator();
	
	private void rebind() {
		if(params == null) return;
		params.removeListener(listener);
		unsubscribeAll();
		params.addListener(listener);
		String[] keys = params.getKeys();
		for(int i = 0; i < keys.length; i++) {
			GuideTrendParam param = params.getParam(keys[i]);
			if(param != null) {
				GuidesDataType dataType = param.getGuidesDataType();
				addSubscription(new TrendSubscriber(this, dataType));
			}
		}
	}
	
	private void bind() {
		params.addListener(listener);
		String[] keys = params.getKeys();
		for(int i = 0; i < keys.length; i++) {
			GuideTrendParam param = params.getParam(keys[i]);
			if(param != null) {
				GuidesDataType dataType = param.getGuidesDataType();
				addSubscription(new TrendSubscriber(this, dataType));
			}
		}
	}
	
	/**
	 * The new listener is subscribed before any old listener for the same ID is unsubscribed. It
	 * is then handed whatever the cache holds for that ID, which goes back through storeData and
	 * recompute.
	 */
	void addSubscription(GuidesListener listener) {
		if(listener != null) {
			String id = listener.getDataType().getGuidesParam().getGuideID();
			GuidesListener oldListener = (GuidesListener)subscriptions.get(id);
			subscriptions.put(id, listener);
			GuidesCacheHolder.getInstance().subscribe(listener);
			if(oldListener != null) {
				GuidesCacheHolder.getInstance().unsubscribe(oldListener);
			}
			listener.onDataLoaded(getData(listener.getDataType()));
		}
	}
	
	/**
	 * True only when every key in the store has cached data; with an empty store the loop never
	 * runs and the result is true.
	 */
	public final boolean isRemote() {
		String[] keys = params.getKeys();
		boolean isRemote = true;
		for(int i = 0; i < keys.length; i++) {
			isRemote = isRemote && (dataCache.get(keys[i]) != null);
		}
		return isRemote;
	}
	
	final TrendPoint[] storeData(String id, DataPoint[] dps) {
		synchronized(dataCache) {
			dataCache.put(id, dps);
		}
		return recompute();
	}
	
	/**
	 * Returns null without calling the calculator while any key lacks data, and also returns null
	 * when no calculator is set. Otherwise it saves the result in trends and notifies listeners
	 * before returning it.
	 */
	final TrendPoint[] recompute() {
		TrendCalculator calculator = getCalculator();
		String[] keys = this.params.getKeys();
		boolean isRemote = true;
		for(int i = 0; i < keys.length; i++) {
			isRemote = isRemote && (dataCache.get(keys[i]) != null);
		}
		if(!isRemote) return null;
		if(calculator != null) {
			trends = calculator.calculate(this.params, this);
			notifyListeners(trends);
			return trends;
		}
		return null;
	}
	
	/**
	 * An exception from one listener is printed and the remaining listeners are still notified.
	 */
	private void notifyListeners(TrendPoint[] trends) {
		TrendListener[] listeners = this.listeners.getListeners(TrendListener.class);
		for(int i = 0; i < listeners.length; i++) {
			try {
				listeners[i].onTrendsChanged(trends);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public final TrendPoint[] getTrends() {
		return trends;
	}
	
	/**
	 * A new listener gets the latest result straight away, which is null before the first
	 * computation.
	 */
	public final TrendPoint[] addListener(TrendListener l) {
		if(l != null) {
			GuidesData.addListener(l, TrendListener.class, listeners);
			return getTrends();
		}
		return null;
	}
	
	public final void removeListener(TrendListener l) {
		if(l != null) {
			GuidesData.removeListener(l, TrendListener.class, listeners);
		}
	}
	
	/**
	 * Drops both the subscription and the cached data for the ID, then recomputes from what is
	 * left.
	 */
	TrendPoint[] removeData(String id) {
		if(id != null) {
			GuidesListener listener = (GuidesListener)subscriptions.remove(id);
			if(listener != null) {
				GuidesCacheHolder.getInstance().unsubscribe(listener);
			}
			dataCache.remove(id);
			return recompute();
		}
		return null;
	}
	
	private void unsubscribeAll() {
		GuidesListener[] list = (GuidesListener[])subscriptions.values().toArray(new GuidesListener[0]);
		subscriptions.clear();
		for(int i = 0; i < list.length; i++) {
			GuidesCacheHolder.getInstance().unsubscribe(list[i]);
		}
	}

	/**
	 * Resetting the store clears its params and removes all of its listeners, so this also affects
	 * anything else sharing that store.
	 */
	public final void dispose() {
		unsubscribeAll();
		subscriptions.clear();
		params.removeListener(listener);
		GuidesData.removeAllListeners(TrendListener.class, listeners);
		params.reset();
	}
}
