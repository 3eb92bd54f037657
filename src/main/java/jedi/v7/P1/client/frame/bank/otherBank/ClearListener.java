/*
 * Calls clear() on the OB_PreterSign passed to the constructor each time the action fires, so any
 * control registered with this listener triggers that call.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearListener
  implements ActionListener
{
  private OB_PreterSign sign;
  
  ClearListener(OB_PreterSign paramOB_PreterSign)
  {
    this.sign = paramOB_PreterSign;
  }
  
  public final void actionPerformed(ActionEvent actionEvent)
  {
    this.sign.clear();
  }
}
