/*
 * Closes the withdraw dialog through the panel's closeDialog, which disposes the window holding
 * the panel, when the cancel button is pressed.
 */
package jedi.v7.P1.client.frame.bank.simple;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener
  implements ActionListener
{
  private WithdrawDialog_Simple_Panel panel;
  
  CancelListener(WithdrawDialog_Simple_Panel paramPanel)
  {
    this.panel = paramPanel;
  }
  
  public final void actionPerformed(ActionEvent actionEvent)
  {
    this.panel.closeDialog();
  }
}
