/*
 * Keeps StatusListener registrations in a Swing EventListenerList. fireStatusChanged passes the
 * same flag to each listener's onStatusChanged, in the order getListeners returns, on the caller's
 * thread.
 */
package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.event.EventListenerList;

/**
 * Notifies registered listeners of a status change.
 */
public final class SignStatusNotifier {

	private EventListenerList listeners;

	public SignStatusNotifier() {

		listeners = new EventListenerList();
	}

	public final void addStatusListener(StatusListener listener) {

		listeners.add(StatusListener.class, listener);
	}

	public final void fireStatusChanged(boolean status) {

		StatusListener[] listener_array = listeners.getListeners(StatusListener.class);
		for (StatusListener listener : listener_array) {
			listener.onStatusChanged(status);
		}
	}
}
