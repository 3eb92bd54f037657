/*
 * Button handler that ignores the event and calls clear on the ELinkBank_RescindE it was
 * constructed with.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener
implements ActionListener
{
    private ELinkBank_RescindE dialog;
    ClearActionListener(ELinkBank_RescindE rescindE)
    {
        this.dialog = rescindE;
    }
    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        this.dialog.clear();
    }
}
