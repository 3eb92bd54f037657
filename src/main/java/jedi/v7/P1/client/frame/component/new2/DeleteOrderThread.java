/*
 * Cancels the order attached to an open position on a background thread and reports the result. It
 * reads the account and attached order ID from the panel, which it reaches through the
 * ModifyOpenPositionTask's listener. It calls TradeApi.cancelOrder and shows a success or failure
 * message. Either way it then disposes the window that holds the panel.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

import unnamed.TradeApi;

final class DeleteOrderThread
  extends Thread
{
  private ModifyOpenPositionTask task;
  
  DeleteOrderThread(ModifyOpenPositionTask paramModifyOpenPositionTask)
  {
    this.task = paramModifyOpenPositionTask;
  }
  
  public final void run()
  {
    boolean bool;
    // A true result from cancelOrder counts as success, and a false one leads to the error dialog
    // in the else branch.
    if (bool = TradeApi.cancelOrder(this.task.holder.panel.openPosition.getAccount(), this.task.holder.panel.openPosition.getCorOrderID()))
    {
      JOptionPane.showMessageDialog(this.task.holder.panel, Lang.DelOrderSucceed, Lang.TradeName_DeleteOrder, JOptionPane.PLAIN_MESSAGE);
      Object localObject;
      // The window is closed only if the panel still has a window ancestor.
      if ((localObject = SwingUtilities.getWindowAncestor(this.task.holder.panel)) != null) {
        ((Window)localObject).dispose();
      }
    }
    else
    {
      JOptionPane.showMessageDialog(this.task.holder.panel, Lang.Error_DelOrderFailed, Lang.TradeName_DeleteOrder, JOptionPane.ERROR_MESSAGE);
      Object localObject;
      if ((localObject = SwingUtilities.getWindowAncestor(this.task.holder.panel)) != null) {
        ((Window)localObject).dispose();
      }
    }
  }
}
