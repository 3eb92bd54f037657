/*
 * Opens the Allinpay bank entry point for the default account. It loads the "allinpay" bank list,
 * then queries the account's Allinpay user record and picks what to show from it. With no record,
 * the pre-sign dialog opens. Otherwise the record's status chooses between a notice, the main
 * dialog or nothing. The query result must be in hand before any dialog is chosen.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.BankListCache;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.ebank2.server.comm.allinpay.AllinpayUserInfomation;

import unnamed.BankServiceFacade;

public final class AllinPayBankLauncher
{
    private AllinpayUserInfomation userInfo;

    public static void open()
    {
        // Runs on every call, even when the status leads to no dialog at all.
        BankListCache.loadBankList("allinpay");
        AllinpayUserInfomation userInfo = BankServiceFacade.queryAllinpayUserInfo(CommDataUtil.getDefaultAccount());
        // A null record means nothing is on file for the account, so the pre-sign dialog is shown
        // instead of reading a status.
        if (userInfo == null) {
            AllinPayBank_PerterSignDialog.getInstance().showDialog();
        } else {
            // Status 1 and 4 build the same HTML notice and differ only in the middle line
            // (LANG10058 or LANG10066). Status 2 opens the main dialog in "SIMPLE2" mode. Any
            // other status returns without showing anything.
            switch (userInfo.getStatus()) {
                case 1:
                    String message = "<html> 【" + Lang.LANG10044 + "】<br>" + Lang.LANG10058 + "," + "<br>" + Lang.LANG10059 + "</html>";

                    JOptionPane.showMessageDialog(MainFrame.getInstance(), message);
                    break;
                case 2:
                    AllinPayBankMainDialog mainDialog = AllinPayBankMainDialog.getInstance();
                    mainDialog.showDialog("SIMPLE2");
                    break;
                case 4:
                    String bMessage = "<html> 【" + Lang.LANG10044 + "】<br>" + Lang.LANG10066 + "," + "<br>" + Lang.LANG10059 + "</html>";

                    JOptionPane.showMessageDialog(MainFrame.getInstance(), bMessage);
                    break;
                default:
                    break;
            }
        }
    }
}
