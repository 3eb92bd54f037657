/*
 * Builds the deposit/withdraw form, stacked top to bottom: a pair of operation radio buttons, the
 * amount field, an editable bank account combo, the bank detail fields, an optional remit code
 * row, a remark area and commit/cancel buttons. The default operation, and whether the remit code
 * row appears, come from the "DepositWithdraw" user settings node, read through
 * parseOperationNode. updateWithdrawInfo supplies a map from bank account to WithdrawApplication;
 * the combo lists its sorted keys, and BankAccountItemListener copies the chosen entry into the
 * fields. CommitListener reads values back through the package-level getters, and enableComponents
 * and closeDialog let the submit path lock and dismiss the form.
 */
package jedi.v7.P1.client.frame.bank.simple;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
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

import unnamed.AccountCache;
import unnamed.TradeConfigManager;
import unnamed.XmlElement;

public class WithdrawDialog_Simple_Panel extends JPanel implements DepositWithdrawKeys
{
  private JRadioButton depositBtn;
  private JRadioButton withdrawBtn;
  Map withdrawInfoMap;
  JTextField acNameField;
  private JComboBox bankAccBox;
  JTextField bankAddrField;
  JTextField bankField;
  JTextField moneyField;
  JTextArea remarkField;
  JTextField remitIDField;
  
  // Collects the name/value attributes of the node's "Param" children.
  private Map parseOperationNode(XmlElement node)
  {
    // A missing settings node yields null, which the callers treat differently from an empty map.
    if (node == null)
      return null;
    int n = node.getChildCount();
    Map m = new HashMap();
    for (int i = 0; i < n; i++)
    {
      XmlElement nd = node.getChild(i);
      if (!nd.getTagName().equals("Param"))
        continue;
      try
      {
        m.put(nd.getAttribute("name"), nd.getAttribute("value"));
      }
      catch (Exception e)
      {
        // A child whose attributes can't be read is logged and skipped, leaving the rest of the
        // map intact.
        e.printStackTrace();
      }
    }
    return m;
  }

  public WithdrawDialog_Simple_Panel()
  {
    initComponents();
  }
  
  /**
   * Deposit is the default unless preferOperation is present and holds something other than
   * "deposit" (case ignored); a missing node or a missing key also means deposit.
   */
  private boolean isDefaultDeposit()
  {
    XmlElement node = UserSettingsManager.getInstance().findSettings("DepositWithdraw");
    Map m = parseOperationNode(node);
    if ((m == null) || (!m.containsKey("preferOperation")))
      return true;
    return ((String)m.get("preferOperation")).equalsIgnoreCase("deposit");
  }
  
  /**
   * With no settings node the remit code row is hidden, but a node without a showTradeCode Param
   * shows it; otherwise only the text "true", in any case, shows it. CommitListener uses the same
   * check to decide whether to send the remit code.
   */
  final boolean isDefaultShowTradeCode()
  {
    XmlElement localXmlElement = UserSettingsManager.getInstance().findSettings("DepositWithdraw");
    Map localMap = parseOperationNode(localXmlElement);
    if (localMap == null)
      return false;
    if (!localMap.containsKey("showTradeCode"))
      return true;
    return ((String)localMap.get("showTradeCode")).equalsIgnoreCase("true");
  }
  
