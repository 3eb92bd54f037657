/*
 * Stores 1 in levelUnusedTime when the 1H button is selected. The isSelected check stops
 * deselection events from overwriting another choice.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class LeaveUnused1HListener implements ChangeListener {
	
    private LeaveUnusedTabPanel.LevelUnusedPanel panel;

    LeaveUnused1HListener(LeaveUnusedTabPanel.LevelUnusedPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        if (panel.btn_1H.isSelected()) {
            panel.levelUnusedTime = 1;
        }
    }
}
