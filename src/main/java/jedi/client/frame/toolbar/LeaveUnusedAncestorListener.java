/*
 * Calls resetBtnState on the leave-unused panel whenever it is added to or removed from an
 * ancestor, so the time buttons are refreshed on both events.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class LeaveUnusedAncestorListener implements AncestorListener {
	
    private LeaveUnusedTabPanel.LevelUnusedPanel panel;

    LeaveUnusedAncestorListener(LeaveUnusedTabPanel.LevelUnusedPanel panel) {
        this.panel = panel;
    }

    public void ancestorAdded(AncestorEvent event) {
        panel.resetBtnState();
    }

    public void ancestorRemoved(AncestorEvent event) {
        panel.resetBtnState();
    }

    /**
     * Moves leave the buttons as they are.
     */
    public void ancestorMoved(AncestorEvent event) {

    }
}
