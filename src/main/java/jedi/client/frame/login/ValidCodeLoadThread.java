/*
 * Background thread that downloads the verification-code image from the register panel's URL and
 * posts it to the event thread for display; a failed download posts null.
 */
package jedi.client.frame.login;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

final class ValidCodeLoadThread extends Thread
{
    final RegisterPanel registerPanel;

    ValidCodeLoadThread(RegisterPanel panel)
    {
        registerPanel = panel;
    }

    @Override
    public final void run()
    {
        final ImageIcon icon = RegisterHttpClient.fetchValidCode(registerPanel.url);

        SwingUtilities.invokeLater(new ValidCodeUpdateTask(this, icon));
    }

}
