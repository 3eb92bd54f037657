/*
 * Closes the BankCommDWSignOffPanel window on any mouse click over the component this listener is
 * attached to, by calling the panel's closeWindow.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CloseWindowMouseListener
  extends MouseAdapter
{
  CloseWindowMouseListener(BankCommDWSignOffPanel paramBankCommDWSignOffPanel)
  {
    panel = paramBankCommDWSignOffPanel;
  }
  
  @Override
  public final void mouseClicked(MouseEvent paramMouseEvent)
  {
    panel.closeWindow();
  }
  
  private BankCommDWSignOffPanel panel;
}
