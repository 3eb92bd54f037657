/*
 * Checks the e-bank password form when its button fires: an empty current password, then an empty
 * new password, then a failed new/confirm check. Each failure shows its error and returns.
 */
package jedi.client.frame.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.config.Lang;

final class ChangeEbankPasswordListener implements ActionListener {
	
    final ChangeEbankPasswordTabPanel.ChangeEbankPasswordPanel panel;

    ChangeEbankPasswordListener(ChangeEbankPasswordTabPanel.ChangeEbankPasswordPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        String newPassword = panel.getNewPassword();
        String currentPassword = panel.getCurrentPassword();
        if (currentPassword.length() == 0) {
            panel.showError(Lang.Error_PleaseCurrentPassword);
            return;
        }

        if (newPassword.length() == 0) {
            panel.showError(Lang.Error_PleaseInputNewPassword);
            return;
        }

        if (!panel.checkNewPassword()) {
            panel.showError(Lang.Error_NewPsdNotEqualWithConfirmPsd);
            return;
        }
        // The button stays disabled until ChangeEbankPasswordThread re-enables it, which stops a
        // second submit while the first is still running.
        panel.commitButton.setEnabled(false);
        new ChangeEbankPasswordThread(this, currentPassword, newPassword).start();

    }
}
