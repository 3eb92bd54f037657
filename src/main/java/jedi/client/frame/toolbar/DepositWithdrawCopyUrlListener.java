/*
 * Copies the copy-URL toggle's selected state into the hyperlink panel's copyURL field on each
 * change event, keeping the field and the button in step.
 */
package jedi.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DepositWithdrawCopyUrlListener implements ChangeListener {
	
    private DepositWithdrawSettingTabPanel.MainHyperlinkPanel panel;

    DepositWithdrawCopyUrlListener(DepositWithdrawSettingTabPanel.MainHyperlinkPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        panel.copyURL = panel.useCopyUrlButton.isSelected();
    }
}
