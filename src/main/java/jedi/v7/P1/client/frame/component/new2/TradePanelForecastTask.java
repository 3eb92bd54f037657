/*
 * Refreshes the trade panel's stop/limit forecast when run. Any exception is printed as a stack
 * trace and is not thrown out of the Runnable.
 */
package jedi.v7.P1.client.frame.component.new2;

final class TradePanelForecastTask
  implements Runnable
{
  private TradePanel panel;
  
  TradePanelForecastTask(TradePanel paramTradePanel)
  {
    this.panel = paramTradePanel;
  }
  
  public final void run()
  {
    try
    {
      this.panel.refreshStopLimitForeCast();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
