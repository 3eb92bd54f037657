/*
 * Stores 12 in levelUnusedTime when the 12H button is selected. The isSelected check stops
 * deselection events from overwriting another choice.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class LeaveUnused12HListener implements ChangeListener {
    private LeaveUnusedTabPanel.LevelUnusedPanel panel;

    LeaveUnused12HListener(LeaveUnusedTabPanel.LevelUnusedPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        if (panel.btn_12H.isSelected()) {
            panel.levelUnusedTime = 12;
        }
    }
}
