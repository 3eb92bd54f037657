/*
 * Builds the CEB sign-up form, whose business-license and registration-number rows are shown only
 * for account type AT00. The constructor hides those rows, registers AcctTypeListener on the
 * account-type combo, then shows them again if the stored profile's type is AT00. doSignAction
 * validates the input and, for AT00, requires both extra fields and sends them joined in a reserve
 * map. It then submits through BankServiceFacade2.createTransferRequest. On success it updates the
 * shared profile and shows either a sign-off dialog or a pending message; on failure it refreshes
 * the stream and shows the resolved error.
 */
package jedi.v7.P1.client.frame.bank.banknew.ceb;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.bank.banknew.BankCommDWSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.Default_SignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;

import unnamed.BankErrorParser;
import unnamed.BankServiceFacade2;
import unnamed.BankServerManager;
import unnamed.ProfileResult;

public class CEBSignUpPanel extends Default_SignUpPanel
{
  private static final long serialVersionUID = -8187951832442961502L;
  private JTextField businessLicenseField;
  private JTextField registNoField;
  private JPanel businessLicensePanel;
  private JPanel registNoPanel;

  public CEBSignUpPanel(String bankId)
  {
    super(bankId);
    onSwitchAcctType();
    refreshComponentUI();
  }

  /**
   * Acts only when a profile with a non-null account type exists; otherwise the rows stay hidden
   * from onSwitchAcctType.
   */
  private void refreshComponentUI() {
    // business license and registration number rows are only shown for account type AT00
    if ((getUserBankProfile() != null) && 
      (!(getUserBankProfile().getBankAcctType() == null)))
      dolayout(getUserBankProfile().getBankAcctType().equals("AT00"));
  }

  private void onSwitchAcctType()
  {
    // Hiding first makes hidden the default before any account type has been chosen.
    dolayout(false);

    getBankAcctTypeCombox().addActionListener(
      new AcctTypeListener(this));
  }

  /**
   * After toggling both extra rows, it repaints and repacks the enclosing window so the window
   * size follows the number of visible rows.
   */
  final void dolayout(boolean visible) {
    if (this.businessLicenseField != null) {
      this.businessLicensePanel.setVisible(visible);
    }
    if (this.registNoPanel != null) {
      this.registNoPanel.setVisible(visible);
    }
    repaint();
    pack();
  }

  /**
   * Does nothing while the panel has no window ancestor, for example during construction.
   */
  private void pack() {
    Window window = SwingUtilities.getWindowAncestor(this);
    if (window != null)
      window.pack();
  }

  @Override
  protected JPanel createWorkspace()
  {
    JPanel panel = new JPanel();

    panel.setLayout(new JideBoxLayout(panel, 1, 3));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010, getCustNameField(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011, getAediField(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012, getAccountField(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1013, getPassWordField(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1014, getCertTypeCombox(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1015, getCertNoField(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1020, getBankCodeCombox(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1016, getBankAcctNoField(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1017, getBankAcctNameField(), 80, 4));

    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1018, getBankAcctTypeCombox(), 80, 4));

    // The bank-open-name row carries a help button next to its field.
    panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1019, RowPanelHelper.createRowWithHelpButton(getBankOpenNameField(), BankLang.LANG1055), 80, 4));

    // References to both rows are kept so that dolayout can hide or show them later.
    this.businessLicensePanel = RowPanelHelper.createLabeledRow(BankLang.LANG1148, getBusinessLicenseField(), 80, 4);

    panel.add(this.businessLicensePanel);

    this.registNoPanel = RowPanelHelper.createLabeledRow(BankLang.LANG1149, getRegistNoField(), 80, 4);

    panel.add(this.registNoPanel);

    return panel;
  }

  @Override
  public void doSignAction() {
    // If isCheck fails, nothing is sent; the values read here are simply unused.
    int certType = getCertType();

    String certNo = getCertNo();

    String bankAcctNo = getBankAcctNo();

    String bankAcctName = getBankAcctName();

    String bankAcctType = getBankAcctType();

    String bankOpenName = getBankOpenName();

    String bankCode = getBankCode();
    if (!isCheck())
    {
      return;
    }

    Map reserveMap = new HashMap();
    // AT00 requires both extra fields to be non-empty. The license is checked first, and each
    // missing field shows its own message and aborts. For other types the reserve map stays empty.
    if (getBankAcctType().equals("AT00"))
    {
      if ((getBusinessLicense() == null) || ("".equals(getBusinessLicense())))
      {
        JOptionPane.showMessageDialog(this, BankLang.LANG1150);
        return;
      }
      if ((getRegistNo() == null) || ("".equals(getRegistNo())))
      {
        JOptionPane.showMessageDialog(this, BankLang.LANG1151);
        return;
      }

      // Example: license "L1" and registration "R2" are sent as "L1|R2" under SIGN_RESERVE2.
      reserveMap.put("SIGN_RESERVE2", getReserver2());
    }

    BankServiceFacade2.getInstance();

    ProfileResult result = BankServiceFacade2.createTransferRequest(BankServerManager.getDefault().getUserId(), getBankId(), getPassword(), certType, certNo, bankAcctNo, bankAcctName, bankAcctType, bankOpenName, bankCode, reserveMap);
    if (result.isSuccess())
    {
      // The shared profile is updated before the new state is inspected.
      BankServerManager.getDefault().updateProfile(result.getProfile(), result.getExtraInfo());

      // A done state confirms and opens the sign-off dialog with a 3-pixel border, while a doing
      // state shows the pending message on the main frame.
      if (result.getProfile().isStateDone())
      {
        JOptionPane.showMessageDialog(this, BankLang.LANG1008);

        BankCommDWSignOffPanel signOffPanel = new BankCommDWSignOffPanel(getBankId());
        signOffPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

        BankDialogs.showDialog(MainFrame.getInstance(), signOffPanel, getDialogType(), BankLang.LANG1006);

      }
      else if (result.getProfile().isStateDoing())
      {
        JOptionPane.showMessageDialog(MainFrame.getInstance(), BankLang.LANG1057);
      }
      // Runs after every success, whatever the profile state, including when it is neither done
      // nor doing.
      closeWindow();
    }
    else
    {
      // On failure the window stays open, and the stream is refreshed before the error dialog
      // appears.
      refreshStream();

      String errorCode = result.getErrorCode();
      String errorMessage = result.getErrorMessage();

      // The error code and message are turned into display text by BankErrorParser.
      JOptionPane.showMessageDialog(this, BankErrorParser.resolveMessage(errorCode, errorMessage), BankLang.LANG1009, JOptionPane.ERROR_MESSAGE);
    }
  }

  private String getReserver2()
  {
    // Joins license and registration number with a "|" separator.
    StringBuffer buffer = new StringBuffer();

    buffer.append(getBusinessLicense());
    buffer.append("|");
    buffer.append(getRegistNo());

    return buffer.toString();
  }

  private String getRegistNo()
  {
    return getRegistNoField().getText();
  }

  private String getBusinessLicense()
  {
    return getBusinessLicenseField().getText();
  }

  /**
   * Created lazily, so the getters and createWorkspace share one field instance.
   */
  private JTextField getBusinessLicenseField()
  {
    if (this.businessLicenseField == null)
    {
      this.businessLicenseField = new JTextField();
    }

    return this.businessLicenseField;
  }

  private JTextField getRegistNoField()
  {
    if (this.registNoField == null)
    {
      this.registNoField = new JTextField();
    }

    return this.registNoField;
  }
}
