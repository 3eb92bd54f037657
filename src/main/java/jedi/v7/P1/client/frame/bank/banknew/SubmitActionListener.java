/*
 * Starts a deposit/withdraw submit: disables the panel's components and submit button, then runs
 * onSubmitAction on a SubmitThread that re-enables them when it ends.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener
{
  SubmitActionListener(Default_DWPanel paramDefault_DWPanel)
  {
    panel = paramDefault_DWPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    panel.setComponentEnable(false);
    panel.submitButton.setEnabled(false);
    new SubmitThread(this).start();
  }
  
  final Default_DWPanel panel;
}
