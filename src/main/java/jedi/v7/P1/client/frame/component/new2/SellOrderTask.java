/*
 * Checks a sell request on the Swing event thread and hands it to a background SellOrderThread. It
 * follows the same order of checks as BuyOrderTask: recent-trade record, cached quote, trade
 * units, stop, then limit, and it stops with an error at the first failure. Unlike the buy path,
 * it passes the whole quote on instead of an adjusted price.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.util.Date;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.AccountStatusItem;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.PricePairsButton;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.TradeCtrl;
import jedi.v7.quote.common.QuoteData;

import unnamed.ClientConfigLoader;
import unnamed.ConfigManager2;

final class SellOrderTask
  implements Runnable
{
  final SellButtonListener listener;
  private final PricePairsButton button;
  
  SellOrderTask(SellButtonListener paramSellButtonListener, PricePairsButton paramPricePairsButton)
  {
    this.listener = paramSellButtonListener;
    this.button = paramPricePairsButton;
  }
  
  public final void run()
  {
    JEDIUIUtil.addRecentTradeRecord(this.listener.panel.instrument, new Date(), false);
    QuoteData localQuoteData = null;
    // A missing quote ends the request with no message, after the recent-trade record has already
    // been added.
    if ((localQuoteData = QuoteCache.getQuoteData(this.listener.panel.instrument)) == null) {
      return;
    }
    double d2;
    double d3;
    // The trade-unit check is a boolean, while the stop and limit checks below treat any nonzero
    // int as invalid.
    if (!this.listener.panel.tradeUnitSpinner.isValueValid())
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
      return;
    }
    double d1;
    try
    {
      d1 = this.listener.panel.tradeUnitSpinner.getSelectedValue();
    }
    catch (Exception localException1)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
      return;
    }
    if (this.listener.panel.stopSpinner.isValueValid() != 0)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
      return;
    }
    try
    {
      // false selects the sell side, where the buy path passes true.
      d2 = this.listener.panel.getStopPrice(false);
    }
    catch (Exception localException2)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
      return;
    }
    if (this.listener.panel.limitSpinner.isValueValid() != 0)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
      return;
    }
    try
    {
      d3 = this.listener.panel.getLimitPrice(false);
    }
    catch (Exception localException3)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
      return;
    }
    int i = ConfigManager2.getInstance().getScale(this.listener.panel.instrument);
    
    // The controls are disabled only after every check passes. In the confirmation path,
    // SellOrderThread enables them again.
    this.listener.panel.setEnableCommitComponents(false);
    
    JPanel localJPanel = AccountStatusItem.createProgressPanel();
    // The strategy dialog opens only when strategies are on and confirmation is off, which is the
    // same condition under which SellOrderThread later closes its window.
    if ((TradeCtrl.isUseStrategy() == true) && (!ClientConfigLoader.isOpenPositionConfirm())) {
      SwingUtilities.invokeLater(new ShowSellStrategyDialogTask(this, this.button, localJPanel));
    }
    // The quote itself is passed on, so the thread reads the bid when it builds the order.
    new SellOrderThread(this, d1, localQuoteData, i, d2, d3, localJPanel).start();
  }
}
