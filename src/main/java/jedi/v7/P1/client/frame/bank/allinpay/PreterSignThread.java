/*
 * Performs the Allinpay card binding on its own thread, using the values captured at construction,
 * and then reports the outcome. It calls the bank service with the default account's aeid and id
 * and turns the result code and detail into a message. On success it closes the sign form, then
 * either opens AipBank_DasWDialog when AipBankManager has a confirmation pending or shows a
 * notice. Whatever happens, re-enabling the form is posted back to the event thread through
 * EnableComponentsTask.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.AipBank_DasWDialog;
import jedi.v7.P1.client.frame.bank.aip.AipBankManager;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.BankServiceFacade;
import unnamed.OperationResult;
import unnamed.BankErrorParser;

final class PreterSignThread extends Thread
{
    /**
     * Package-private so EnableComponentsTask can reach the form once this run ends.
     */
    final AllinPayBank_PreterSign sign;
    private final String personName;
    private final String bankNo;
    private final String ebankName;
    private final String password;
    private final String certNo;
    private final String bankAddress;

    PreterSignThread(AllinPayBank_PreterSign sign, String personName, String bankNo, String ebankName, String password, String certNo, String bankAddress)
    {
        this.sign = sign;
        this.personName = personName;
        this.bankNo = bankNo;
        this.ebankName = ebankName;
        this.password = password;
        this.certNo = certNo;
        this.bankAddress = bankAddress;
    }

    @Override
    public final void run() {
        // Locks the form at the start of the run. Only the finally block unlocks it.
        this.sign.enableCompent(false);
        try {
            OperationResult result = BankServiceFacade.bindAllinpayCard(CommDataUtil.getDefaultAccountStore().getAeid(), CommDataUtil.getDefaultAccount(), this.personName, this.bankNo, this.ebankName, this.password, this.certNo, this.bankAddress, null);

            // The resolved error text is shown on failure. On success it is replaced by the
            // generic sign-success label.
            String message = BankErrorParser.resolveMessage(result.getCode(), result.getDetail());
            if ((result != null) && (result.isSuccess()))
                message = Lang.Commlabe_Bank_Sign_Success;
            JOptionPane.showMessageDialog(this.sign, message);

            // The modal message above must be dismissed before the form closes and the follow-up
            // dialog or notice appears.
            if (result.isSuccess()) {
                this.sign.closeWindow();

                if (AipBankManager.getInstance().isConfirmPending()) {
                    AipBank_DasWDialog.getInstance().showDialog();
                } else {
                    String myMessage = "<html> 【" + Lang.LANG10044 + "】<br>" + Lang.LANG10058 + "," + "<br>" + Lang.LANG10059 + "</html>";

                    JOptionPane.showMessageDialog(this.sign, myMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this.sign, Lang.Error_Default);
        } finally {
            // Queued on success, failure and exception alike, so the unlock always follows a
            // finished run.
            SwingUtilities.invokeLater(new EnableComponentsTask(this));
        }
    }
}
