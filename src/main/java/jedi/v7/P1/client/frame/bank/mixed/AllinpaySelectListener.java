/*
 * Mouse listener that, on click, checks the "allinpay" checkbox in its MixedPanel through
 * selCheckBox.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AllinpaySelectListener extends MouseAdapter {

    private MixedPanel panel;

    AllinpaySelectListener(MixedPanel paramMixedPanel) {
        this.panel = paramMixedPanel;
    }

    public final void mouseClicked(MouseEvent paramMouseEvent) {
        this.panel.selCheckBox("allinpay");
    }
}
