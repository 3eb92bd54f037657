/*
 * Each time the component is shown, this resets the leave-unused panel's time buttons, adding to
 * the resets done by LeaveUnusedAncestorListener.
 */
package jedi.client.frame.toolbar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class LeaveUnusedShownAdapter extends ComponentAdapter {
	
    private LeaveUnusedTabPanel.LevelUnusedPanel panel;

    LeaveUnusedShownAdapter(LeaveUnusedTabPanel.LevelUnusedPanel panel) {
        this.panel = panel;
    }

    public void componentShown(ComponentEvent e) {
        panel.resetBtnState();
    }
}
