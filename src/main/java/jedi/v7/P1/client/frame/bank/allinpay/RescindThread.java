/*
 * Sends the password from the rescind form to the Allinpay password service on a background thread
 * and reports the result. On success it shows LANG10050 and closes the form. When sign
 * confirmation is not required, it then adds a further notice. Failure shows the resolved error
 * text, and an exception shows the default error. Re-enabling the sign button is queued on the
 * event thread in every case.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.SignConfirmConfig;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;
import unnamed.BankErrorParser;

final class RescindThread extends Thread
{
    final RescindActionListener parent;
    private final String password;

    RescindThread(RescindActionListener parent, String password)
    {
        this.parent = parent;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            // The aeid and account id come from the dialog's as field, reached through the
            // listener that started this thread.
            OperationResult result = BankServiceFacade.setAllinpayPassword(this.parent.dialog.as.getAeid(), this.parent.dialog.as.getAccountID(), this.password);

            if (result.isSuccess()) {
                JOptionPane.showConfirmDialog(this.parent.dialog.signBtn, Lang.LANG10050, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
            }
            else {
                String message = BankErrorParser.resolveMessage(result.getCode(), result.getDetail());
                JOptionPane.showConfirmDialog(this.parent.dialog.signBtn, message, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
            }

            // Checked a second time so the form closes only after the user has dismissed the modal
            // result dialog.
            if (result.isSuccess()) {
                this.parent.dialog.closeWindow();

                // The extra LANG10066 notice appears only when SignConfirmConfig does not require
                // confirmation.
                if (!SignConfirmConfig.getInstance().isConfirmRequired()) {
                    String message = "<html> 【" + Lang.LANG10044 + "】<br>" + Lang.LANG10066 + "," + "<br>" + Lang.LANG10059 + "</html>";

                    JOptionPane.showMessageDialog(this.parent.dialog, message);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            JOptionPane.showConfirmDialog(this.parent.dialog.signBtn, Lang.Error_Default, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
        }
        finally {
            // Queued in finally so it runs after success, failure or exception.
            SwingUtilities.invokeLater(new EnableSignButtonRunnable(this));
        }
    }
}
