/*
 * Builds the CCB sign-up form: the inherited fields plus a read-only sign-state field, prefilled
 * from the shared BankServerManager profile. A click on the sign-up button goes to
 * SignUpButtonListener, which disables the controls and starts SignUpThread to run doSignAction
 * off the Swing event thread. EnableButtonsTask then re-enables them on the event thread, even if
 * the action throws. The constructor refreshes the state field and the prefill only after the
 * superclass constructor has run.
 */
package jedi.v7.P1.client.frame.bank.banknew.ccb;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.frame.bank.banknew.Default_SignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogType;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

import unnamed.BankServerManager;

public class CCBSignUpPanel extends Default_SignUpPanel
{
  private static final long serialVersionUID = 319479708933924421L;
  private JTextField signStateField;

  public CCBSignUpPanel(String userBankProfile)
  {
    super(userBankProfile);
    refreshSignStateField();
    refreshComponent();
  }

  @Override
  protected JButton getSignUpButton()
  {
    // Built once, so the label reflects isSignDoing only at that moment and a later state change
    // does not relabel the button.
    if (this.signUpButton == null)
    {
      this.signUpButton = new JButton(isSignDoing() ? BankLang.LANG1061 : BankLang.LANG1007);
      this.signUpButton.addActionListener(new SignUpButtonListener(this));
    }

    return this.signUpButton;
  }

  private void refreshSignStateField()
  {
    // The state text is picked from isSignDoing in the same way as the button label.
    getSignStateField().setText(isSignDoing() ? BankLang.LANG1046 : BankLang.LANG1045);
  }

  @Override
  protected JPanel createWorkspace()
  {
    JPanel signUpPanel = new JPanel();

    signUpPanel.setLayout(new JideBoxLayout(signUpPanel, 1, 3));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010, getCustNameField(), 80, 4));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011, getAediField(), 80, 4));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012, getAccountField(), 80, 4));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1013, getPassWordField(), 80, 4));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1014, getCertTypeCombox(), 80, 4));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1015, getCertNoField(), 80, 4));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1016, getBankAcctNoField(), 80, 4));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1017, getBankAcctNameField(), 80, 4));

    signUpPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1060, getSignStateField(), 80, 4));

    return signUpPanel;
  }

  @Override
  protected JComboBox getBankCodeCombox() {
    // Each call returns a new empty combo box; the CCB workspace adds no bank-code row.
    return new JComboBox();
  }

  private void refreshComponent() {
    // Without a stored profile the fields keep their defaults; a null account number or name is
    // shown as empty text, while the cert number is set as returned.
    if (BankServerManager.getDefault().getUserBankProfile() != null) {
      UserBankProfile p = BankServerManager.getDefault().getUserBankProfile();
      getCertTypeCombox().setSelectedItem(p.getCertType());
      getCertNoField().setText(p.getCertNo());
      getBankAcctNoField().setText(p.getBankAcctNo() == null ? "" : p.getBankAcctNo());
      getBankAcctNameField().setText(p.getBankAcctName() == null ? "" : p.getBankAcctName());
    }
  }

  /**
   * Created lazily, so the constructor and createWorkspace get the same read-only field whichever
   * reaches it first.
   */
  private JTextField getSignStateField() {
    if (this.signStateField == null) {
      this.signStateField = new JTextField();
      this.signStateField.setEditable(false);
    }
    return this.signStateField;
  }

  @Override
  protected BankDialogType getDialogType() {
    return BankDialogType.CCBSIGNUP;
  }
}
