/*
 * Forwards a button action to clickButtonSelectCheck on BankCommDWSignOffPanel, passing the index
 * fixed at construction, so each listener instance stands for one button position.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonSelectActionListener implements ActionListener
{
  ButtonSelectActionListener(BankCommDWSignOffPanel paramBankCommDWSignOffPanel, int paramInt)
  {
    panel = paramBankCommDWSignOffPanel;
    index = paramInt;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    panel.clickButtonSelectCheck(index);
  }
  
  private final int index;
  private BankCommDWSignOffPanel panel;
}
