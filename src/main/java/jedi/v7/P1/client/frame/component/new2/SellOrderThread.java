/*
 * Sends a market sell order from a background thread, or shows a confirmation dialog when
 * open-position confirmation is configured. In the direct path, it builds the request from the
 * panel's account, instrument and options. It then stores the request's hash ID on the panel,
 * submits the request, closes the strategy progress window if strategies are in use, and passes
 * the result to the panel with code 1. In the confirmation path, the same details go into a
 * TradeOrderInfo shown by a TradeConfirmDialog, and the commit controls are enabled again.
 */
package jedi.v7.P1.client.frame.component.new2;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.price.TradeConfirmDialog;
import jedi.v7.P1.client.frame.price.TradeOrderInfo;
import jedi.v7.P1.client.util.TradeCtrl;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ClientConfigLoader;
import unnamed.OrderResult;
import unnamed.TradeApi;

final class SellOrderThread
  extends Thread
{
  private SellOrderTask task;
  private final double units;
  private final QuoteData quoteData;
  private final int scale;
  private final double stopPrice;
  private final double limitPrice;
  private final JPanel panel;
  
  SellOrderThread(SellOrderTask paramSellOrderTask, double paramDouble1, QuoteData paramQuoteData, int paramInt, double paramDouble2, double paramDouble3, JPanel paramJPanel)
  {
    this.task = paramSellOrderTask;
    
    this.units = paramDouble1;
    this.quoteData = paramQuoteData;
    this.scale = paramInt;
    this.stopPrice = paramDouble2;
    this.limitPrice = paramDouble3;
    this.panel = paramJPanel;
  }
  
  public final void run()
  {
    if (!ClientConfigLoader.isOpenPositionConfirm())
    {
      // false marks a sell. The bid from the quote captured when the button was clicked is the
      // price, and no existing tickets are passed.
      IP_TRADESERV5101 localIP_TRADESERV5101 = TradeApi.placeMarketOrder(this.task.listener.panel.getSelectedAccount(), this.task.listener.panel.instrument, false, this.units, this.quoteData.getBid(), this.scale, this.task.listener.panel.isOpenNew(), new long[0], this.stopPrice, this.limitPrice, this.task.listener.panel.isGuarateed());
      
      // The hash ID is set before submitOrder is called, so it is already on the panel even if
      // submission throws.
      this.task.listener.panel.ipHashID = localIP_TRADESERV5101.get_HashID();
      OrderResult localOrderResult;
      try
      {
        localOrderResult = TradeApi.submitOrder(localIP_TRADESERV5101);
      }
      finally
      {
        // This is in a finally block so the progress window is closed even if submitOrder throws.
        // On this path confirmation is off, so the check matches the condition that opened the
        // window.
        if (TradeCtrl.isUseStrategy() == true) {
          SwingUtilities.invokeLater(new DisposePanelWindowTask(this, this.panel));
        }
      }
      // This line is skipped if submitOrder throws, because the exception leaves run().
      this.task.listener.panel.dealWithResult(localOrderResult, 1);
    }
    else
    {
      // No bid price is put into the order info; it carries only account, instrument, side, lots,
      // options and the stop and limit prices.
      TradeOrderInfo localTradeOrderInfo = new TradeOrderInfo();
      localTradeOrderInfo.setAccount(this.task.listener.panel.getSelectedAccount());
      localTradeOrderInfo.setInstrument(this.task.listener.panel.instrument);
      localTradeOrderInfo.setBuy(false);
      localTradeOrderInfo.setLots(this.units);
      localTradeOrderInfo.setOpenNew(this.task.listener.panel.isOpenNew());
      localTradeOrderInfo.setScale(this.scale);
      localTradeOrderInfo.setStopPrice(this.stopPrice);
      localTradeOrderInfo.setLimitPrice(this.limitPrice);
      localTradeOrderInfo.setGuaranteed(this.task.listener.panel.isGuarateed());
      
      TradeConfirmDialog localTradeConfirmDialog = new TradeConfirmDialog(localTradeOrderInfo, true, false);
      localTradeConfirmDialog.setVisible(true);
      
      // This path submits nothing itself, so the controls that SellOrderTask disabled are enabled
      // again here.
      this.task.listener.panel.setEnableCommitComponents(true);
    }
  }
}
