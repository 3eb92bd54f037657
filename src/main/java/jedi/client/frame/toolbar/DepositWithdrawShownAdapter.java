/*
 * Each time the component is shown, this resets the hyperlink panel's button state, alongside the
 * reset on add and remove in DepositWithdrawAncestorListener.
 */
package jedi.client.frame.toolbar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DepositWithdrawShownAdapter extends ComponentAdapter {
	
    private DepositWithdrawSettingTabPanel.MainHyperlinkPanel panel;

    DepositWithdrawShownAdapter(DepositWithdrawSettingTabPanel.MainHyperlinkPanel panel) {
        this.panel = panel;
    }

    public void componentShown(ComponentEvent e) {
        panel.resetButtonState();
    }
}
