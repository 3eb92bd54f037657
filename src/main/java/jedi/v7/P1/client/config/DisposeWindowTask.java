/*
 * Disposes whatever window contains the given panel, finding that window when run rather than when
 * built; if the panel has no window ancestor, it does nothing.
 */
package jedi.v7.P1.client.config;

import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class DisposeWindowTask implements Runnable {
    private CloseDialogListener listener;
    private final JPanel panel;

    DisposeWindowTask(CloseDialogListener listener, JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        Window win = SwingUtilities.getWindowAncestor(this.panel);
        if (win != null)
            win.dispose();
    }
}
