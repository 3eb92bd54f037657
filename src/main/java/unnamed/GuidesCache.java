/*
 * Caches resolved DataPoint arrays per guide data type and pushes them to subscribed
 * GuidesListener objects. A resolver must be registered for a guide ID before subscribe, which
 * otherwise returns silently. The first subscriber for a data type key attaches a
 * GuidesLoadCallback to GuidesManager, whose deliveries pass through storeAndNotify, the matching
 * resolver and dataByType, and then reach every listener of that type. Later subscribers get
 * stored data directly or call findGuides themselves. Removing the last listener of a type drops
 * its data and loader; clear drops everything.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataListener;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

/**
 * Fetch back data from wrtc, and resolve it locally
 * 
 *
 */
public final class GuidesCache implements GuidesSource {

	/**
	 * Raw maps: resolvers holds GuidesResolver by guide ID, and dataByType and loaders hold
	 * DataPoint[] and GuidesLoadCallback by data type key.
	 */
	private ConcurrentHashMap resolvers;
	private ConcurrentHashMap dataByType;
	private ConcurrentHashMap loaders;
	private EventListenerList listeners;
	
	public GuidesCache() {
		resolvers = new ConcurrentHashMap<>();
		dataByType = new ConcurrentHashMap<>();
		loaders = new ConcurrentHashMap<>();
		listeners = new EventListenerList();
	}

	public final void register(GuidesResolver resolver) {
		synchronized (resolvers) {
			resolvers.put(resolver.getGuideId(), resolver);
		}
	}

	public final void unregister(String guideId) {
		synchronized (resolvers) {
			resolvers.remove(guideId);
		}
	}

	private GuidesResolver findResolver(String guideId) {
		synchronized (resolvers) {
			return (GuidesResolver) resolvers.get(guideId);
		}
	}

	/**
	 * Will fire a load task for listener, a resolver for its guide should already be registered
	 */
	public final void subscribe(GuidesListener listener) {
		if(listener == null)
			return;
		GuidesDataType dt = listener.getDataType();
		String guideID = dt.getGuidesParam().getGuideID();
		boolean supported;
		synchronized (resolvers) {
			supported = resolvers.containsKey(guideID);
		}
		if(!supported) { //guideID not supported!
			return;
		}
		if(!GuidesData.addListener(listener, GuidesListener.class, listeners))
			return; 
		// Loaders are keyed by getGuidesDataTypeKey(), so data types with the same key share one
		// loader and one stored array.
		if (loaders.containsKey(dt.getGuidesDataTypeKey())) { //Loader for this data type is already registered
			if(!hasData(dt)) { //No data stored yet, fetch it and notify
				storeAndNotify(dt, GuidesManager.getInstance().findGuides(dt));
				return;
			}
			listener.onDataLoaded(getData(dt)); //Data has been retrieved, return it
		} else { //No loader yet, fire load task
			GuidesLoadCallback loader = new GuidesLoadCallback(this, dt);
			// If addListener throws, the exception is only printed and the key stays in loaders,
			// so later subscribers for this type take the branch above instead of retrying the
			// attach.
			loaders.put(dt.getGuidesDataTypeKey(), loader);
			try {
				GuidesManager.getInstance().addListener(loader);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private DataPoint[] resolve(GuidesData data) {
		// A null result here makes storeAndNotify store and notify nothing.
		if(data == null)
			return null;
		GuidesResolver resolver;
		synchronized (resolvers) {
			resolver = (GuidesResolver) 
					resolvers.get(data.param.clone().getGuideID());
		}
		return resolver.resolve(data);
	}

	private boolean hasData(GuidesDataType dt) {
		String dtKey = dt.getGuidesDataTypeKey();
		synchronized (dataByType) {
			return dataByType.containsKey(dtKey);
		}
	}

	@Override
	public final DataPoint[] getData(GuidesDataType dt) {
		String dtKey = dt.getGuidesDataTypeKey();
		synchronized (dataByType) {
			return (DataPoint[]) dataByType.get(dtKey);
		}
	}
	
	public final boolean isRemote() {
		return false;
	}

	/**
	 * Remove loader(if exist) on last listener removed 
	 */
	public final void unsubscribe(GuidesListener listener) {
		if(listener == null)
			return;
		// Only a listener that is actually subscribed triggers cleanup, and data and loader go
		// only when no remaining listener has an equal data type.
		if (GuidesData.containsListener(listener, GuidesListener.class, listeners)) {
			GuidesData.removeListener(listener, GuidesListener.class, listeners);
			GuidesDataType dt = listener.getDataType();
			if(!hasListener(dt)) {
				String dtKey = dt.getGuidesDataTypeKey();
				synchronized (dataByType) {
					dataByType.remove(dtKey);
				}
				// Removing the key from loaders means a later subscribe for this type takes the
				// no-loader branch and attaches a fresh loader.
				GuidesDataListener glistener = (GuidesDataListener) loaders.remove(dtKey);
				GuidesManager.getInstance().removeListener(glistener);
			}
		}
	}

	private boolean hasListener(GuidesDataType dt) {
		if(dt == null)
			return false;
		for (GuidesListener l : listeners.getListeners(GuidesListener.class)) {
			if(dt.equals(l.getDataType()))
				return true;
		}
		return false;
	}

	/**
	 * Store data to dataByType
	 * And notify!
	 */
	void storeAndNotify(GuidesDataType dt, GuidesData gdata) {
		// Null data, or a resolver returning null, leaves the stored array and the listeners
		// untouched.
		if (gdata != null) {
			DataPoint[] pts = resolve(gdata);
			if(pts != null) {
				String dtKey = dt.getGuidesDataTypeKey();
				synchronized (dataByType) {
					dataByType.put(dtKey, pts);
				}
				notifyListeners(dt, pts);
			}
		}
	}

	/**
	 * Notify data load complete to all listeners whose data type is dt
	 */
	private void notifyListeners(GuidesDataType dt, DataPoint[] pts) {
		if(dt == null)
			return;
		// Each onDataLoaded call runs in its own try, so one failing listener does not stop the
		// others from being notified.
		for (GuidesListener l : listeners.getListeners(GuidesListener.class)) {
			if(dt.equals(l.getDataType())) {
				try {
					l.onDataLoaded(pts);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final void clear() {
		// Loaders are detached from GuidesManager first, then all maps are emptied; after this,
		// subscribe returns early until resolvers are registered again.
		for (Object gListener : loaders.values()) {
			GuidesManager.getInstance().removeListener((GuidesLoadCallback) gListener);
		}
		GuidesData.removeAllListeners(GuidesListener.class, listeners);
		synchronized (dataByType) {
			dataByType.clear();
		}
		synchronized (resolvers) {
			resolvers.clear();
		}
		synchronized (loaders) {
			loaders.clear();
		}
	}

	private void reset() {
		resolvers = new ConcurrentHashMap<>();
		dataByType = new ConcurrentHashMap<>();
		loaders = new ConcurrentHashMap<>();
		listeners = new EventListenerList();
	}

}
