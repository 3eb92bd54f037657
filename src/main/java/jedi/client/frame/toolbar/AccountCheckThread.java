/*
 * Loads the default account's data on a background thread behind a loading dialog, then shows a
 * success or failure text in the owner's panel label. It passes that panel's checkTimeFun the
 * success or failure delay from CheckTimeSettings, whichever matches the load result.
 */
package jedi.client.frame.toolbar;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.LoadDataDialog;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.CheckTimeSettings;
import unnamed.DocInitializer;


final class AccountCheckThread extends Thread {
	
    private AccountStatusRefresher owner;

    AccountCheckThread(AccountStatusRefresher listener) {
        this.owner = listener;
    }

    public void run() {
        // Only with the old bank server configured is the sign state updated, and that happens
        // before the dialog opens.
        if (DBClientConfig.isUseOldBankServer()) {
            owner.panel.updateSignState();
        }
        LoadDataDialog.getInstance().showDialog();
        if (DocInitializer.loadAccountData(CommDataUtil.getDefaultAccount())) {
            LoadDataDialog.getInstance().destroy();

            owner.panel.successLabel.setText(Lang.LANG10011);
            int time = CheckTimeSettings.getInstance().getSuccessCheckTime();
            owner.panel.checkTimeFun(time);
        } else {
            // The dialog is destroyed on this branch too, so it is closed whichever result the
            // load returns.
            LoadDataDialog.getInstance().destroy();

            owner.panel.successLabel.setText(Lang.LANG10003);
            int time = CheckTimeSettings.getInstance().getFailureCheckTime();
            owner.panel.checkTimeFun(time);
        }
    }
}
