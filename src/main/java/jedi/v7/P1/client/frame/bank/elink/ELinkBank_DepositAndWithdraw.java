/*
 * Deposit and withdraw form for the user's default account. It shows the customer name, login name
 * and account number, plus the bank name and number queried from BankServiceFacade. Below these
 * come the deposit/withdraw chooser, a password field, a remark area and the submit, reset and
 * rescind buttons. The constructor creates a BooleanEventSupport with a SubmitEnableListener and
 * hands it to the chooser, so switching type calls back into this form. Package-private getters
 * expose the chosen type, amount, password and remark to the button listeners, and closeWindow
 * disposes the owning dialog.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.struct.EbankUserInformation;
import jedi.v7.ebank2.server.comm.elink.ElinkUserInfomation;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;

public class ELinkBank_DepositAndWithdraw extends JPanel
{
  private static final long serialVersionUID = -5382961174451767191L;
  private JLabel custNameLabel;
  private JLabel showCustNameLabel;
  private JLabel loginNameLabel;
  private JLabel showLoginNameLabel;
  private JLabel accountLabel;
  private JLabel showAccountLabel;
  private JLabel loginPWDLabel;
  private JLabel remarkLabel;
  private ELinkBank_Container container;
  JPasswordField pwdTF;
  JTextArea remark;
  JButton submitBtn;
  private JButton resetBtn;
  private JButton rescindBtn;
  private int columnsWidth = 25;
  AccountStore accountStore;
  private UserLogin userLogin;
  private EbankUserInformation info;
  private ELinkBank_DasWDialog dialog;
  private BooleanEventSupport ctrx;
  
  public ELinkBank_DepositAndWithdraw(ELinkBank_DasWDialog dialog)
  {
    this.dialog = dialog;
    // The listener support must exist before initComponent, because the chooser container is built
    // with it.
    initCtrxListener();
    accountStore = CommDataUtil.getDefaultAccountStore();
    userLogin = AccountCache.getInstance().getLogin(this.accountStore.getAeid());
    initComponent();
    initLayout();
    // Applies the same rule as setSubmitComponenEnable once at construction: when the chooser is
    // not on deposit, submit follows DBClientConfig.isDepositMoney().
    if (!isDeposit()) {
      submitBtn.setEnabled(DBClientConfig.isDepositMoney());
    }
  }
  
  private void initCtrxListener() {
    ctrx = new BooleanEventSupport();
    ctrx.addBooleanListener(
      new SubmitEnableListener(this));
  }

  /**
   * A true argument always enables submit. A false argument leaves it to
   * DBClientConfig.isDepositMoney(); for example, false with isDepositMoney() returning false
   * disables the button.
   */
  final void setSubmitComponenEnable(boolean isEnable)
  {
    submitBtn.setEnabled(!isEnable ? DBClientConfig.isDepositMoney() : true);
  }
  
  private void initComponent()
  {
    container = new ELinkBank_Container(ctrx);
    custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
    showCustNameLabel = new JLabel();
    loginNameLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
    showLoginNameLabel = new JLabel();
    accountLabel = new JLabel(Lang.Commlabel_Bank_Account);
    showAccountLabel = new JLabel();
    loginPWDLabel = new JLabel(Lang.Commlabel_Bank_LoginPwd);
    // Without an account store or login, the matching value labels stay blank.
    if (accountStore != null) {
      showLoginNameLabel.setText(accountStore.getAeid());
      showAccountLabel.setText(new StringBuilder(String.valueOf(accountStore
        .getAccountID())).toString());
    }
    if (userLogin != null) {
      showCustNameLabel.setText(userLogin.getRealName());
    }
    pwdTF = new JPasswordField();
    pwdTF.setColumns(columnsWidth);
    remark = new JTextArea(3, columnsWidth);
    remark.setLineWrap(true);
    remarkLabel = new JLabel(Lang.Commlabel_Bank_Remark);
    submitBtn = new JButton(Lang.Commlabel_Bank_Submit);
    submitBtn.addActionListener(new PasswordCheckListener(
      this));
    resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
    resetBtn.addActionListener(new ClearFieldsListener(
      this));
    rescindBtn = new JButton(Lang.Commlabel_Bank_CancelContral);
    rescindBtn.addActionListener(new ShowResDialogListener(
      this));
  }
  
  /**
   * Toggles submit, password and remark together; the reset and rescind buttons keep their state.
   */
  public void setComponentEnable(boolean isEnable) {
    submitBtn.setEnabled(isEnable);
    pwdTF.setEnabled(isEnable);
    remark.setEnabled(isEnable);
  }
  
  final void closeWindow()
  {
    if (dialog != null) {
      dialog.dispose();
    }
  }
  
  private JPanel getBaseMessagePanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.LEFT));
    panel.add(custNameLabel);
    panel.add(showCustNameLabel);
    panel.add(Box.createHorizontalStrut(8));

    panel.add(loginNameLabel);
    panel.add(showLoginNameLabel);
    panel.add(Box.createHorizontalStrut(8));
    
    panel.add(accountLabel);
    panel.add(showAccountLabel);
    return panel;
  }
  
  private JPanel getBankInfo()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.LEFT));
    
    // The bank data is fetched at build time for the default account, so it reflects that account
    // when the form is created.
    ElinkUserInfomation info = BankServiceFacade.queryElinkUserInfo(CommDataUtil.getDefaultAccount());
    
    panel.add(new JLabel(Lang.CommLabel_BankName));
    panel.add(new JLabel(info.getBankName()));
    
    panel.add(Box.createHorizontalStrut(8));
    
    panel.add(new JLabel(Lang.LANG10028));
    panel.add(new JLabel(info.getBankNo()));
    
    return panel;
  }
  
  private JPanel getContainer()
  {
    return container;
  }
  
  private JPanel getPwdPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.LEFT));
    panel.add(loginPWDLabel);
    panel.add(pwdTF);
    return panel;
  }
  
  private JPanel getRemarkPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.LEFT));
    panel.add(remarkLabel);
    panel.add(Box.createHorizontalStrut(20));
    panel.add(new JScrollPane(remark));
    return panel;
  }
  
  private JPanel getBtnPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.CENTER));
    panel.add(submitBtn);
    panel.add(Box.createHorizontalStrut(5));
    panel.add(resetBtn);
    panel.add(Box.createHorizontalStrut(5));
    panel.add(rescindBtn);
    return panel;
  }
  
  private void initLayout()
  {
    // Rows stack top to bottom in this order: identity, bank, type and amount, password, remark,
    // buttons.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    add(getBaseMessagePanel());
    add(getBankInfo());
    add(getContainer());
    add(getPwdPanel());
    add(getRemarkPanel());
    add(getBtnPanel());
  }
  
  /**
   * Type and amount both come from the container, which forwards the amount to its current panel.
   */
  final boolean isDeposit() {
    return container.isDeposit();
  }
  
  final double getMoney() {
    return container.getMoeny();
  }
  
  /**
   * Builds a String from the password field's character array; the text is not trimmed.
   */
  final String getPwd() {
    String pwd = new String(pwdTF.getPassword());
    return pwd;
  }
  
  final String getRemark() {
    String remark = this.remark.getText();
    return remark;
  }
}
