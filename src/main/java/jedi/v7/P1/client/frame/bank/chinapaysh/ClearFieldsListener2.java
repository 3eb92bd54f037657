/*
 * Action listener that, whenever its event fires, calls clear() on the Chinapaysh_RescindE view it
 * was built with.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearFieldsListener2
  implements ActionListener
{
  private Chinapaysh_RescindE view;
  
  ClearFieldsListener2(Chinapaysh_RescindE view)
  {
    this.view = view;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    this.view.clear();
  }
}
