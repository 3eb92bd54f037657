/*
 * Contract for registering EventType listeners under an event name or for every name, and for
 * posting a NotifyEvent to them.
 */
package unnamed;

public interface EventBroker {
	void addListener(EventType type, String name);

	void removeListener(EventType type, String name);

	void removeListener(EventType type);

	void subscribe(EventType type, String name);

	void addType(EventType type);

	void post(NotifyEvent evt);
}
