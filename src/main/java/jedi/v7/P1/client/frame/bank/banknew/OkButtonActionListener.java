/*
 * Starts the bank selection: disables the OK button, then runs onSelectedBankAction on a
 * SelectedBankThread, which re-enables the button afterwards.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonActionListener
  implements ActionListener
{
  OkButtonActionListener(BankSelectListPanel paramBankSelectListPanel)
  {
    panel = paramBankSelectListPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    panel.okButton.setEnabled(false);
    new SelectedBankThread(this).start();
  }
  
  final BankSelectListPanel panel;
}
