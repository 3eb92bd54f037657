/*
 * Opens the deposit/withdraw dialog for the panel's bank and then closes the panel.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BankDialogLauncher;

final class DepositWithdrawListener implements ActionListener
{
  DepositWithdrawListener(Default_DWPanel paramDefault_DWPanel)
  {
    panel = paramDefault_DWPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    // Mode is 0 when the panel reports deposit and 1 otherwise; the dialog is launched before
    // closeWindow runs.
    BankDialogLauncher.showCommDWDialog(panel.getBankId(), 
      panel.isDeposit() ? 0 : 1);
    panel.closeWindow();
  }
  
  private Default_DWPanel panel;
}
