/*
 * Sends the trade-password change through TradeApi.changeTradePassword off the event thread, using
 * the values the listener already checked, and reports the outcome on the listener's panel.
 */
package jedi.client.frame.toolbar;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;

import unnamed.TradeApi;

final class ChangeEbankPasswordThread extends Thread {
	
	private final String currentPassword;
	private final String newPassword;
	
    private ChangeEbankPasswordListener listener;

    ChangeEbankPasswordThread(ChangeEbankPasswordListener listener, String currentPassword, String newPassword) {
        this.listener = listener;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public void run() {
        int result = TradeApi.changeTradePassword(currentPassword, newPassword);
        // A result of 0 shows a success dialog. Any other code is turned into text by
        // ClientLanguageCaptain and shown as the panel's error.
        switch (result) {
            case 0:
                JOptionPane.showMessageDialog(listener.panel.commitButton, Lang.TradeResult_ChangePasswordSucceed, Lang.TradeName_ChangePassword, JOptionPane.PLAIN_MESSAGE);
                break;
            default:
        		String tip = ClientLanguageCaptain.getChangePsdErrorCodeLabel(result);
                listener.panel.showError(tip);
                break;
        }
        // Whatever the result, this undoes the disable done by the listener before the thread
        // started.
        listener.panel.commitButton.setEnabled(true);
    }
}
