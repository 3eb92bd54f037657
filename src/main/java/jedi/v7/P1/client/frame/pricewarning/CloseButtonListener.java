/*
 * Closes whatever window contains the panel's close button when that button is clicked, by
 * disposing that window.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseButtonListener implements ActionListener {
            private PriceWarningPanel panel;
            CloseButtonListener(PriceWarningPanel panel) {
                this.panel = panel;
            }

            public final void actionPerformed(ActionEvent e) {
                // The ancestor window is looked up at click time, so the listener closes whichever
                // window currently hosts the panel.
                SwingUtilities.getWindowAncestor(this.panel.closeButton).dispose();
            }
}
