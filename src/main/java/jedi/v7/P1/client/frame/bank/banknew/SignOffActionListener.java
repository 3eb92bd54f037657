/*
 * Starts a sign-off: disables the panel's components and its sign-off button on the event thread,
 * then runs the work on a SignOffThread, which restores both when it is done.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignOffActionListener
  implements ActionListener
{
  SignOffActionListener(DefaultSignOffPanel paramDefaultSignOffPanel)
  {
    panel = paramDefaultSignOffPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    panel.setComponentEnable(false);
    panel.signOffButton.setEnabled(false);
    new SignOffThread(this).start();
  }
  
  final DefaultSignOffPanel panel;
}
