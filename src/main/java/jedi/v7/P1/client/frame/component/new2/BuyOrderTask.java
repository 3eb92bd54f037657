/*
 * Checks a buy request on the Swing event thread and hands the order to a background
 * OrderSubmitThread. It records the recent trade, reads the cached quote, and then checks trade
 * units, stop and limit in that order. The first failure stops the request and shows an error on
 * the panel. Only when every check passes are the commit controls disabled, the optional strategy
 * dialog queued and the submit thread started.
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
import unnamed.PriceCalculator;

final class BuyOrderTask
  implements Runnable
{
  final BuyButtonListener listener;
  private final PricePairsButton button;
  
  BuyOrderTask(BuyButtonListener paramBuyButtonListener, PricePairsButton paramPricePairsButton)
  {
    this.listener = paramBuyButtonListener;
    this.button = paramPricePairsButton;
  }
  
  public final void run()
  {
    JEDIUIUtil.addRecentTradeRecord(this.listener.panel.instrument, new Date(), false);
    QuoteData localQuoteData;
    // Without a cached quote there is no ask price, so the click ends here with no message, while
    // the recent-trade record added above remains.
    if ((localQuoteData = QuoteCache.getQuoteData(this.listener.panel.instrument)) == null) {
      return;
    }
    // The trade-unit spinner reports validity as a boolean, but the stop and limit spinners below
    // return an int, and any nonzero value counts as invalid.
    if (!this.listener.panel.tradeUnitSpinner.isValueValid())
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
      return;
    }
    float f;
    try
    {
      f = this.listener.panel.tradeUnitSpinner.getSelectedValue();
    }
    catch (Exception localException1)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
      return;
    }
    // The buy price is the ask, adjusted by PriceCalculator for the selected account and
    // instrument, and it is computed before the stop and limit are checked.
    double d2 = PriceCalculator.adjustPrice(localQuoteData.getAsk(), this.listener.panel.getSelectedAccount(), this.listener.panel.instrument);
    

    double d4 = 0.0D;
    if (this.listener.panel.stopSpinner.isValueValid() != 0)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
      return;
    }
    try
    {
      // The buy path passes true here and SellOrderTask passes false, so the same stop gap becomes
      // a price on the matching side.
      d4 = this.listener.panel.getStopPrice(true);
    }
    catch (Exception localException2)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
      return;
    }
    double d5 = 0.0D;
    if (this.listener.panel.limitSpinner.isValueValid() != 0)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
      return;
    }
    try
    {
      d5 = this.listener.panel.getLimitPrice(true);
    }
    catch (Exception localException3)
    {
      this.listener.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
      return;
    }
    // The instrument's configured scale travels with the order to the submit thread.
    int i = ConfigManager2.getInstance().getScale(this.listener.panel.instrument);
    
    // This step comes after every check, so a rejected request leaves the controls enabled for the
    // user to correct the input.
    this.listener.panel.setEnableCommitComponents(false);
    
    double d1 = f;
    
    JPanel localJPanel = AccountStatusItem.createProgressPanel();
    // The strategy dialog opens only when strategies are on and open-position confirmation is off;
    // it and the submit thread share the same progress panel.
    if ((TradeCtrl.isUseStrategy()) && (!ClientConfigLoader.isOpenPositionConfirm())) {
      SwingUtilities.invokeLater(new ShowBuyStrategyDialogTask(this, this.button, localJPanel));
    }
    // The submission runs on its own thread so that the event thread stays free while the order is
    // sent.
    new OrderSubmitThread(this, d1, d2, i, d4, d5, localJPanel).start();
  }
}
