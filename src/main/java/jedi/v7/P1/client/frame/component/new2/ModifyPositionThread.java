/*
 * Places a new stop/limit close order for an open position that has no attached order, on a
 * background thread, and passes the resulting report to the panel with result code 2.
 */
package jedi.v7.P1.client.frame.component.new2;

import unnamed.OrderReport;
import unnamed.TradeApi;

final class ModifyPositionThread
  extends Thread
{
  private ModifyOpenPositionTask task;
  private final double limitPrice;
  private final double stopPrice;
  
  ModifyPositionThread(ModifyOpenPositionTask paramModifyOpenPositionTask, double paramDouble1, double paramDouble2)
  {
    this.task = paramModifyOpenPositionTask;
    this.limitPrice = paramDouble1;
    this.stopPrice = paramDouble2;
  }
  
  public final void run()
  {
    // The side flag is true when getBuySell() returns 0. The position's ticket ties the new order
    // to that position.
    OrderReport localOrderReport = TradeApi.placeStopCloseOrder(this.task.holder.panel.openPosition.getAccount(), this.task.holder.panel.openPosition.getInstrument(), this.task.holder.panel.openPosition.getBuySell() == 0, this.limitPrice, this.stopPrice, 0, false, this.task.holder.panel.openPosition.getTicket(), null);
    this.task.holder.panel.openPosition.getBuySell();
    this.task.holder.panel.dealWithResult(localOrderReport, 2);
  }
}
