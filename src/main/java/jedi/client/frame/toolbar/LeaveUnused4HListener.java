/*
 * Stores 4 in levelUnusedTime when the 4H button is selected. The isSelected check stops
 * deselection events from overwriting another choice.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class LeaveUnused4HListener implements ChangeListener {
	
    private LeaveUnusedTabPanel.LevelUnusedPanel panel;

    LeaveUnused4HListener(LeaveUnusedTabPanel.LevelUnusedPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        if (panel.btn_4H.isSelected()) {
            panel.levelUnusedTime = 4;
        }
    }
}
