/*
 * Closes the edit-position window: on a click it looks up the window that holds the panel and
 * disposes it, and it does nothing when the panel has no window.
 */
package jedi.v7.P1.client.frame.component.new1;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CancelButtonListener implements ActionListener {
    private EditPositionPanel parent;

    CancelButtonListener(EditPositionPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final Window w = SwingUtilities.getWindowAncestor(parent);
        if (w != null) {
            w.dispose();
        }
    }
}
