/*
 * Shared event broker that forwards every listener and type call to one EventDispatcher. Posting
 * an event initializes the dispatcher on first use, then dispatches the event.
 */
package unnamed;

public final class EventBus implements EventBroker
{
	private static final EventBus instance = new EventBus();
	private EventDispatcher dispatcher;
	/**
	 * Guards dispatcher.init so that it runs once, on the first post rather than at construction.
	 */
	private boolean initialized;

	public EventBus() {
		initialized = false;
		dispatcher = new EventDispatcher();
	}

	public static EventBus getInstance() {
		return instance;
	}

	public static EventBroker getBroker() {
		return instance;
	}

	/**
	 * Rechecks the flag under the lock, so two threads posting at once still call init a single
	 * time.
	 */
	private synchronized void initOnce() {
		if (initialized) return;
		dispatcher.init();
		initialized = true;
	}

	private void reset() {
		dispatcher.reset();
	}

	@Override
	public final void addListener(final EventType type, final String name) {
		dispatcher.addListener(type, name);
	}

	@Override
	public final void removeListener(final EventType type, final String name) {
		dispatcher.removeListener(type, name);
	}

	@Override
	public final void removeListener(final EventType type) {
		dispatcher.removeListener(type);
	}

	/**
	 * Same effect as addListener.
	 */
	@Override
	public final void subscribe(final EventType type, final String name) {
		dispatcher.addListener(type, name);
	}

	public final void publish(final NotifyEvent evt) {
		post(evt);
	}

	@Override
	public final void addType(final EventType type) {
		dispatcher.addType(type);
	}

	@Override
	public final void post(final NotifyEvent evt) {
		// The unlocked check avoids taking the lock once initialization has happened.
		if (!initialized) initOnce();
		dispatcher.dispatch(evt);
	}
}
