/*
 * Closes the bank selection list by calling closeWindow on its BankSelectListPanel whenever the
 * attached component fires an action.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseSelectListListener implements ActionListener
{
  CloseSelectListListener(BankSelectListPanel paramBankSelectListPanel)
  {
    panel = paramBankSelectListPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    panel.closeWindow();
  }
  
  private BankSelectListPanel panel;
}
