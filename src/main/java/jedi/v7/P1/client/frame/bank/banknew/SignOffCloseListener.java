/*
 * Leaves the sign-off panel. If the panel reports isBack, the bank itself is reopened; otherwise
 * the deposit/withdraw dialog is shown with mode 2. In both cases the panel is closed afterwards.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BankDialogLauncher;

final class SignOffCloseListener implements ActionListener
{
  SignOffCloseListener(DefaultSignOffPanel paramDefaultSignOffPanel)
  {
    panel = paramDefaultSignOffPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    if (panel.isBack()) {
      BankDialogLauncher.openBank(panel.getBankId());
    } else {
      BankDialogLauncher.showCommDWDialog(panel.getBankId(), 2);
    }
    panel.closeWindow();
  }
  
  private DefaultSignOffPanel panel;
}
