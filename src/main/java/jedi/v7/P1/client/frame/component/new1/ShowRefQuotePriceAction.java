/*
 * Listener that hides the main quote panel and shows the reference quote panel. It then calls
 * getSafeLimitPrice and getSafeStopPrice on the panel and ignores what they return.
 */
package jedi.v7.P1.client.frame.component.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowRefQuotePriceAction implements ActionListener {

    private EditPositionPanel parent;

    ShowRefQuotePriceAction(EditPositionPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        parent.mainQutoePricePanel.setVisible(false);
        parent.refQutoePricePanel.setVisible(true);
        parent.getSafeLimitPrice();
        parent.getSafeStopPrice();
    }

}
