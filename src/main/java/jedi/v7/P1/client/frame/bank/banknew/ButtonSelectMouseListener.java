/*
 * Mouse-click counterpart of ButtonSelectActionListener: any click calls clickButtonSelectCheck on
 * the panel with the index given at construction.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ButtonSelectMouseListener
  extends MouseAdapter
{
  ButtonSelectMouseListener(BankCommDWSignOffPanel paramBankCommDWSignOffPanel, int paramInt)
  {
    panel = paramBankCommDWSignOffPanel;
    index = paramInt;
  }
  
  @Override
  public final void mouseClicked(MouseEvent paramMouseEvent)
  {
    panel.clickButtonSelectCheck(index);
  }
  
  private final int index;
  private BankCommDWSignOffPanel panel;
}
