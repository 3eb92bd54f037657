/*
 * Button action that forwards every click to the closeWindow method of the sign panel it was given
 * at construction.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseWindowListener implements ActionListener {

    private HXSB_SignPanel panel;

    CloseWindowListener(HXSB_SignPanel paramHXSBSignPanel) {
        this.panel = paramHXSBSignPanel;
    }

    public final void actionPerformed(ActionEvent paramActionEvent) {
        this.panel.closeWindow();
    }
}
