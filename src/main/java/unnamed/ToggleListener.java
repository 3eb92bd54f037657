/*
 * Callback receiving the new boolean value when a toggle changes.
 */
package unnamed;

import java.util.EventListener;

public interface ToggleListener extends EventListener {
    void toggleChanged(boolean posMulti);
}
