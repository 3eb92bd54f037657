/*
 * Builds the Allinpay withdrawal form. A header shows the default account's customer, login and
 * bank details. Rows hold the amount with the current withdrawable maximum, the password and a
 * remark, with commit and cancel buttons at the bottom. The constructor registers the panel with
 * APIDataChangeListenerProxy, and the quote, order, order-trade and trade callbacks recompute the
 * maximum so the label follows account activity. updateWithdrawInfo fills the bank account box
 * from a map's keys. The package-private getters, enableComponents, closeDialog and clearText
 * expose the entered values and form control to this package.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.ebank2.server.comm.allinpay.AllinpayUserInfomation;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;
import unnamed.TradeConfigManager;
import unnamed.TradeEventListener;

public class WithdrawDialog_AllinPay_Panel
        extends JPanel
        implements TradeEventListener {
    /**
     * Its keys fill the bank account box. It is replaced by updateWithdrawInfo, and null leaves
     * the box empty.
     */
    private Map withdrawInfoMap;
    JTextField acNameField;
    private JComboBox bankAccBox;
    JTextField bankAddrField;
    JTextField bankField;
    private JTextField moneyField;
    JTextArea remarkField;
    JTextField remitIDField;
    private JPasswordField pwdField;
    /**
     * Set once at construction and rewritten by refreshMaxWithdrawMoney on each relevant callback.
     */
    private JLabel maxWithdrawMoneyLabel;

    /**
     * Components are built before registration, so a callback that refreshes the maximum label
     * finds the label already created.
     */
    public WithdrawDialog_AllinPay_Panel() {
        initComponents();
        APIDataChangeListenerProxy.getInstance().addListener(this);
    }

    private void initComponents() {
        JLabel typeLabel = new JLabel();
        JLabel amountLabel = new JLabel();
        JLabel bankLabel = new JLabel();
        JLabel bankNameLabel = new JLabel();
        JLabel accountNamelabel = new JLabel();
        JLabel bankAddrlabel = new JLabel();
        JLabel remitIDLabel = new JLabel();
        JLabel remarklabel = new JLabel();
        JLabel pwdLabel = new JLabel(Lang.CommLabel_Password);
        typeLabel.setText(Lang.CommLabel_Type);
        amountLabel.setText(Lang.TableHeader_Amount);
        bankLabel.setText(Lang.CommLabel_BankAccount);
        bankNameLabel.setText(Lang.CommLabel_BankName);
        accountNamelabel.setText(Lang.CommLabel_AccountName);
        bankAddrlabel.setText(Lang.CommLabel_BankAddress);
        remitIDLabel.setText(Lang.CommLabel_RemitCode);
        remarklabel.setText(Lang.CommLabel_Remark);

        this.moneyField = new JTextField(12);
        this.pwdField = new JPasswordField(15);
        this.maxWithdrawMoneyLabel = new JLabel();
        // Falls back to 0 when the withdrawable amount cannot be computed. The label then shows a
        // formatted zero and construction does not fail.
        double maxMoney = 0.0D;
        try {
            maxMoney = WithdrawUtil.getWithdrawableAmounts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.maxWithdrawMoneyLabel.setText(Lang.Commlabel_Bank_MaxWithDraw + " " + DecimalUtil.formatMoenyToSysCurrency(maxMoney));

        // The amount field accepts only what NumberDocument allows.
        this.moneyField.setDocument(new NumberDocument(2, 14, 4));

        initBankAccBox();
        this.bankField = new JTextField(33);
        this.acNameField = new JTextField(33);
        this.bankAddrField = new JTextField(33);
        this.remitIDField = new JTextField(33);

        this.remarkField = new JTextArea(4, 33);
        this.remarkField.setAutoscrolls(true);
        this.remarkField.setLineWrap(true);

        JLabel basicCurrencyLabel = new JLabel();
        // Reads the default account's basic currency code and maps it to the configured short
        // name.
        String currencyName = AccountCache.getInstance().getAccountStore(Long.valueOf(CommDataUtil.getDefaultAccount())).getBasicCurrency();
        currencyName = TradeConfigManager.getInstance().getCurrency(currencyName).getShortName();
        basicCurrencyLabel.setText(currencyName);

        // BorderLayout with 3-pixel gaps: tips header in the north, field rows in the center,
        // buttons in the south.
        setLayout(new BorderLayout(3, 3));
        JPanel infoPanel = new JPanel();
        // Rows stack vertically in the order they are added: amount, hint, password, remark.
        infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));
        JPanel amountPanel = new JPanel();
        amountPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        amountPanel.add(amountLabel);
        // A fixed 19-pixel gap separates the label from its field on this row and on the password,
        // remit code and remark rows.
        amountPanel.add(Box.createHorizontalStrut(19));
        amountPanel.add(this.moneyField);
        amountPanel.add(createConfirmLabel());
        amountPanel.add(this.maxWithdrawMoneyLabel);

        JPanel pwdPanel = new JPanel();
        pwdPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        pwdPanel.add(pwdLabel);
        pwdPanel.add(Box.createHorizontalStrut(19));
        pwdPanel.add(this.pwdField);
        pwdPanel.add(createConfirmLabel());

        JPanel aIDPanel = new JPanel();
        aIDPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        aIDPanel.add(bankLabel);
        aIDPanel.add(this.bankAccBox);
        aIDPanel.add(createConfirmLabel());
        JPanel bankPanel = new JPanel();
        bankPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        bankPanel.add(bankNameLabel);
        bankPanel.add(this.bankField);
        bankPanel.add(createConfirmLabel());
        JPanel accountPanel = new JPanel();
        accountPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        accountPanel.add(accountNamelabel);
        accountPanel.add(this.acNameField);
        accountPanel.add(createConfirmLabel());
        JPanel bankAddrPanel = new JPanel();
        bankAddrPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        bankAddrPanel.add(bankAddrlabel);
        bankAddrPanel.add(this.bankAddrField);
        bankAddrPanel.add(createConfirmLabel());
        JPanel remitIDPanel = new JPanel();
        remitIDPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        remitIDPanel.add(remitIDLabel);
        remitIDPanel.add(Box.createHorizontalStrut(19));
        remitIDPanel.add(this.remitIDField);

        JPanel remarkPanel = new JPanel();
        remarkPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        remarkPanel.add(remarklabel);
        remarkPanel.add(Box.createHorizontalStrut(19));
        remarkPanel.add(new JScrollPane(this.remarkField));
        infoPanel.add(amountPanel);
        JPanel hintPanel = new JPanel();
        hintPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // An empty label plus a 10-pixel strut indent the LANG10098 hint beneath the amount row.
        hintPanel.add(new JLabel());
        hintPanel.add(Box.createHorizontalStrut(10));
        hintPanel.add(new JLabel(Lang.LANG10098));

        infoPanel.add(hintPanel);

        infoPanel.add(pwdPanel);
        infoPanel.add(remarkPanel);
        JLabel tipsLabel = new JLabel(getBaseSignMessage());
        add(tipsLabel, "North");
        add(infoPanel, "Center");
        add(createButtonPanel(), "South");
    }

    /**
     * Builds the HTML header from a fresh service query on each call. When the query returns null,
     * the customer name, bank name and bank number values are left out while their labels stay.
     * The first line then reads just the name label, the login label with the aeid, and the
     * account label with the account id.
     */
    private String getBaseSignMessage() {
        AllinpayUserInfomation info = BankServiceFacade.queryAllinpayUserInfo(CommDataUtil.getDefaultAccount());

        StringBuffer sb = new StringBuffer();
        sb.append("<html><body>");
        String space = " ";
        sb.append(Lang.Commlabel_Bank_CustName);
        sb.append(space);
        if (info != null) {
            sb.append(info.getName());
            sb.append(space);
        }
        sb.append(Lang.Commlabel_Bank_LoginName);
        sb.append(space);
        sb.append(CommDataUtil.getDefaultAccountStore().getAeid());
        sb.append(space);
        sb.append(Lang.Commlabel_Bank_Account);
        sb.append(space);
        sb.append(CommDataUtil.getDefaultAccount());
        sb.append(space);
        // The paragraph breaks start the second header line, which holds the bank name and bank
        // number.
        sb.append("<p><p>");
        sb.append(Lang.CommLabel_BankName);
        sb.append(space);
        if (info != null) {
            sb.append(info.getBankName());
            sb.append(space);
        }
        sb.append(Lang.LANG10028);
        sb.append(space);
        if (info != null) {
            sb.append(info.getBankNo());
            sb.append(space);
        }
        // The trailing non-breaking-space line leaves a blank gap under the header.
        sb.append("<br>&nbsp;</body></html>");
        return sb.toString();
    }

    /**
     * Parses the trimmed amount text: " 100.50 " gives 100.5. Empty or non-numeric text throws
     * NumberFormatException, which the caller must handle.
     */
    final double getMoney() {
        String result = this.moneyField.getText().trim();
        return Double.parseDouble(result);
    }


    /**
     * Stores the given map and at once rebuilds the account box from its keys.
     */
    public void updateWithdrawInfo(Map withdrawInfoMap) {
        this.withdrawInfoMap = withdrawInfoMap;
        resetUIInfo();
    }

    private void resetUIInfo() {
        // Cleared first so repeated updates replace entries instead of appending to them.
        this.bankAccBox.removeAllItems();
        if (this.withdrawInfoMap != null) {
            Set keys = this.withdrawInfoMap.keySet();

            List accList = new ArrayList(keys);

            // Keys are sorted by natural order, so they must be mutually comparable. For example,
            // keys "6229" and "6221" appear as "6221", "6229".
            Collections.sort(accList);

            // Converting to a String array needs String keys. Null entries are skipped when the
            // box is filled.
            String[] accArr = (String[]) accList.toArray(new String[0]);
            for (int i = 0; i < accArr.length; i++)
                if (accArr[i] != null) {
                    this.bankAccBox.addItem(accArr[i]);
                }
        }
    }

    /**
     * Returns "" when nothing is selected, otherwise the selected item's string form. Because the
     * box is editable, typed text can be the value.
     */
    final String getBankAccount() {
        if (this.bankAccBox.getSelectedItem() == null) {
            return "";
        }
        return this.bankAccBox.getSelectedItem() + "";
    }

    /**
     * Editable so an account not in the list can be typed. The prototype value fixes the box width
     * to that of 23 characters, whatever the items' length.
     */
    private void initBankAccBox() {
        this.bankAccBox = new JComboBox();
        this.bankAccBox.setEditable(true);
        this.bankAccBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAAAAAAAAA");
    }

    /**
     * Commit is wired to WithdrawActionListener with both this panel and the button. Cancel goes
     * to CloseDialogListener with this panel.
     */
    private JPanel createButtonPanel() {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
        JButton commitButton = new JButton(Lang.CommLabel_Commit);
        commitButton.addActionListener(new WithdrawActionListener(this, commitButton));

        JButton cancelButton = new JButton(Lang.CommLabel_Cancel);
        cancelButton.addActionListener(new CloseDialogListener(this));

        buttonPanel.add(commitButton);
        buttonPanel.add(cancelButton);
        return buttonPanel;
    }

    /**
     * Builds a String from the password field's char array.
     */
    final String getPwd() {
        return new String(this.pwdField.getPassword());
    }

    /**
     * Disposes whatever window holds the panel. If the panel is not in a window yet, nothing
     * happens.
     */
    final void closeDialog() {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }

    /**
     * Toggles the text fields, the password field and the account box. The commit and cancel
     * buttons are not touched.
     */
    final void enableComponents(boolean isEnable) {
        this.acNameField.setEnabled(isEnable);
        this.bankAccBox.setEnabled(isEnable);

        this.bankAddrField.setEnabled(isEnable);
        this.bankField.setEnabled(isEnable);
        this.moneyField.setEnabled(isEnable);
        this.remarkField.setEnabled(isEnable);
        this.remitIDField.setEnabled(isEnable);

        this.pwdField.setEnabled(isEnable);
    }

    /**
     * A new label is made per call because a Swing component can have only one parent, so one
     * instance cannot mark several rows.
     */
    private JLabel createConfirmLabel() {
        JLabel label = new JLabel("<html><font color='red'>*</font></html>");
        return label;
    }


    /**
     * Clears the text fields, the remark area and the password. The account box keeps its items
     * and selection.
     */
    public void clearText() {
        this.acNameField.setText("");
        this.bankAddrField.setText("");
        this.bankField.setText("");
        this.moneyField.setText("");

        this.remarkField.setText("");
        this.remitIDField.setText("");

        this.pwdField.setText("");
    }


    /**
     * Callbacks with empty bodies are events this form ignores. Only quote, order, order-trade and
     * trade events affect the withdrawable maximum.
     */
    @Override
    public void onAccountFundDepositChanged(long accountID) {
    }


    @Override
    public void onInstrumentAccountCfgChanged(long accountID, String instrumentName) {
    }


    @Override
    public void onInstrumentChanged(String instrumentName) {
    }


    @Override
    public void onInstrumentGroupCfgChanged(String arg0, String arg1) {
    }


    @Override
    public void onInstrumentTypeChanged(String instrumentType) {
    }


    @Override
    public void onMessageReceive(MessageToAccount msg) {
    }


    @Override
    public void onMktOrderHasSendToMarket(String arg0, String arg1) {
    }


    @Override
    public void onMoneyAccountChanged(Long accountID) {
    }


    @Override
    public void onNewAskVolumn(String instrumentName, double price) {
    }


    @Override
    public void onNewBidVolumn(String instrumentName, double price) {
    }


    /**
     * Every incoming quote triggers a full recompute of the withdrawable maximum.
     */
    @Override
    public void onNewQuote(QuoteData qd) {
        refreshMaxWithdrawMoney();
    }


    @Override
    public void onOrderChanged(Long orderID) {
        refreshMaxWithdrawMoney();
    }


    @Override
    public void onOrderTrade(Long orderID) {
        refreshMaxWithdrawMoney();
    }


    @Override
    public void onPriceWarningReached(PriceWarning pw) {
    }


    @Override
    public void onRolloverChanged(String instrumentName) {
    }


    @Override
    public void onSimpleNews(SimpleNewsNode news) {
    }


    @Override
    public void onTradeChanged(Long tradeID) {
        refreshMaxWithdrawMoney();
    }


    @Override
    public void onTradeTypeChanged() {
    }

    /**
     * Uses the same fallback as construction: a failure is logged and the label shows a formatted
     * zero.
     */
    private void refreshMaxWithdrawMoney() {
        double maxMoney = 0.0D;
        try {
            maxMoney = WithdrawUtil.getWithdrawableAmounts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.maxWithdrawMoneyLabel.setText(Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(maxMoney));
    }
}
