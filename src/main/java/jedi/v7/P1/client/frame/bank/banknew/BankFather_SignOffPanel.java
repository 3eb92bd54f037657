/*
 * Abstract base for sign-off forms. It lays out read-only rows for stream id, customer name, aeid
 * and account, plus an editable password row. Subclasses supply a bank-specific bottom panel
 * through createDifferentBankPanel. The constructor builds the layout, then fills the fields from
 * the first account AccountWatcher reports; the customer name comes from the login record cached
 * for that aeid. Each field is created lazily by its getter, so every call, including one from a
 * subclass, returns the same instance.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.util.AccountWatcher;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;

import jedi.v7.comm.datastruct.DB.UserLogin;
import unnamed.AccountCache;

/**
 * 解约界面父类
 *
 */
public abstract class BankFather_SignOffPanel extends JPanel {

    private static final long serialVersionUID = 6234761091281060495L;

    private JTextField aeidField;

    private JTextField accountField;

    private JTextField custNameField;

    private JTextField streamIDField;

    private JPasswordField pwdField;

    private String bankId;

    /**
     * Shown in the stream id field when the panel is built and returned by getStreamID.
     */
    private long   streamID;

    private boolean isBack;

    public BankFather_SignOffPanel(long _streamID, String _bankId) {
        this(_streamID, _bankId, false);
    }

    public BankFather_SignOffPanel(long _streamID, String _bankId, boolean _isBack) {
        this.bankId = _bankId;
        this.streamID = _streamID;
        this.isBack = _isBack;
        this.initComponent();
        this.layoutComponent();
        // Field values are filled only after the layout is built; the getters create any field
        // that is still missing.
        this.refreshFieldValue();
    }


    /**
     * @return the streamID
     */
    protected long getStreamID() {
        return streamID;
    }

    /**
     * @param _id
     *            the streamID to set
     */
    public void setStreamID(long _id) {
        // Changes only the stored value; the stream id field keeps the text it was given when the
        // panel was built.
        this.streamID = _id;
    }

    private void initComponent() {

    }

    protected JTextField getStreamIDField() {
        // Created on first call with 20 columns and made read-only; later calls return the same
        // field.
        if (streamIDField == null) {
            streamIDField = new JTextField(20);
            streamIDField.setEditable(false);
        }

        return streamIDField;
    }

    protected JTextField getCustNameField() {
        if (this.custNameField == null) {
            this.custNameField = new JTextField(20);
            custNameField.setEditable(false);
        }

        return this.custNameField;
    }

    protected JPasswordField getPasswordField() {
        // The only field left editable, since the user types the password here.
        if (pwdField == null) {
            pwdField = new JPasswordField(20);
        }

        return this.pwdField;
    }

    protected JTextField getAeidField() {
        if (this.aeidField == null) {
            this.aeidField = new JTextField(20);
            aeidField.setEditable(false);
        }

        return this.aeidField;
    }

    protected JTextField getAccountField() {
        if (this.accountField == null) {
            this.accountField = new JTextField(20);
            accountField.setEditable(false);
        }

        return this.accountField;
    }

    private void layoutComponent() {
        this.setLayout(new BorderLayout());
        this.add(this.createWorkspace());
        // createDifferentBankPanel runs inside this base constructor, before the subclass's field
        // initializers and constructor body. Subclass fields are therefore still at their default
        // values when it is called.
        this.add(this.createDifferentBankPanel(), BorderLayout.SOUTH);
    }

    /**
     * 不同银行自己特有的面板
     */
    protected abstract JComponent createDifferentBankPanel();

    /**
     * 创建工作面板
     */
    protected JPanel createWorkspace() {
        JPanel jp = new JPanel();
        // Five rows are stacked vertically with a gap of 3, in the order stream id, name, aeid,
        // account, password.
        jp.setLayout(new JideBoxLayout(jp, JideBoxLayout.Y_AXIS, 3));

        jp.add(RowPanelHelper.createLabeledRow(BankLang.LANG1031, this.getStreamIDField(), 80, 4));

        jp.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010, this.getCustNameField(), 80, 4));

        jp.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011, this.getAeidField(), 80, 4));

        jp.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012, this.getAccountField(), 80, 4));

        jp.add(RowPanelHelper.createLabeledRow(BankLang.LANG1032, this.getPasswordField(), 80, 4));
        return jp;
    }

    public void setComponentEnable(boolean en) {
        // Only the password field is toggled; the other fields stay non-editable whatever en is.
        this.getPasswordField().setEditable(en);
    }

    /**
     * 刷新界面的值
     */
    private void refreshFieldValue() {
        // The aeid comes from the first account AccountWatcher reports, not from the bank id or
        // stream id given to the constructor.
        final String aeid = AccountWatcher.getAeidByAccountId(AccountWatcher.getFirstAccountId());
        UserLogin userLogin = AccountCache.getInstance().getLogin(aeid);
        // A null login leaves the name blank instead of failing.
        this.getCustNameField().setText(userLogin!=null?userLogin.getRealName():"");
        this.getAeidField().setText(aeid);
        this.getAccountField().setText(String.valueOf(AccountWatcher.getFirstAccountId()));
        this.getStreamIDField().setText(String.valueOf(streamID));
    }

    protected String getPwd() {
        // Builds a String from the char array returned by getPassword; an empty field gives an
        // empty string.
        return new String(this.getPasswordField().getPassword());
    }

    /**
     * @return the bankId
     */
    public String getBankId() {
        return bankId;
    }

    /**
     * @return the isBack
     */
    public boolean isBack() {
        return isBack;
    }

}
