/*
 * Closes the sign-up panel by calling its closeWindow whenever the attached component fires an
 * action.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignUpCloseListener implements ActionListener
{
  SignUpCloseListener(Default_SignUpPanel paramDefault_SignUpPanel)
  {
    panel = paramDefault_SignUpPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    panel.closeWindow();
  }
  
  private Default_SignUpPanel panel;
}
