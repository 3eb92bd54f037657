/*
 * Forwards every radio button action to the container it was built with, so the container can swap
 * the visible panel and its delegate.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelSwitchListener implements ActionListener {
    private HXB_Container container;

    PanelSwitchListener(HXB_Container contiainer) {
        this.container = contiainer;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        container.onSelectedPanelChanged();
    }

}
