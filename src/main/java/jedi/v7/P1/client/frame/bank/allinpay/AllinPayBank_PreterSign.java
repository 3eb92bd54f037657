/*
 * Shows a form for signing the bank agreement. Read-only fields display the default account's
 * login, real name and account ID, which are loaded when the panel is created. Editable fields
 * collect the login password, payee name, bank account and its confirmation, bank address and
 * certificate number, plus a bank chosen from the "AIP" bank list. The sign and close buttons
 * delegate to listener classes, which read the values through the package-level getters. doSign
 * runs the signing in a separate thread, and enableCompent and closeWindow let that work toggle
 * the inputs or close the window.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.BankListCache;
import jedi.v7.P1.client.frame.bank.aip.BankItem;
import jedi.v7.P1.client.frame.bank.mixed.ClipboardClearListener;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.LabeledRowFactory;

public class AllinPayBank_PreterSign extends JPanel {
    private static final long serialVersionUID = 147252643857543063L;

    /**
     * Holds the components that enableCompent switches on and off. The bank combo box and the
     * confirm field are not in it.
     */
    private ArrayList componentList = new ArrayList();

    private JTextField custNoTF;

    private JTextField personNameTF;

    private JTextField bankCodeTf;

    private JTextField showCustNameField;

    private JTextField showLoginNameField;

    private JTextField showAccountField;

    private JTextField certNoField;

    private JTextField bankAddressField;


    /**
     * Package-visible so the sign listener can read the confirmation entry. The clipboard listener
     * is attached to the field itself, so it survives the later setDocument call.
     */
    JTextField confirmBankCodeField;


    JButton signBtn;

    private JButton resetBtn;

    private JPasswordField loginPwdTF;

    private AccountStore accountStore;

    private UserLogin userLogin;

    private JComboBox ebankTypeCombox;


    {
        // An instance initializer runs before the constructor body, so initComponent can read
        // accountStore and userLogin. It needs a default account store, because getAeid is called
        // on it directly.
        accountStore = CommDataUtil.getDefaultAccountStore();

        userLogin = AccountCache.getInstance().getLogin(accountStore.getAeid());
    }

    public AllinPayBank_PreterSign() {
        initComponent();
        initLayout();
    }

    private void initComponent() {
        showLoginNameField = new JTextField(userLogin.getAeid());
        showLoginNameField.setEditable(false);

        showCustNameField = new JTextField(userLogin.getRealName());
        showCustNameField.setEditable(false);

        loginPwdTF = new JPasswordField();

        custNoTF = new JTextField();
        certNoField = new JTextField();

        confirmBankCodeField = new JTextField();
        confirmBankCodeField.addKeyListener(new ClipboardClearListener());

        showAccountField = new JTextField(accountStore.getAccountID() + "");
        showAccountField.setEditable(false);

        personNameTF = new JTextField();

        bankCodeTf = new JTextField();
        // The bank account and confirmation fields use the same NumberDocument settings, so both
        // accept input under the same rule.
        bankCodeTf.setDocument(new NumberDocument(2, 50));

        confirmBankCodeField.setDocument(new NumberDocument(2, 50));
        bankAddressField = new JTextField();

        signBtn = new JButton(Lang.Commlabel_Bank_Sign);

        signBtn.setSize(new Dimension(15, 15));
        signBtn.addActionListener(new PreterSignSubmitListener(this));

        resetBtn = new JButton(Lang.Commlabel_Bank_Cancel);

        resetBtn.addActionListener(new PreterSignCloseListener(this));

        resetBtn.setSize(new Dimension(15, 15));

        // The order here has no effect on layout; it only fixes the order in which enableCompent
        // visits the components.
        componentList.add(custNoTF);
        componentList.add(personNameTF);
        componentList.add(bankCodeTf);
        componentList.add(bankAddressField);
        componentList.add(loginPwdTF);
        componentList.add(signBtn);
        componentList.add(resetBtn);
        componentList.add(certNoField);
    }


    /**
     * <p>Starts the signing thread.</p>
     */
    final void doSign(String ebankType,
                      String personName,
                      String bankNo,
                      String ebankName,
                      String password,
                      String bankAddress) {

        // The work runs on a new thread rather than the event thread, so the dialog keeps
        // repainting while signing is in progress.
        PreterSignThread thread = new PreterSignThread(this,
                ebankType, personName, bankNo, ebankName, password, bankAddress);

        thread.start();
    }

    /**
     * <p>Enables/disable components.</p>
     *
     * @param enabled
     */
    final void enableCompent(boolean enabled) {

        for (int i = 0; i < componentList.size(); i++) {
            Component comp = (Component) componentList.get(i);
            comp.setEnabled(enabled);
        }
    }

    /**
     * <p>Closes the enclosing window.</p>
     */
    final void closeWindow() {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }


    public void initLayout() {
        this.setLayout(new BorderLayout());

        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 5));

        // Every row uses the same label width and gap arguments so the labels line up in one
        // column.
        panel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_CustName, showCustNameField, 80, 4));
        panel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_LoginName, showLoginNameField, 80, 4));
        panel.add(LabeledRowFactory.createRow(Lang.CommLabel_Account, showAccountField, 80, 4));
        panel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_LoginPwd, loginPwdTF, 80, 4));

        panel.add(LabeledRowFactory.createRow(Lang.LANG10026, createEbankType(), 80, 4));
        panel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_Name, personNameTF, 80, 4));
        panel.add(LabeledRowFactory.createRow(Lang.CommLabel_BankAccount, bankCodeTf, 80, 4));
        panel.add(LabeledRowFactory.createRow(Lang.LANG10089, confirmBankCodeField, 80, 4));
        panel.add(LabeledRowFactory.createRow(Lang.LANG10040, bankAddressField, 80, 4));
        panel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_No, certNoField, 80, 4));


        // BTNs
        JPanel btnPanel = new JPanel();
        btnPanel.add(signBtn);
        btnPanel.add(resetBtn);


        this.add(panel, BorderLayout.CENTER);

        this.add(btnPanel, BorderLayout.SOUTH);

    }

    /**
     * Index 0 is a prompt entry, and the BankItem objects from the "AIP" list follow it.
     * getEbankName depends on that order.
     */
    private JPanel createEbankType() {
        JPanel p = new JPanel();

        ebankTypeCombox = new JComboBox();
        ebankTypeCombox.addItem(Lang.LANG10083);
        // The prototype string fixes the combo width, so long bank names do not resize the row.
        ebankTypeCombox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
        ArrayList bankList = (ArrayList) BankListCache.getBankList("AIP");
        for (Iterator iter = bankList.iterator(); iter.hasNext(); ) {
            BankItem type = (BankItem) iter.next();
            ebankTypeCombox.addItem(type);
        }
        p.add(ebankTypeCombox);
        return p;
    }

    /**
     * Returns "" while the prompt at index 0 is selected. For example, choosing the second entry
     * (index 1) returns the code of the first BankItem loaded.
     */
    final String getEbankName() {
        String code = "";
        int idx = ebankTypeCombox.getSelectedIndex();

        if (idx == 0) {
            return code;
        } else {
            BankItem item = (BankItem) ebankTypeCombox.getSelectedItem();
            code = item.getCode();
        }
        return code;
    }


    final String getPersonName() {
        // Leading and trailing spaces are trimmed so values typed with stray spaces are sent
        // without them; the other text getters do the same.
        String personName = personNameTF.getText().trim();
        return personName;
    }

    final String getBankNo() {
        String bankNo = bankCodeTf.getText().trim();
        return bankNo;
    }

    final String getCertNo() {
        String certNo = certNoField.getText().trim();
        return certNo;
    }

    final String getPwd() {
        // The password is not trimmed, so spaces typed by the user are kept.
        String pwd = new String(loginPwdTF.getPassword());
        return pwd;
    }


    final String getBankAddress() {
        String address = bankAddressField.getText().trim();
        return address;
    }

}
