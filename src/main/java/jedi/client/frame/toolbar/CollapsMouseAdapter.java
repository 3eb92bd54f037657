/*
 * Each mouse click flips the tab panel's collapsed state: it reads the current state and sets the
 * opposite.
 */
package jedi.client.frame.toolbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CollapsMouseAdapter extends MouseAdapter {
	
    private JEDICollapsTabPanel panel;

    CollapsMouseAdapter(JEDICollapsTabPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent evt) {
        panel.setCollapsed(!panel.isCollapsed());
    }
}
