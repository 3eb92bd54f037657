/*
 * Builds and reads the withdraw form: amount, bank account, bank name, account name, bank address
 * and remark inputs, plus a deposit/withdraw choice whose default comes from the user's
 * DepositWithdraw settings node. SubmitWithdrawListener reads values through the package-private
 * getters and calls checkValue before building the request. It disables the inputs with
 * enableComponents while the request is in flight. ResetAfterSendRunnable later re-enables them
 * and calls closeDialog, as CancelListener also does. Settings are looked up again on each query
 * rather than cached.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.config.ui.UserSettingsManager;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.station.comm.ui.layout.CellLayout;

import unnamed.AccountCache;
import unnamed.TradeConfigManager;
import unnamed.XmlElement;

public class WithdrawDialog_Simple3_Panel extends JPanel implements WithdrawConfigKeys {
    /**
     * Set from the deposit radio button by validateDepositWithdraw; true means deposit is
     * selected.
     */
    private boolean depositNotWithdraw = false;

    private JRadioButton depositBtn;
    private JRadioButton withdrawBtn;

    private Map withdrawInfoMap;

    private JTextField acNameField;
    private JTextField bankAccFileds;
    private JTextField bankAddrField;
    private JTextField bankField;
    private JTextField moneyField;
    /**
     * These two fields are package-private because SubmitWithdrawListener reads and trims their
     * text directly.
     */
    JTextArea remarkField;
    JTextField remitIDField;

    /**
     * Collects the name and value attributes of each direct child tagged Param into a map,
     * skipping other children. It returns null for a null node and an empty map for a node with no
     * Param children, and callers treat these two cases differently. A later Param with the same
     * name overwrites an earlier one. If reading one child throws, the exception is printed and
     * only that child is skipped.
     */
    private Map parseOperationNode(XmlElement operationNode) {
        if (operationNode == null)
            return null;
        int c = operationNode.getChildCount();

        Map map = new HashMap();
        for (int i = 0; i < c; i++) {
            XmlElement node = operationNode.getChild(i);
            if (node.getTagName().equals("Param")) {
                try {
                    map.put(node.getAttribute("name"), node.getAttribute("value"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * Deposit is the default. With no settings node or no preferOperation entry the result is
     * true. With an entry, only a case-insensitive match of deposit gives true, so withdraw or any
     * other text selects withdraw.
     */
    private boolean isDefaultDeposit() {
        XmlElement node = UserSettingsManager.getInstance().findSettings(DEPOSIT_WITHDRAW_NODE);
        Map map = parseOperationNode(node);
        if (map == null)
            return true;
        if (map.containsKey(PREFER_OPERATION))
            return ((String) map.get(PREFER_OPERATION)).equalsIgnoreCase(DEPOSIT_VALUE);
        return true;
    }

    /**
     * Decides whether the remit code goes into the application. No settings node gives false, and
     * a node without a showTradeCode entry gives true. Otherwise only the text true, in any case,
     * gives true: TRUE yields true and yes yields false.
     */
    final boolean isDefaultShowTradeCode() {
        XmlElement node = UserSettingsManager.getInstance().findSettings(DEPOSIT_WITHDRAW_NODE);
        Map map = parseOperationNode(node);
        if (map == null)
            return false;
        if (!map.containsKey(SHOW_TRADE_CODE))
            return true;
        return ((String) map.get(SHOW_TRADE_CODE)).equalsIgnoreCase("true");
    }

    public WithdrawDialog_Simple3_Panel() {
        this.initComponents();
    }

    /**
     * Creates every input before laying out the grid and the Commit/Cancel row.
     * createOperationPanel runs here, so the radio buttons exist before validateDepositWithdraw
     * can be called by a listener.
     */
    private void initComponents() {
        JLabel moneyLabel = new JLabel();
        JLabel accountNumLabel = new JLabel();
        JLabel bankLabel = new JLabel();
        JLabel accountNameLabel = new JLabel();
        JLabel bankAddrLable = new JLabel();
        JLabel typeLabel = new JLabel();
        JLabel bank_htLabel = new JLabel();
        JLabel remarkLabel = new JLabel();

        typeLabel.setText(Lang.CommLabel_Type);
        moneyLabel.setText(Lang.TableHeader_Amount);
        accountNumLabel.setText(Lang.CommLabel_BankAccount);
        bankLabel.setText(Lang.CommLabel_BankName);
        accountNameLabel.setText(Lang.CommLabel_AccountName);
        bankAddrLable.setText(Lang.CommLabel_BankAddress);
        bank_htLabel.setText(Lang.CommLabel_RemitCode);
        remarkLabel.setText(Lang.CommLabel_Remark);

        bankAccFileds = new JTextField(33);
        bankField = new JTextField(33);
        acNameField = new JTextField(33);
        bankAddrField = new JTextField(33);
        remitIDField = new JTextField(33);

        remarkField = new JTextArea(4, 33);
        remarkField.setAutoscrolls(true);
        remarkField.setLineWrap(true);

        moneyField = new JTextField(12);
        moneyField.setDocument(new NumberDocument(2, 14, 4));
        // This lookup runs during construction, so the default account's store and its currency
        // must already be available when the panel is built.
        String defaultCurrencyName = AccountCache.getInstance()
                .getAccountStore(Long.valueOf(CommDataUtil.getDefaultAccount())).getBasicCurrency();
        JLabel moneyCurrency = new JLabel();
        moneyCurrency.setText(TradeConfigManager.getInstance().getCurrency(defaultCurrencyName).getShortName());

        this.setLayout(new BorderLayout());

        JPanel type_Panel = new JPanel();
        type_Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        type_Panel.add(typeLabel);
        type_Panel.add(Box.createHorizontalStrut(15));
        type_Panel.add(createOperationPanel());

        // 构建InputPanel
        JPanel inputPanel = new JPanel();
        // The two int arrays have six and two entries, matching the six label/input pairs placed
        // below and their label and input columns. The sixth entry, 50, is the largest and goes
        // with the four-line remark area.
        inputPanel.setLayout(
                new CellLayout(0, 0, new int[] { 30, 30, 30, 30, 30, 50 }, new int[] { 80, 210 }));

        JPanel money_Panel = new JPanel();
        money_Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        money_Panel.add(moneyField);
        // Red asterisks mark the required inputs. checkValue enforces the four text fields, and
        // SubmitWithdrawListener enforces the amount.
        JLabel flag1 = new JLabel("*");
        flag1.setForeground(Color.red);
        JLabel flag2 = new JLabel();
        flag2.setText(CommDataUtil.getSysCurrencyShortName());
        money_Panel.add(flag2);
        money_Panel.add(flag1);

        inputPanel.add(moneyLabel, CellLayout.cell(0, 0));
        inputPanel.add(money_Panel, CellLayout.cell(0, 1));

        inputPanel.add(accountNumLabel, CellLayout.cell(1, 0));
        JPanel account_Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        account_Panel.add(bankAccFileds);
        JLabel flag3 = new JLabel("*");
        flag3.setForeground(Color.red);
        account_Panel.add(flag3);
        inputPanel.add(account_Panel, CellLayout.cell(1, 1));

        inputPanel.add(bankLabel, CellLayout.cell(2, 0));
        JPanel bank_name_Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JLabel flag4 = new JLabel("*");
        flag4.setForeground(Color.red);
        bank_name_Panel.add(bankField);
        bank_name_Panel.add(flag4);
        inputPanel.add(bank_name_Panel, CellLayout.cell(2, 1));

        inputPanel.add(accountNameLabel, CellLayout.cell(3, 0));
        JPanel accountname_Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        accountname_Panel.add(acNameField);
        JLabel flag5 = new JLabel("*");
        flag5.setForeground(Color.red);
        accountname_Panel.add(flag5);
        inputPanel.add(accountname_Panel, CellLayout.cell(3, 1));

        inputPanel.add(bankAddrLable, CellLayout.cell(4, 0));
        JPanel bankaddr_panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bankaddr_panel.add(bankAddrField);
        JLabel flag6 = new JLabel("*");
        flag6.setForeground(Color.red);
        bankaddr_panel.add(flag6);
        inputPanel.add(bankaddr_panel, CellLayout.cell(4, 1));

        inputPanel.add(remarkLabel, CellLayout.cell(5, 0));
        JScrollPane remarkScrollPane = new JScrollPane(remarkField);
        inputPanel.add(remarkScrollPane, CellLayout.cell(5, 1));

        this.add(inputPanel, BorderLayout.CENTER);

        // 添加buttonPanel
        JPanel buttonPanel = createButtonPanel();
        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Builds the deposit/withdraw radio pair. One OperationChangeListener serves both buttons, and
     * the ButtonGroup keeps only one of them selected.
     */
    private JPanel createOperationPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));

        depositBtn = new JRadioButton(Lang.TableHeader_Deposit);
        withdrawBtn = new JRadioButton(Lang.TableHeader_Withdraw);

        OperationChangeListener listener = new OperationChangeListener(this);
        depositBtn.addActionListener(listener);
        withdrawBtn.addActionListener(listener);

        ButtonGroup group = new ButtonGroup();
        group.add(depositBtn);
        group.add(withdrawBtn);

        panel.add(depositBtn);
        panel.add(withdrawBtn);

        if (isDefaultDeposit()) {
            depositBtn.setSelected(true);
        } else {
            withdrawBtn.setSelected(true);
        }
        // setSelected does not fire an ActionEvent, so the listener does not run for the initial
        // choice; this call records it directly.
        validateDepositWithdraw();

        return panel;
    }

    /**
     * Copies the radio selection into depositNotWithdraw. It must run only after
     * createOperationPanel has created the buttons.
     */
    final void validateDepositWithdraw() {
        depositNotWithdraw = depositBtn.isSelected();
    }

    /**
     * Parses the trimmed amount text, so " 150.5 " gives 150.5. Empty or non-numeric text throws
     * NumberFormatException, which SubmitWithdrawListener catches to show its amount message.
     */
    final double getMoney() {
        return Double.parseDouble(moneyField.getText().trim());
    }

    public void updateWithdrawInfo(Map map) {
        this.withdrawInfoMap = map;

    }

    /**
     * Returns the bank account text untrimmed, unlike the other getters; that same text is both
     * checked and sent.
     */
    final String getBankAccount() {
        return bankAccFileds.getText();
    }

    /**
     * Checks the four required text fields in order (account, bank name, account name, bank
     * address). It stops at the first empty one and shows that field's message with this panel as
     * parent, so at most one message appears per call. The amount is not checked here.
     */
    final boolean checkValue() {
        String account = getBankAccount();
        String bankName = getBankNameAddress();
        String accountName = getAcName();
        String bankAddress = getBankAddress();

        if ("".equalsIgnoreCase(account)) {
            JOptionPane.showMessageDialog(this, Lang.LANG10016);
            return false;
        }

        if ("".equalsIgnoreCase(bankName)) {
            JOptionPane.showMessageDialog(this, Lang.LANG10017);
            return false;
        }

        if ("".equalsIgnoreCase(accountName)) {
            JOptionPane.showMessageDialog(this, Lang.LANG10018);
            return false;
        }

        if ("".equalsIgnoreCase(bankAddress)) {
            JOptionPane.showMessageDialog(this, Lang.LANG10019);
            return false;
        }

        return true;
    }

    final String getAcName() {
        return acNameField.getText().trim();
    }

    final String getBankAddress() {
        return bankAddrField.getText().trim();
    }

    /**
     * Returns the trimmed text of the bank name field; SubmitWithdrawListener sends it as the bank
     * name and checkValue requires it.
     */
    final String getBankNameAddress() {
        return bankField.getText().trim();
    }

    //添加buttonPanel
    private JPanel createButtonPanel() {
        // The Commit button is handed to its own listener so the listener can disable and
        // re-enable it around a submission.
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));

        JButton sendBtn = new JButton(Lang.CommLabel_Commit);
        sendBtn.addActionListener(new SubmitWithdrawListener(this, sendBtn));

        JButton cancelBtn = new JButton(Lang.CommLabel_Cancel);
        cancelBtn.addActionListener(new CancelListener(this));

        buttonPanel.add(sendBtn);
        buttonPanel.add(cancelBtn);

        return buttonPanel;
    }

    /**
     * Disposes whatever window currently holds the panel, and does nothing when the panel is not
     * inside a window. The singleton withdraw dialog object survives disposal and is reused by the
     * next showDialog.
     */
    final void closeDialog() {
        Window w = SwingUtilities.getWindowAncestor(this);
        if (w != null) {
            w.dispose();
        }
    }

    /**
     * Turns the seven text inputs on or off together. The radio buttons and the Cancel button stay
     * usable, and the Commit button is handled by its listener.
     */
    final void enableComponents(boolean flag) {
        acNameField.setEnabled(flag);

        bankAccFileds.setEnabled(flag);

        bankAddrField.setEnabled(flag);

        bankField.setEnabled(flag);

        moneyField.setEnabled(flag);

        remarkField.setEnabled(flag);

        remitIDField.setEnabled(flag);
    }
}
