/*
 * Copies the toggle's selected state into the click-trade panel's useflag field on every change
 * event it receives, so the field always matches the button.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ClickTradeUseListener implements ChangeListener {
	
    private ClickTradeTabPanel.ClickTradePanel panel;

    ClickTradeUseListener(ClickTradeTabPanel.ClickTradePanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        panel.useflag = panel.useButton.isSelected();
    }
}
