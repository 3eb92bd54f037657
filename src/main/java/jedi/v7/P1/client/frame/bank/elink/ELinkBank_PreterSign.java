/*
 * Signing form that links the user's default account to a bank. Read-only rows show the customer
 * name, login name and account number. Editable rows take the login password, bank type, holder
 * name, bank account and its confirmation, bank address and certificate number. The bank type
 * combo is filled from BankServiceFacade.getElinkBankCodes behind a leading prompt entry.
 * SignListener and CloseWindowListener are wired to the buttons, and the package-private getters,
 * enableCompent and closeWindow let other classes drive the form.
 */
package jedi.v7.P1.client.frame.bank.elink;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.mixed.ClipboardClearListener;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;
import unnamed.LabeledRowFactory;

public class ELinkBank_PreterSign extends JPanel
{
  private static final long serialVersionUID = 147252643857543063L;
  /**
   * Components handled together by clear and enableCompent: customer number, holder name, bank
   * account, address, password, both buttons and certificate number. The confirmation field and
   * the bank type combo are not in the list, so they keep their state.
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
  JTextField confirmBankCodeField;
  JButton signBtn;
  private JButton resetBtn;
  private JPasswordField loginPwdTF;
  private AccountStore accountStore;
  private UserLogin userLogin;
  private int ATTR_COL_WIDTH = 20;
  private JComboBox ebankTypeCombox;
  
  public ELinkBank_PreterSign()
  {
    // A login must be cached for the account's aeid, because initComponent reads userLogin without
    // a null check.
    this.accountStore = CommDataUtil.getDefaultAccountStore();
    this.userLogin = AccountCache.getInstance().getLogin(this.accountStore.getAeid());
    initComponent();
    initLayout();
  }
  
  private void initComponent()
  {
    this.showLoginNameField = new JTextField(this.userLogin.getAeid());
    this.showLoginNameField.setColumns(this.ATTR_COL_WIDTH);
    this.showLoginNameField.setEditable(false);
    this.certNoField = new JTextField(this.ATTR_COL_WIDTH);
    
    this.loginPwdTF = new JPasswordField(this.ATTR_COL_WIDTH);
    
    this.showCustNameField = new JTextField(this.userLogin.getRealName());
    this.showCustNameField.setColumns(this.ATTR_COL_WIDTH);
    this.showCustNameField.setEditable(false);
    
    this.custNoTF = new JTextField();
    this.custNoTF.setColumns(this.ATTR_COL_WIDTH);
    this.showAccountField = new JTextField(
      new StringBuilder(String.valueOf(this.accountStore.getAccountID()))
      .toString());
    this.showAccountField.setColumns(this.ATTR_COL_WIDTH);
    this.showAccountField.setEditable(false);
    
    this.personNameTF = new JTextField();
    this.personNameTF.setColumns(this.ATTR_COL_WIDTH);
    this.bankCodeTf = new JTextField();
    this.bankCodeTf.setColumns(this.ATTR_COL_WIDTH);
    this.confirmBankCodeField = new JTextField();
    
    this.confirmBankCodeField.addKeyListener(
      new ClipboardClearListener());
    this.bankAddressField = new JTextField();
    this.bankAddressField.setColumns(this.ATTR_COL_WIDTH);
    this.signBtn = new JButton(Lang.Commlabel_Bank_Sign);
    this.signBtn.setSize(new Dimension(15, 15));
    this.signBtn.addActionListener(new SignListener(this));
    this.resetBtn = new JButton(Lang.CommLabel_Cancel);
    this.resetBtn.addActionListener(new CloseWindowListener(this));
    this.resetBtn.setSize(new Dimension(15, 15));
    
    this.componentList.add(this.custNoTF);
    this.componentList.add(this.personNameTF);
    this.componentList.add(this.bankCodeTf);
    this.componentList.add(this.bankAddressField);
    this.componentList.add(this.loginPwdTF);
    this.componentList.add(this.signBtn);
    this.componentList.add(this.resetBtn);
    this.componentList.add(this.certNoField);
  }
  
  /**
   * Only JTextField entries are blanked. JPasswordField extends JTextField, so the password is
   * cleared as well, while the buttons are skipped.
   */
  private void clear() {
    for (int i = 0; i < this.componentList.size(); i++) {
      Component component = (Component)this.componentList.get(i);
      if ((component instanceof JTextField)) {
        JTextField textField = (JTextField)component;
        textField.setText("");
      }
    }
  }
  
