/*
 * When the timer fires, this task empties the account status panel's result label and re-enables
 * its refresh button.
 */
package jedi.client.frame.toolbar;

import java.util.TimerTask;


final class ClearStatusTask extends TimerTask {
   
    private AccountStatusPanel2 panel;

    ClearStatusTask(AccountStatusPanel2 panel) {
        this.panel = panel;
    }

    public void run() {
        panel.successLabel.setText("");
        panel.refBtn.setEnabled(true);
    }
}
