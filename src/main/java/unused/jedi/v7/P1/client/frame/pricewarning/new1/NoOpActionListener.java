/*
 * Action listener whose handler does nothing, for controls that need a listener but no action.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {
    public final void actionPerformed( ActionEvent e ) {
    }
}
