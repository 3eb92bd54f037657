/*
 * Handles the commit button: reads and checks the amount, builds a WithdrawApplication from the
 * panel's fields and hands it to a SubmitThread so the server call runs off the event thread. A
 * failed amount parse or a failed withdrawable-amount lookup shows one error and stops. A
 * withdrawal above the withdrawable amount, or a deposit of zero or less, is refused. The form's
 * fields are disabled before the thread starts, and ResetRunnable later re-enables them and closes
 * the dialog.
 */
package jedi.v7.P1.client.frame.bank.simple;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

final class CommitListener
  implements ActionListener
{
  /**
   * Package-visible so SubmitThread and ResetRunnable can reach the panel through this listener.
   */
  final WithdrawDialog_Simple_Panel panel;
  private final JButton button;
  
  CommitListener(WithdrawDialog_Simple_Panel paramPanel, JButton paramJButton)
  {
    this.panel = paramPanel;
    this.button = paramJButton;
  }
  
  public final void actionPerformed(ActionEvent actionEvent)
  {
    double money = 0.0D;
    double withdrawableAmounts;
    try
    {
      money = this.panel.getMoney();
      withdrawableAmounts = WithdrawUtil.getWithdrawableAmounts();
    }
    catch (Exception e)
    {
      String message;
      if (!this.panel.isDeposit())
        message = Lang.CommLabe_withdrawMoeny;
      else
        message = Lang.CommLabe_despMoeny;
	  JOptionPane.showMessageDialog(this.button, message, Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE, new ImageIcon());
      return;
    }
    if (!this.panel.isDeposit())
    {
      // A small tolerance absorbs rounding: with 500 withdrawable, 500.00001 passes but 500.01 is
      // refused.
      if (money - withdrawableAmounts > 1.0E-005D)
      {
        String message = Lang.CommLabel_withdrawEquity + DecimalUtil.formatDoubleParam(withdrawableAmounts, 2);
        JOptionPane.showMessageDialog(this.button, message, Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    else if (money <= 0.0D)
    {
      JOptionPane.showMessageDialog(this.button, Lang.LANG10000, Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
      return;
    }
    String acName = this.panel.getAcName();
    String remitCode = this.panel.remitIDField.getText().trim();
    String bankAdd = this.panel.getBankAdd();
    String remark = this.panel.remarkField.getText().trim();
    String bankName = this.panel.getBankName();
    WithdrawApplication appObject = new WithdrawApplication();
    appObject.setAccount(CommDataUtil.getDefaultAccount());
    appObject.setAccountName(acName);
    appObject.setAmount(money);
    appObject.setBankAccount(this.panel.getBankAccount());
    appObject.setBankAddress(bankAdd);
    appObject.setDescription(remark);
    if (this.panel.isDefaultShowTradeCode())
      appObject.setInternationalCode(remitCode);
    appObject.setBankName(bankName);
    appObject.setType(this.panel.isDeposit() ? 1 : 0);
    appObject.setCurrency(CommDataUtil.getDefaultAccountStore().getBasicCurrency());
    this.panel.enableComponents(false);
    SubmitThread s = new SubmitThread(this, appObject, this.button);
    s.start();
  }
}
