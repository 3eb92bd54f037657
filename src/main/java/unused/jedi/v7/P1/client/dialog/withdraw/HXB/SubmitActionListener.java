/*
 * Passes a submit click to the dialog panel's submitButton, which does all validation and sends
 * the request.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 提交监听
 */
final class SubmitActionListener implements ActionListener {
    private WithdrawDialog_HXB_Panel panel;

    SubmitActionListener(WithdrawDialog_HXB_Panel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.submitButton();
    }

}
