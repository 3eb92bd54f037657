/*
 * Stores 2 in levelUnusedTime when the 2H button is selected. The isSelected check stops
 * deselection events from overwriting another choice.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class LeaveUnused2HListener implements ChangeListener {
	
    private LeaveUnusedTabPanel.LevelUnusedPanel panel;

    LeaveUnused2HListener(LeaveUnusedTabPanel.LevelUnusedPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        if (panel.btn_2H.isSelected()) {
            panel.levelUnusedTime = 2;
        }
    }
}
