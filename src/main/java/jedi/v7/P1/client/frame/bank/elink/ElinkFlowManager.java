/*
 * Singleton that decides which eLink dialog to open for the default account. If eLink is not
 * enabled for the account's Aeid, the signing dialog opens. If eLink is enabled and the user info
 * query for the default account reports done, the deposit/withdraw dialog opens. Otherwise an
 * error box appears. Any exception thrown while checking or opening is printed and shown as a
 * generic error box.
 */
package jedi.v7.P1.client.frame.bank.elink;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.BankServiceFacade;

public final class ElinkFlowManager
{
    private static final ElinkFlowManager instance = new ElinkFlowManager();

    public static ElinkFlowManager getInstance() {
        return instance;
    }

    public final void startElinkFlow() {
        try {
            if (isSigned()) {
                // The linkage query only runs after the enabled check succeeds, so an unsigned
                // account triggers a single service call.
                if (isAccountLinked()) {
                    ELinkBank_DasWDialog.getInstance().showDialog();
                }
                else
                {
                    JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.LANG10065, "", JOptionPane.ERROR_MESSAGE);
                }
            }
            else
                ELinkBank_PerterSignDialog.getInstance().showDialog();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_Default, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private static boolean isSigned() {
        return BankServiceFacade.checkElinkEnabled(CommDataUtil.getDefaultAccountStore().getAeid()).isSuccess();
    }

    private static boolean isAccountLinked() {
        return BankServiceFacade.queryElinkUserInfo(CommDataUtil.getDefaultAccount()).isDone();
    }
}
