/*
 * Keeps trend parameters keyed by the guide ID of their data type and tells registered listeners
 * about each addition, change and removal. putParam stores a clone and picks the event by
 * comparing it with the entry it replaces. removeAll removes params key by key so that each
 * removal is announced, while reset clears everything silently and drops all listeners. getId
 * gives the identity used to register the store.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

import allone.wrtc.datastore.guides.GuidesData;

public final class GuideTrendParamStore {
	private ConcurrentHashMap params;
	private EventListenerList listeners = new EventListenerList();
	
	public GuideTrendParamStore() {
		params = new ConcurrentHashMap();
	}
	
	/**
	 * The class does not override hashCode, so the ID is the object's identity hash written as a
	 * decimal string.
	 */
	public final String getId() {
		return hashCode() + "";
	}
	
	public final GuideTrendParam getParam(String key) {
		return (GuideTrendParam)params.get(key);
	}
	
	public final GuideTrendParam[] getParams() {
		return (GuideTrendParam[])params.values().toArray(new GuideTrendParam[0]);
	}
	
	public final String[] getKeys() {
		return (String[])params.keySet().toArray(new String[0]);
	}
	
	public final boolean containsParam(String key) {
		synchronized(params) {
			return params.containsKey(key);
		}
	}
	
	/**
	 * Returns true for any non-null param. It fires added when the ID is new, changed when the
	 * stored param differs in type or weight, and nothing when the new param equals the old one.
	 */
	public final boolean putParam(GuideTrendParam param) {
		if(param == null) return false;
		param = (GuideTrendParam)param.clone();
		GuideTrendParam old = (GuideTrendParam)params.get(param.getGuidesDataType().getGuidesParam().getGuideID());
		params.put(param.getGuidesDataType().getGuidesParam().getGuideID(), param);
		if(old == null) {
			fireAdded(param);
			return true;
		}
		if(!old.equals(param)) {
			fireChanged(old, param);
			return true;
		}
		return true;
	}
	
	private boolean removeParam(String key) {
		if(key == null) return false;
		GuideTrendParam old = (GuideTrendParam)params.remove(key);
		if(old != null) {
			fireRemoved(old);
			return true;
		}
		return false;
	}
	
	public final void removeAll() {
		String[] keys = getKeys();
		for(int i = 0; i < keys.length; i++) {
			this.removeParam(keys[i]);
		}
	}
	
	public final void addListener(GuideTrendParamListener l) {
		GuidesData.addListener(l, GuideTrendParamListener.class, listeners);
	}
	
	public final void removeListener(GuideTrendParamListener l) {
		GuidesData.removeListener(l, GuideTrendParamListener.class, listeners);
	}
	
	private void fireAdded(GuideTrendParam param) {
		GuideTrendParamListener[] list = listeners.getListeners(GuideTrendParamListener.class);
		for(int i = 0; i < list.length; i++) {
			try {
				list[i].onAdded(param);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void fireChanged(GuideTrendParam param, GuideTrendParam newParam) {
		GuideTrendParamListener[] list = listeners.getListeners(GuideTrendParamListener.class);
		for(int i = 0; i < list.length; i++) {
			try {
				list[i].onChanged(param, newParam);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void fireRemoved(GuideTrendParam param) {
		GuideTrendParamListener[] list = listeners.getListeners(GuideTrendParamListener.class);
		for(int i = 0; i < list.length; i++) {
			try {
				list[i].onRemoved(param);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * No removed events are fired here, unlike removeAll.
	 */
	public final void reset() {
		params.clear();
		GuidesData.removeAllListeners(GuideTrendParamListener.class, listeners);
	}
}
