/*
 * Keeps the checkMap radio buttons mutually exclusive in the same way as RadioGroupSyncListener:
 * on an action, the constructor's button is selected when its name is a key, and each other mapped
 * button is deselected.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JRadioButton;

final class RadioSelectListener implements ActionListener
{
  RadioSelectListener(BankSelectListPanel paramBankSelectListPanel, String paramString, JRadioButton paramJRadioButton)
  {
    panel = paramBankSelectListPanel;
    name = paramString;
    button = paramJRadioButton;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    Iterator localIterator = panel.checkMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      // Each key is visited once and set on its own, so the map's iteration order does not change
      // the final selection.
      String str = (String)localIterator.next();
      if (str.equals(name))
      {
        button.setSelected(true);
      }
      else
      {
        JRadioButton localJRadioButton = (JRadioButton)panel.checkMap.get(str);
        localJRadioButton.setSelected(false);
      }
    }
  }
  
  private final JRadioButton button;
  private final String name;
  private BankSelectListPanel panel;
}
