/*
 * Shows the content panel only while the collapse button is selected. It then revalidates and
 * repaints the tab panel so the layout picks up the change in visibility.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class CollapsStateListener implements ChangeListener {
    private JEDICollapsTabPanel panel;

    CollapsStateListener(JEDICollapsTabPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent arg0) {
        panel.contentPanel.setVisible(panel.collapsButton.isSelected());

        panel.revalidate();
        panel.repaint();
    }
}
