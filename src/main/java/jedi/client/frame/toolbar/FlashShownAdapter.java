/*
 * Each time the component is shown, this resets the flash panel's button state, adding to the
 * ancestor-event resets.
 */
package jedi.client.frame.toolbar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FlashShownAdapter extends ComponentAdapter {
	
    private FlashTabPanel.FlashPanel panel;

    FlashShownAdapter(FlashTabPanel.FlashPanel panel) {
        this.panel = panel;
    }

    public void componentShown(ComponentEvent e) {
        panel.resetButtonState();
    }
}
