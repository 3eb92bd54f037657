/*
 * Runs on the Swing event thread to show a newly loaded verification-code image on the register
 * panel. A null icon shows the failure text instead, and the text is cleared when an image
 * arrives. In both cases the refresh button is enabled again.
 */
package jedi.client.frame.login;

import javax.swing.ImageIcon;

import jedi.v7.P1.client.config.Lang;

final class ValidCodeUpdateTask
        implements Runnable
{
    private final ImageIcon icon;

    private ValidCodeLoadThread loadThread;

    ValidCodeUpdateTask(ValidCodeLoadThread thread, ImageIcon icon)
    {
        this.loadThread = thread;
        this.icon = icon;
    }

    @Override
    public final void run()
    {
        this.loadThread.registerPanel.validCodeValueLabel.setIcon(this.icon);
        this.loadThread.registerPanel.validCodeValueLabel.setText(this.icon == null ? Lang.Error_ValidCodeUpdateFailed : null);
        this.loadThread.registerPanel.updateValidCodeBtn.setEnabled(true);
    }
}
