/*
 * Action listener that ignores the event and forwards every action to the given
 * AllinPayBank_DWPanel's closeWindow. The panel is fixed at construction.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogActionListener
        implements ActionListener
{
    private AllinPayBank_DWPanel panel;

    CloseDialogActionListener(AllinPayBank_DWPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.closeWindow();
    }
}
