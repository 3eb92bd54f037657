/*
 * Copies the flash toggle's selected state into the panel's flashFlag field on each change event,
 * keeping the field and the button in step.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FlashStateListener implements ChangeListener {
    private FlashTabPanel.FlashPanel panel;

    FlashStateListener(FlashTabPanel.FlashPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        panel.flashFlag = panel.flashButton.isSelected();
    }
}
