/*
 * Modifies the stop/limit order attached to an open position on a background thread. It reads the
 * existing order from the account cache to keep its stop-move gap and expiry. It sends the new
 * limit and stop with the position's lots through TradeApi.modifyStopOrder and passes the report
 * to the panel with result code 6.
 */
package jedi.v7.P1.client.frame.component.new2;

import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;

import unnamed.AccountCache;
import unnamed.OrderReport;
import unnamed.TradeApi;

final class ModifyOrderThread
  extends Thread
{
  private ModifyOpenPositionTask task;
  private final double limitPrice;
  private final double stopPrice;
  
  ModifyOrderThread(ModifyOpenPositionTask paramModifyOpenPositionTask, double paramDouble1, double paramDouble2)
  {
    this.task = paramModifyOpenPositionTask;
    this.limitPrice = paramDouble1;
    this.stopPrice = paramDouble2;
  }
  
  public final void run()
  {
    TOrders4CFD localTOrders4CFD = AccountCache.getInstance().getOrder(this.task.holder.panel.openPosition.getCorOrderID());
    
    // The expiry is converted to the database time format only when it is set; otherwise null is
    // sent.
    OrderReport localOrderReport = TradeApi.modifyStopOrder(this.task.holder.panel.openPosition.getAccount(), this.task.holder.panel.openPosition.getCorOrderID(), this.task.holder.panel.openPosition.getLots(), localTOrders4CFD.getStopMoveGap(), this.limitPrice, this.stopPrice, localTOrders4CFD.getExpiryTime() == null ? null : TimeUtil.formatToDBTime(localTOrders4CFD.getExpiryTime()), 0.0D, 0.0D, false);
    this.task.holder.panel.dealWithResult(localOrderReport, 6);
  }
}
