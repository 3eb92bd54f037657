/*
 * Handles the rescind form's submit. It locks the button and inputs, reads the password, and
 * starts a RescindThread so the service call runs off the event thread.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RescindActionListener implements ActionListener
{
    /**
     * Package-private so RescindThread can reach the form through this listener.
     */
    final AllinPayBank_RescindE dialog;

    RescindActionListener(AllinPayBank_RescindE dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.signBtn.setEnabled(false);
        this.dialog.enableCompent(false);
        String pwd = this.dialog.getPwd();

        // The listener passes itself, and the thread reads the dialog through it.
        RescindThread signThread = new RescindThread(this, pwd);
        signThread.start();
    }
}
