/*
 * Mouse listener that, on each completed click, ignores the event and asks the given
 * AllinPayBank_DWPanel to select the check box keyed "BUTTONTYPE_W".
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WithdrawTypeMouseListener
        extends MouseAdapter
{
    private AllinPayBank_DWPanel panel;

    WithdrawTypeMouseListener(AllinPayBank_DWPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent event)
    {
        this.panel.selCheckBox("BUTTONTYPE_W");
    }
}
