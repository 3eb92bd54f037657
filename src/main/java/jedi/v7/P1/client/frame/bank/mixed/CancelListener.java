/*
 * Button action that closes the window holding its MixedPanel by calling the panel's closeWindow.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

    private MixedPanel panel;

    CancelListener(MixedPanel paramMixedPanel) {
        this.panel = paramMixedPanel;
    }

    public final void actionPerformed(ActionEvent paramActionEvent) {
        this.panel.closeWindow();
    }
}
