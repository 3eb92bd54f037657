/*
 * Stores 8 in levelUnusedTime when the 8H button is selected. The isSelected check stops
 * deselection events from overwriting another choice.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class LeaveUnused8HListener implements ChangeListener {
	
    private LeaveUnusedTabPanel.LevelUnusedPanel panel;

    LeaveUnused8HListener(LeaveUnusedTabPanel.LevelUnusedPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        if (panel.btn_8H.isSelected()) {
            panel.levelUnusedTime = 8;
        }
    }
}
