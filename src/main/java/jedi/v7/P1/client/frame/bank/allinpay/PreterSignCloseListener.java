/*
 * Action listener that ignores the event and closes the given AllinPayBank_PreterSign form through
 * its closeWindow whenever an action fires.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreterSignCloseListener
        implements ActionListener
{
    private AllinPayBank_PreterSign sign;

    PreterSignCloseListener(AllinPayBank_PreterSign sign)
    {
        this.sign = sign;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.sign.closeWindow();
    }
}