  /**
   * Sets every listed component, including both buttons, to the same enabled state.
   */
  final void enableCompent(boolean isEnable) {
    for (int i = 0; i < this.componentList.size(); i++) {
      Component component = (Component)this.componentList.get(i);
      component.setEnabled(isEnable);
    }
  }
  
  /**
   * The panel must be inside a window, because the ancestor is disposed without a null check.
   */
  final void closeWindow() {
    Window window = SwingUtilities.getWindowAncestor(this);
    window.dispose();
  }
  
  public void initLayout()
  {
    setLayout(new BorderLayout());
    
    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new JideBoxLayout(contentPanel, 1, 5));
    
    contentPanel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_CustName,
      this.showCustNameField, 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_LoginName,
      this.showLoginNameField, 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.CommLabel_Account,
      this.showAccountField, 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_LoginPwd,
      this.loginPwdTF, 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.LANG10026,
      createEbankType(), 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_Name,
      this.personNameTF, 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.CommLabel_BankAccount,
      this.bankCodeTf, 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.LANG10089,
      this.confirmBankCodeField, 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.LANG10040,
      this.bankAddressField, 80, 4));
    contentPanel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_No,
      this.certNoField, 80, 4));
    
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    bp.add(this.signBtn);
    bp.add(this.resetBtn);
    add(contentPanel, "Center");
    add(bp, "South");
  }
  
  /**
   * Index 0 is always the prompt text, followed by one ElinkItem per map entry, with the key as
   * the code and the value as the display name, in the map's key set order. If the lookup throws,
   * is null or is empty, the combo holds only the prompt. For example, a map {"A" to "Bank A"}
   * gives [prompt, Bank A], and selecting index 1 makes getEbankName return "A".
   */
  private JPanel createEbankType()
  {
    JPanel panel = new JPanel();
    this.ebankTypeCombox = new JComboBox();
    
    this.ebankTypeCombox.addItem(Lang.LANG10083);
    // The prototype fixes the combo width from a constant string rather than from the longest
    // loaded name.
    this.ebankTypeCombox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
    Map ebankTypes = null;
    try
    {
      ebankTypes = BankServiceFacade.getElinkBankCodes();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if ((ebankTypes != null) && 
      (!ebankTypes.isEmpty()))
    {
      Set keys = ebankTypes.keySet();
      for (java.util.Iterator iter = keys.iterator(); iter.hasNext(); )
      {
        String key = (String)iter.next();
        ElinkItem ei = new ElinkItem();
        ei.setCode(key);
        ei.setDisplayName((String)ebankTypes.get(key));
        this.ebankTypeCombox.addItem(ei);
      }
    }
    
    panel.add(this.ebankTypeCombox);
    return panel;
  }
  
  /**
   * Returns the selected bank's code, not its display name, or an empty string while the prompt is
   * selected.
   */
  final String getEbankName()
  {
    // the first entry is the prompt text, not a bank
    if (this.ebankTypeCombox.getSelectedIndex() == 0) {
      return "";
    }
    ElinkItem ei = (ElinkItem)this.ebankTypeCombox.getSelectedItem();
    return ei.getCode();
  }
  
  /**
   * Text getters trim surrounding spaces; getPwd below returns the password untrimmed.
   */
  final String getPersonName() {
    return this.personNameTF.getText().trim();
  }
  
  final String getBankNo() {
    return this.bankCodeTf.getText().trim();
  }
  
  final String getCertNo() {
    return this.certNoField.getText().trim();
  }
  
  final String getPwd() {
    String pwd = new String(this.loginPwdTF.getPassword());
    return pwd;
  }
  
  final String getBankAddress() {
    return this.bankAddressField.getText().trim();
  }
}
