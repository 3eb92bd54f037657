/*
 * Listeners are EventType objects kept in two places: per event name, and in allNames for every
 * event. dispatch only queues the event, and the worker started by init takes events in order, so
 * events posted before init wait in the queue. Delivery copies the targets under the lock and
 * calls them outside it, so a listener can add or remove listeners while it handles an event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/** Delivers posted events on one worker thread to the listeners of the event's name and to those of every name. */
public final class EventDispatcher {
	private final HashMap listenersByName = new HashMap();
	private final ArrayList allNames = new ArrayList();
	private final LinkedBlockingQueue queue = new LinkedBlockingQueue();
	private Thread worker;

	public final synchronized void init() {
		// Repeated calls start no second worker.
		if (worker != null) return;
		worker = new Thread("EventDispatcher") {
			@Override
			public void run() {
				while (true) {
					try {
						deliver((NotifyEvent) queue.take());
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// As a daemon, the worker does not keep the JVM running at exit.
		worker.setDaemon(true);
		worker.start();
	}

	/**
	 * Drops the queued events and all listeners; an event the worker has already taken still goes
	 * to the targets it copied.
	 */
	public final void reset() {
		queue.clear();
		synchronized (this) {
			listenersByName.clear();
			allNames.clear();
		}
	}

	public final synchronized void addListener(EventType type, String name) {
		ArrayList list = (ArrayList) listenersByName.get(name);
		if (list == null) listenersByName.put(name, list = new ArrayList());
		// Adding the same type twice under one name keeps one entry.
		if (!list.contains(type)) list.add(type);
	}

	public final synchronized void removeListener(EventType type, String name) {
		ArrayList list = (ArrayList) listenersByName.get(name);
		if (list != null) list.remove(type);
	}

	public final synchronized void removeListener(EventType type) {
		for (Iterator it = listenersByName.values().iterator(); it.hasNext();)
			((ArrayList) it.next()).remove(type);
		allNames.remove(type);
	}

	public final synchronized void addType(EventType type) {
		if (!allNames.contains(type)) allNames.add(type);
	}

	public final void dispatch(NotifyEvent evt) {
		queue.add(evt);
	}

	private void deliver(NotifyEvent evt) {
		ArrayList targets;
		synchronized (this) {
			// Listeners for every name come first, then those for this name; a type in both lists
			// is called twice.
			targets = new ArrayList(allNames);
			ArrayList list = (ArrayList) listenersByName.get(evt.getName());
			if (list != null) targets.addAll(list);
		}
		for (int i = 0; i < targets.size(); i++) {
			// A failing listener is logged, and the remaining targets still get the event.
			try {
				((EventType) targets.get(i)).onStationEvent(evt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
