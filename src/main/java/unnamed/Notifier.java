/*
 * Callback with one method, called to signal that work is done.
 */
package unnamed;

public interface Notifier {
	public void notifyDone();
}
