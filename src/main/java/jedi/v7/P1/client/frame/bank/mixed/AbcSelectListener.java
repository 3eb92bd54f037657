/*
 * Mouse listener that, on click, checks the "abc" checkbox in its MixedPanel through selCheckBox.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AbcSelectListener extends MouseAdapter {

    private MixedPanel panel;

    AbcSelectListener(MixedPanel paramMixedPanel) {
        this.panel = paramMixedPanel;
    }

    public final void mouseClicked(MouseEvent paramMouseEvent) {
        this.panel.selCheckBox("abc");
    }
}
