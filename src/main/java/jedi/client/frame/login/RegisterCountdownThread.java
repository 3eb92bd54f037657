/*
 * Background thread that waits out the configured registration countdown, closes the countdown
 * dialog and reports the result to the register panel. Whatever happens, it closes the dialog
 * again and re-enables the panel's components on the Swing event thread.
 */
package jedi.client.frame.login;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.dialog.TimeDownCountDialog;

final class RegisterCountdownThread extends Thread
{
    final RegisterPanel registerPanel;

    private final RegisterResult result;

    RegisterCountdownThread(RegisterPanel panel, RegisterResult result)
    {
        registerPanel = panel;
        this.result = result;
    }

    @Override
    public final void run()
    {
        try
        {
            // The configured value is in seconds; for example, 5 gives a 5000 ms sleep. An
            // exception here, including an interrupt, skips registerSuccess.
            Thread.sleep(DBClientConfig.getRegisterDownTime() * 1000);
            TimeDownCountDialog.getInstance().destroyDialog();
            this.registerPanel.registerSuccess(this.result);
        }
        catch (Exception e)
        {
        }
        finally
        {
            // Runs even when the wait or the callback failed, so the dialog is always dismissed
            // and the panel re-enabled.
            TimeDownCountDialog.getInstance().destroyDialog();
            SwingUtilities.invokeLater(new RegisterEnableTask(this));
        }
    }

}
