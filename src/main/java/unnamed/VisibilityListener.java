/*
 * Listener told of a visibility change and whether a repaint is needed.
 */
package unnamed;

import java.util.EventListener;

public interface VisibilityListener extends EventListener {
	public void visibilityChanged(boolean needRepaint);
}
