/*
 * Click handler for the progress panel's close button; it defers the close to the event queue
 * through invokeLater, where DisposeWindowTask disposes the panel's window.
 */
package jedi.v7.P1.client.config;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class CloseDialogListener implements ActionListener {
    private final JPanel panel;

    CloseDialogListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        SwingUtilities.invokeLater(new DisposeWindowTask(this, this.panel));
    }
}
