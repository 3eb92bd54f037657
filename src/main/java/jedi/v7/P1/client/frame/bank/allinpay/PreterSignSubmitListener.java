/*
 * Validates the pre-sign form when its submit action fires and, only if every check passes, hands
 * the collected values to the form's doSign. The form is locked first. The checks run in a fixed
 * order and stop at the first failure. Each rejection shows a message, re-enables the form's
 * components and returns. An optional confirmation, switched by SignConfirmConfig, is the last
 * gate before signing.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.SignConfirmConfig;

final class PreterSignSubmitListener
        implements ActionListener
{
    private AllinPayBank_PreterSign sign;

    PreterSignSubmitListener(AllinPayBank_PreterSign sign)
    {
        this.sign = sign;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // Locks the button and inputs before anything is read, so a second click cannot start
        // another submit while validation dialogs are open.
        this.sign.signBtn.setEnabled(false);
        this.sign.enableCompent(false);

        String personName = this.sign.getPersonName();
        String bankNo = this.sign.getBankNo();
        String ebankName = null;
        // getEbankName may throw. The failure is only logged, with no message to the user, and the
        // form is unlocked before returning.
        try {
            ebankName = this.sign.getEbankName();
        }
        catch (Exception e) {
            e.printStackTrace();
            this.sign.enableCompent(true);
            return;
        }
        if ((ebankName.equalsIgnoreCase("")) || (ebankName == null)) {
            JOptionPane.showMessageDialog(this.sign, Lang.LANG10074, "", JOptionPane.ERROR_MESSAGE);

            this.sign.enableCompent(true);
            return;
        }

        // The value from getEbankName is what doSign receives as its bank account argument.
        String bankAcc = ebankName;
        String pwd = this.sign.getPwd();
        String bankAddr = this.sign.getBankAddress();
        String certNo = this.sign.getCertNo();

        if (("".equalsIgnoreCase(pwd)) || (pwd == null)) {
            JOptionPane.showMessageDialog(this.sign, Lang.Description_PleaseInputPassword);

            this.sign.enableCompent(true);
            return;
        }
        if (("".equalsIgnoreCase(personName)) || (personName == null)) {
            JOptionPane.showMessageDialog(this.sign, Lang.LANG10024);
            this.sign.enableCompent(true);
            return;
        }
        if (("".equalsIgnoreCase(bankNo)) || (bankNo == null)) {
            JOptionPane.showMessageDialog(this.sign, Lang.LANG10023);
            this.sign.enableCompent(true);
            return;
        }
        // The confirmation field must equal the bank number exactly, with no trimming or case
        // folding. For example, "6222 0001" against "6222 0001 " is rejected with LANG10090.
        String tmpBankNo = this.sign.confirmBankCodeField.getText();

        if (!tmpBankNo.equals(bankNo)) {
            JOptionPane.showMessageDialog(this.sign, Lang.LANG10090, "", JOptionPane.ERROR_MESSAGE);

            this.sign.enableCompent(true);
            return;
        }

        if (("".equalsIgnoreCase(certNo)) || (certNo == null)) {
            JOptionPane.showMessageDialog(this.sign, Lang.LANG10025);

            this.sign.enableCompent(true);
            return;
        }

        // When confirmation is required, anything but OK (Cancel or closing the dialog) abandons
        // the submit and unlocks the form.
        if (SignConfirmConfig.getInstance().isConfirmRequired()) {
            int status = JOptionPane.showConfirmDialog(this.sign, Lang.LANG10022, "", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
            if (status != JOptionPane.OK_OPTION) {
                this.sign.enableCompent(true);
                return;
            }
        }

        // Reached only after all five fields pass their checks and any required confirmation is
        // accepted.
        this.sign.doSign(personName, bankNo, bankAcc, pwd, certNo, bankAddr);

        // Unlocks the inputs once doSign returns.
        this.sign.enableCompent(true);
    }
}
