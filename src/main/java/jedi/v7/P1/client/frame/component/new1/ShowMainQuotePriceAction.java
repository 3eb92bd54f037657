/*
 * Listener that shows the main quote panel and hides the reference quote panel. It then calls
 * getSafeLimitPrice and getSafeStopPrice on the panel and ignores their return values.
 */
package jedi.v7.P1.client.frame.component.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 显示主行情、隐藏参考行情的Action
 */
final class ShowMainQuotePriceAction implements ActionListener {

    private EditPositionPanel parent;

    ShowMainQuotePriceAction(EditPositionPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        parent.mainQutoePricePanel.setVisible(true);
        parent.refQutoePricePanel.setVisible(false);
        parent.getSafeLimitPrice();
        parent.getSafeStopPrice();
    }

}