  private void initComponents()
  {
    JLabel typeLabel = new JLabel();
    JLabel mnLabel = new JLabel();
    JLabel baLabel = new JLabel();
    JLabel bnLabel = new JLabel();
    JLabel banLabel = new JLabel();
    JLabel baddLabel = new JLabel();
    JLabel bcLabel = new JLabel();
    JLabel supLabel = new JLabel();
    typeLabel.setText(Lang.CommLabel_Type);
    mnLabel.setText(Lang.TableHeader_Amount);
    baLabel.setText(Lang.CommLabel_BankAccount);
    bnLabel.setText(Lang.CommLabel_BankName);
    banLabel.setText(Lang.CommLabel_AccountName);
    baddLabel.setText(Lang.CommLabel_BankAddress);
    bcLabel.setText(Lang.CommLabel_RemitCode);
    supLabel.setText(Lang.CommLabel_Remark);
    this.moneyField = new JTextField(12);
    // Starts with 4 decimals until BankAccountItemListener swaps in a document that matches the
    // chosen account's currency.
    this.moneyField.setDocument(new NumberDocument(2, 14, 4));
    initBankAccBox();
    this.bankField = new JTextField(33);
    this.acNameField = new JTextField(33);
    this.bankAddrField = new JTextField(33);
    this.remitIDField = new JTextField(33);
    this.remarkField = new JTextArea(4, 33);
    this.remarkField.setAutoscrolls(true);
    this.remarkField.setLineWrap(true);
    JLabel currencyLabel = new JLabel();
    String basic = AccountCache.getInstance().getAccountStore(CommDataUtil.getDefaultAccount()).getBasicCurrency();
    currencyLabel.setText(TradeConfigManager.getInstance().getCurrency(basic).getShortName());
    // This BorderLayout is replaced by the BoxLayout set below, so the sections stack vertically
    // in the order they are added.
    setLayout(new BorderLayout(15, 3));
    JPanel typePanel = new JPanel();
    typePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    typePanel.add(typeLabel);
    typePanel.add(Box.createHorizontalStrut(15));
    typePanel.add(createOperationPanel());
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    JPanel monPanel = new JPanel();
    monPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    monPanel.add(mnLabel);
    monPanel.add(Box.createHorizontalStrut(19));
    monPanel.add(this.moneyField);
     JLabel m1 = new JLabel("*");
	m1.setForeground(Color.red);
    JPanel banKPanel = new JPanel();
    banKPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    banKPanel.add(baLabel);
    banKPanel.add(this.bankAccBox);
     JLabel m2 = new JLabel("*");
	m2.setForeground(Color.red);
    JPanel bankNamePanel = new JPanel();
    bankNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    bankNamePanel.add(bnLabel);
    bankNamePanel.add(this.bankField);
     JLabel m3 = new JLabel("*");
	m3.setForeground(Color.red);
    JPanel banNamePanel = new JPanel();
    banNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    banNamePanel.add(banLabel);
    banNamePanel.add(this.acNameField);
     JLabel m4 = new JLabel("*");
	m4.setForeground(Color.red);
    JPanel banAddressPanel = new JPanel();
    banAddressPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    banAddressPanel.add(baddLabel);
    banAddressPanel.add(this.bankAddrField);
     JLabel m5 = new JLabel("*");
	m5.setForeground(Color.red);
    JPanel remitIDPanel = new JPanel();
    remitIDPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    remitIDPanel.add(bcLabel);
    remitIDPanel.add(Box.createHorizontalStrut(19));
    remitIDPanel.add(this.remitIDField);
    JPanel supPanel = new JPanel();
    supPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    supPanel.add(supLabel);
    supPanel.add(Box.createHorizontalStrut(19));
    supPanel.add(new JScrollPane(this.remarkField));
    add(typePanel);
    add(monPanel);
    add(banKPanel);
    add(bankNamePanel);
    add(banNamePanel);
    add(banAddressPanel);
    // The remit code row is added only when the settings allow it; its field still exists
    // otherwise, so the reads and enableComponents keep working.
    if (isDefaultShowTradeCode())
      add(remitIDPanel);
    add(supPanel);
    add(createButtonPanel());
  }
  
  private JPanel createOperationPanel()
  {
    JPanel operationPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    this.depositBtn = new JRadioButton(Lang.TableHeader_Deposit);
    this.withdrawBtn = new JRadioButton(Lang.TableHeader_Withdraw);
    ButtonGroup operateBtnGroup = new ButtonGroup();
    operateBtnGroup.add(this.depositBtn);
    operateBtnGroup.add(this.withdrawBtn);
    operationPanel.add(this.depositBtn);
    operationPanel.add(this.withdrawBtn);
    // The selection follows the stored preference, so the form opens on the user's usual
    // operation.
    if (isDefaultDeposit())
      this.depositBtn.setSelected(true);
    else
      this.withdrawBtn.setSelected(true);
    return operationPanel;
  }
  
  final boolean isDeposit()
  {
    if (this.depositBtn.isSelected())
      return true;
    return false;
  }
  
  /**
   * Throws NumberFormatException on an empty or unparseable amount; CommitListener catches it and
   * shows an amount prompt.
   */
  final double getMoney()
  {
    String moneyStr = this.moneyField.getText().trim();
    double money = Double.parseDouble(moneyStr);
    return money;
  }
  
