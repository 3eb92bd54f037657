/*
 * Listener with a single onUpdate callback, extending java.util.EventListener.
 */
package unnamed;

import java.util.EventListener;

public interface UpdateListener extends EventListener
{
	void onUpdate();
}
