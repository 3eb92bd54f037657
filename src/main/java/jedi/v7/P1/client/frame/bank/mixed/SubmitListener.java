/*
 * Button action that forwards Commit clicks to the MixedPanel's onSubmit, which dispatches the
 * checked bank.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener implements ActionListener {

    private MixedPanel panel;

    SubmitListener(MixedPanel paramMixedPanel) {
        this.panel = paramMixedPanel;
    }

    public final void actionPerformed(ActionEvent paramActionEvent) {
        this.panel.onSubmit();
    }
}