  /**
   * Replaces the account map and rebuilds the combo; a null map leaves the combo empty.
   */
  public void updateWithdrawInfo(Map infoMap)
  {
    this.withdrawInfoMap = infoMap;
    resetUIInfo();
  }
  
  /**
   * Adding the first account to the emptied combo selects it, which fires BankAccountItemListener
   * and fills the detail fields from that account.
   */
  private void resetUIInfo()
  {
    this.bankAccBox.removeAllItems();
    if (this.withdrawInfoMap == null)
      return;
    Set set = this.withdrawInfoMap.keySet();
    ArrayList list = new ArrayList(set);
    // Keys are sorted in natural order and copied into a String[], so they must be mutually
    // comparable Strings.
    Collections.sort(list);
    String[] bankAccounts = (String[])list.toArray(new String[0]);
    for (int i = 0; i < bankAccounts.length; i++) {
      if (bankAccounts[i] != null) {
        this.bankAccBox.addItem(bankAccounts[i]);
      }
    }
  }
  
  /**
   * Returns "" when nothing is selected; because the combo is editable, typed text that matches no
   * map key is returned as it stands.
   */
  final String getBankAccount()
  {
    if (this.bankAccBox.getSelectedItem() == null)
      return "";
    String bankAccount = this.bankAccBox.getSelectedItem().toString();
    return bankAccount;
  }
  
  private void initBankAccBox()
  {
    this.bankAccBox = new JComboBox();
    this.bankAccBox.setEditable(true);
    // The prototype value sets the combo's width from that sample string instead of measuring its
    // items.
    this.bankAccBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAAAAAAAAA");
    BankAccountItemListener baListener = new BankAccountItemListener(this);
    this.bankAccBox.addItemListener(baListener);
  }
  
  /**
   * Checks the bank account, bank name, account name and bank address in that order, shows the
   * message for the first blank one and returns false; if all four are filled it returns true.
   */
  private boolean checkValue()
  {
    String bankAccount = getBankAccount();
    String bankName = getBankName();
    String acName = getAcName();
    String bankAdd = getBankAdd();
    if ("".equalsIgnoreCase(bankAccount))
    {
      JOptionPane.showMessageDialog(this, Lang.LANG10016);
      return false;
    }
    if ("".equalsIgnoreCase(bankName))
    {
      JOptionPane.showMessageDialog(this, Lang.LANG10017);
      return false;
    }
    if ("".equalsIgnoreCase(acName))
    {
      JOptionPane.showMessageDialog(this, Lang.LANG10018);
      return false;
    }
    if ("".equalsIgnoreCase(bankAdd))
    {
      JOptionPane.showMessageDialog(this, Lang.LANG10019);
      return false;
    }
    return true;
  }
  
  /**
   * The commit and cancel listeners are wired here; CommitListener keeps the commit button so its
   * message dialogs are placed relative to it.
   */
  private JPanel createButtonPanel()
  {
    JPanel butPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
    JButton commitBtn = new JButton(Lang.CommLabel_Commit);
    CommitListener listener = new CommitListener(this, commitBtn);
    commitBtn.addActionListener(listener);
    JButton cancelBtn = new JButton(Lang.CommLabel_Cancel);
    CancelListener cancelLis = new CancelListener(this);
    cancelBtn.addActionListener(cancelLis);
    butPanel.add(commitBtn);
    butPanel.add(cancelBtn);
    return butPanel;
  }
  
  final String getAcName()
  {
    return this.acNameField.getText().trim();
  }
  
  final String getBankAdd()
  {
    return this.bankAddrField.getText().trim();
  }
  
  final String getBankName()
  {
    return this.bankField.getText().trim();
  }
  
  /**
   * Does nothing when the panel sits in no window.
   */
  final void closeDialog()
  {
    Window w = SwingUtilities.getWindowAncestor(this);
    if (w != null)
      w.dispose();
  }
  
  /**
   * Locks or unlocks each text field, the remark area and the account combo; the operation radio
   * buttons and the commit and cancel buttons are not touched.
   */
  final void enableComponents(boolean enabled)
  {
    this.acNameField.setEnabled(enabled);
    this.bankAccBox.setEnabled(enabled);
    this.bankAddrField.setEnabled(enabled);
    this.bankField.setEnabled(enabled);
    this.moneyField.setEnabled(enabled);
    this.remarkField.setEnabled(enabled);
    this.remitIDField.setEnabled(enabled);
  }
}
