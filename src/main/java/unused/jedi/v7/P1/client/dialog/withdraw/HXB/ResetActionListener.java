/*
 * Clears the selected panel's amount field, the password field and the remark area of the dialog
 * panel. Because getField delegates, the hidden panel's amount is left as it is.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetActionListener implements ActionListener {
    private WithdrawDialog_HXB_Panel panel;

    ResetActionListener(WithdrawDialog_HXB_Panel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.container.getField().setText("");
        panel.pwdTextField.setText("");
        panel.contextTA.setText("");
    }
}
