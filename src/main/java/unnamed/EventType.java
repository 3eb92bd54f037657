/*
 * Callback that receives each NotifyEvent delivered to it.
 */
package unnamed;

public interface EventType {
	void onStationEvent(NotifyEvent evt);
}
