/*
 * Runs the sign-off panel's URL query on its own thread. The finally block posts
 * EnableSelectButtonTask, so the select button is re-enabled whether or not the query throws.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import javax.swing.SwingUtilities;

final class SignOffQueryUrlThread
  extends Thread
{
  SignOffQueryUrlThread(BankCommDWSignOffPanel paramBankCommDWSignOffPanel)
  {
    panel = paramBankCommDWSignOffPanel;
  }
  
  @Override
  public final void run()
  {
    try
    {
      panel.onQueryURLActionPerformed();
    }
    finally
    {
      SwingUtilities.invokeLater(new EnableSelectButtonTask(this));
    }
  }
  
  final BankCommDWSignOffPanel panel;
}
