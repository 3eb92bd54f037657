/*
 * Callback receiving the new on or off state of cross drawing.
 */
package unnamed;

import java.util.EventListener;

public interface DrawCrossListener extends EventListener {
    void drawCrossStateChanged(boolean drawCross);
}
