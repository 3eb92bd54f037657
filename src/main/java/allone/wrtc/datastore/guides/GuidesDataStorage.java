/*
 * Keeps three shared tables: guides by name, all listeners, and one Subscription per distinct
 * GuidesDataType key. The first listener for a key creates a Subscription and registers it with
 * CycleDataCaptain, and removing the last listener for that key unregisters it. Each history
 * change reruns compute and fans the result out to listeners with an equal data type. findGuides
 * prefers the cached result and otherwise computes once from the current history.
 */
package allone.wrtc.datastore.guides;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.cycle.CycleDataCaptain;

/**
 * The indicator engine behind GuidesManager: for each GuidesDataType that has listeners it follows the history of the
 * type's HistoryDataType (CycleDataCaptain), runs the named Guide on every change and hands the GuidesData out.
 */
final class GuidesDataStorage {
	/**
	 * Insertion-ordered; the synchronized wrapper needs an explicit lock for iteration, which
	 * getGuideNames takes.
	 */
	private final Map<String, Guide> guides = Collections.synchronizedMap(new LinkedHashMap<>());
	private final CopyOnWriteArrayList<GuidesListener> listeners = new CopyOnWriteArrayList<>();
	private final ConcurrentHashMap<String, Subscription> subscriptions = new ConcurrentHashMap<>();

	/** One followed GuidesDataType: its history listener and the latest result. */
	private final class Subscription extends AbstractHistoryDataListener {
		final GuidesDataType dataType;
		/**
		 * Latest result; volatile because history callbacks write it while addListener and
		 * findGuides read it without a lock.
		 */
		volatile GuidesData data;

		Subscription(GuidesDataType dataType) {
			super(dataType.getHistoryDataType());
			// Cloned so later edits to the listener's own GuidesDataType cannot change this
			// subscription's parameters.
			this.dataType = dataType.clone();
		}

		public void historyDataChanged(HistoryData[] history, boolean append) {
			GuidesData d = compute(dataType, history);
			// A null result (no guide under the id, or null history) keeps the previous result and
			// notifies no one.
			if (d == null)
				return;
			data = d;
			for (GuidesListener l : listeners)
				if (dataType.equals(l.getDataType()))
					l.onGuidesData(d);
		}
	}

	void addGuide(Guide guide) {
		if (guide != null)
			guides.put(guide.getName(), guide);
	}

	Guide getGuide(String name) {
		return guides.get(name);
	}

	void removeGuide(String name) {
		if (name != null)
			guides.remove(name);
	}

	String[] getGuideNames() {
		synchronized (guides) {
			return guides.keySet().toArray(new String[0]);
		}
	}

	void addListener(GuidesListener listener) {
		GuidesDataType dt = listener == null ? null : listener.getDataType();
		// A listener without a complete data type, or one already registered, is ignored.
		if (dt == null || dt.getHistoryDataType() == null || dt.getGuidesParam() == null || !listeners.addIfAbsent(listener))
			return;
		String key = dt.getGuidesDataTypeKey();
		Subscription s = subscriptions.get(key);
		// The first listener for a key only starts following the history and gets data on the next
		// change; a later listener receives the cached result at once.
		if (s == null) {
			s = new Subscription(dt);
			subscriptions.put(key, s);
			CycleDataCaptain.getInstance().addHistoryDataListener(s);
		} else if (s.data != null)
			listener.onGuidesData(s.data);
	}

	void removeListener(GuidesListener listener) {
		if (listener == null || !listeners.remove(listener))
			return;
		GuidesDataType dt = listener.getDataType();
		// Any remaining listener with an equal data type keeps the subscription alive.
		for (GuidesListener l : listeners)
			if (dt.equals(l.getDataType()))
				return;
		Subscription s = subscriptions.remove(dt.getGuidesDataTypeKey());
		if (s != null)
			CycleDataCaptain.getInstance().removeHistoryDataListener(s);
	}

	GuidesData findGuides(GuidesDataType dt) {
		if (dt == null)
			return null;
		Subscription s = subscriptions.get(dt.getGuidesDataTypeKey());
		if (s != null && s.data != null)
			return s.data;
		HistoryDataType ht = dt.getHistoryDataType();
		// Without a subscription, the result is computed on demand and not cached.
		return ht == null ? null : compute(dt, CycleDataCaptain.getInstance().getHistoryDataArray(ht));
	}

	void clearAll() {
		// Unsubscribes from history first, then tells each listener it was cleared, then drops the
		// listeners and guides.
		for (Subscription s : subscriptions.values())
			CycleDataCaptain.getInstance().removeHistoryDataListener(s);
		subscriptions.clear();
		for (GuidesListener l : listeners)
			l.onCleared();
		listeners.clear();
		guides.clear();
	}

	private GuidesData compute(GuidesDataType dt, HistoryData[] history) {
		// The guide is chosen by the param's id; for example, a param with id MA selects the guide
		// registered under the name MA.
		Guide guide = dt.getGuidesParam() == null ? null : guides.get(dt.getGuidesParam().getGuideID());
		if (guide == null || history == null)
			return null;
		GuidesData d = guide.createData(history, dt.getGuidesParam());
		// A result that lacks history gets the input array attached.
		if (d != null && d.getHistory() == null)
			d.setHistory(history);
		return d;
	}
}
