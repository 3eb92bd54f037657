/*
 * Sends one WithdrawApplication to TradeApi.applyWithdraw with the session password on its own
 * thread and shows the outcome next to the commit button. ResetRunnable is scheduled from a
 * finally block, so the form is unlocked and closed even if the call throws.
 */
package jedi.v7.P1.client.frame.bank.simple;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeApi;

final class SubmitThread extends Thread {
    final CommitListener owner;
    private final WithdrawApplication application;
    private final JButton button;

    SubmitThread(CommitListener owner, WithdrawApplication withdrawApplication, JButton commitBtn) {
        this.owner = owner;
        this.application = withdrawApplication;
        this.button = commitBtn;
    }

    @Override
    public void run() {
        try {
            boolean sucessfull = TradeApi.applyWithdraw(JEDIContext.password, this.application);
            // Message type -1 is JOptionPane.PLAIN_MESSAGE, used on success; 0 is ERROR_MESSAGE,
            // used on failure.
            JOptionPane.showMessageDialog(this.button, sucessfull ? Lang.TradeResult_SendWithdrawAppSucceed : Lang.TradeResult_SendWithdrawAppFailed, Lang.DialogTitle_SendWithdrawApp, sucessfull ? -1 : 0);
        } finally {
            SwingUtilities.invokeLater(new ResetRunnable(this));
        }
    }
}
