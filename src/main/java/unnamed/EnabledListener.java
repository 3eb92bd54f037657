/*
 * Listener told when the enabled state changes, with the new state.
 */
package unnamed;

import java.util.EventListener;

public interface EnabledListener extends EventListener {
	public void enabledChanged(boolean canvasEnabled);
}
