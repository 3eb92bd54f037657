/*
 * Applies the limit and stop entered for an open position, using the panel held by a
 * RecordTradeListener. It first checks that the position's trade is still in the account cache and
 * closes the window if it is not. A position with no attached order gets a new close order through
 * ModifyPositionThread. A position with an attached order has it modified through
 * ModifyOrderThread, or cancelled through DeleteOrderThread when both prices are cleared. Each
 * branch checks the limit and then the stop, shows the first error on the panel, and disables the
 * commit controls before it starts a thread.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountCache;

final class ModifyOpenPositionTask
  implements Runnable
{
  final RecordTradeListener holder;
  
  ModifyOpenPositionTask(RecordTradeListener paramRecordTradeListener)
  {
    this.holder = paramRecordTradeListener;
  }
  
  public final void run()
  {
    try
    {
      TTrade4CFD localTTrade4CFD = null;
      // The ticket is looked up as a Long. If the trade is no longer cached, the user is told and
      // the editing window, if there is one, is disposed.
      if ((localTTrade4CFD = AccountCache.getInstance().getTrade(Long.valueOf(this.holder.panel.openPosition.getTicket()))) == null)
      {
        JOptionPane.showMessageDialog(this.holder.panel, Lang.Error_OpenPositionNotExist, Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
        Object localObject1;
        if ((localObject1 = SwingUtilities.getWindowAncestor(this.holder.panel)) == null) {
          return;
        }
        ((Window)localObject1).dispose();
        return;
      }
      double d1;
      double d2;
      // A CorOrderID of zero or less means no order is attached to the position, so a new
      // stop/limit order is placed instead of modifying one.
      if (this.holder.panel.openPosition.getCorOrderID() <= 0L)
      {
        // The limit is checked before the stop, and a nonzero validity code or an exception from
        // the getter stops the request with the matching error.
        if (this.holder.panel.containerPanel.isLimitValueValid() != 0)
        {
          this.holder.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
          return;
        }
        try
        {
          d1 = this.holder.panel.containerPanel.getLimitPrice();
        }
        catch (Exception localException1)
        {
          this.holder.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
          return;
        }
        if (this.holder.panel.containerPanel.isStopValueValid() != 0)
        {
          this.holder.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
          return;
        }
        try
        {
          d2 = this.holder.panel.containerPanel.getStopPrice();
        }
        catch (Exception localException2)
        {
          this.holder.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
          return;
        }
        // The controls are disabled only after both prices have been read, so an input error
        // leaves the form editable.
        this.holder.panel.setEnableCommitComponents(false);
        new ModifyPositionThread(this, d1, d2).start();
      }
      else
      {
        if (this.holder.panel.containerPanel.isLimitValueValid() != 0)
        {
          this.holder.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
          return;
        }
        try
        {
          d1 = this.holder.panel.containerPanel.getLimitPrice();
        }
        catch (Exception localException3)
        {
          this.holder.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
          return;
        }
        if (this.holder.panel.containerPanel.isStopValueValid() != 0)
        {
          this.holder.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
          return;
        }
        try
        {
          d2 = this.holder.panel.containerPanel.getStopPrice();
        }
        catch (Exception localException4)
        {
          this.holder.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
          return;
        }
        // both prices cleared: the attached order is deleted instead of modified
        if ((d1 < 0.0001D) && (d2 < 0.0001D))
        {
          this.holder.panel.setEnableCommitComponents(false);
          new DeleteOrderThread(this).start();
        }
        else
        {
          this.holder.panel.setEnableCommitComponents(false);
          new ModifyOrderThread(this, d1, d2).start();
        }
      }
    }
    catch (Exception localException5)
    {
      // Any other exception in the steps above ends in this fixed error-code dialog, and the
      // yes/no answer is not used.
      JOptionPane.showConfirmDialog(this.holder.panel, "Error:1000011", "Error", JOptionPane.YES_NO_OPTION);
    }
  }
}
