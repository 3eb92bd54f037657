/*
 * Calls resetButtonState on the deposit/withdraw hyperlink panel whenever that panel is added to
 * or removed from an ancestor, so its buttons are refreshed on both events.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class DepositWithdrawAncestorListener implements AncestorListener {
	
    private DepositWithdrawSettingTabPanel.MainHyperlinkPanel panel;

    DepositWithdrawAncestorListener(DepositWithdrawSettingTabPanel.MainHyperlinkPanel panel) {
        this.panel = panel;
    }

    public void ancestorAdded(AncestorEvent event) {
        panel.resetButtonState();
    }

    public void ancestorRemoved(AncestorEvent event) {
        panel.resetButtonState();
    }

    /**
     * Moves leave the buttons as they are.
     */
    public void ancestorMoved(AncestorEvent event) {

    }
}
