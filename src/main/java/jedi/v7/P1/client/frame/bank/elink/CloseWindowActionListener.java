/*
 * Button handler that closes the window holding the given ELinkBank_RescindE.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseWindowActionListener
implements ActionListener
{
    private ELinkBank_RescindE dialog;

    CloseWindowActionListener(ELinkBank_RescindE rescindE)
    {
        this.dialog = rescindE;
    }
    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        // Requires the panel to be inside a window already, since getWindowAncestor returns null
        // otherwise.
        SwingUtilities.getWindowAncestor(this.dialog).dispose();
    }
}
