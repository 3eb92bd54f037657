/*
 * Worker thread that sends a buy order built from the price, stop, volume, limit and take-profit
 * values captured at construction. Account, instrument, open-new and guarantee flags are read from
 * the trade panel, reached through the task's listener, when the thread runs. When open-position
 * confirmation is off, the thread places and submits the order directly, stores the request hash
 * on the panel and passes the result back to it. Otherwise it fills a TradeOrder for a
 * confirmation dialog and re-enables the panel's commit controls afterwards.
 */
package jedi.v7.P1.client.frame.component.new2;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.price.TradeConfirmDialog;
import jedi.v7.P1.client.frame.price.TradeOrder;
import jedi.v7.P1.client.util.TradeCtrl;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ClientConfigLoader;
import unnamed.OrderResult;
import unnamed.TradeApi;

final class OrderSubmitThread extends Thread {
  private BuyOrderTask tradePanel;
  private final double price;
  private final double stopPrice;
  private final int volume;
  private final double limitPrice;
  private final double takeProfit;
  private final JPanel dialogParent;
  
  OrderSubmitThread(BuyOrderTask t, double price, double stopPrice, 
      int volume, double limitPrice, double takeProfit, JPanel dialogParent) {
    super();
    this.tradePanel = t;
    this.price = price;
    this.stopPrice = stopPrice;
    this.volume = volume;
    this.limitPrice = limitPrice;
    this.takeProfit = takeProfit;
    this.dialogParent = dialogParent;
  }
  public final void run()
  {
    if (!ClientConfigLoader.isOpenPositionConfirm())
    {
      // 不需要提示确认
      long[] tmpOrderAry = new long[0];
      // The true argument marks the order as a buy, matching setBuy(true) in the confirmation
      // branch; an empty long array is passed for the order-number list.
      IP_TRADESERV5101 ipobj = TradeApi.placeMarketOrder(tradePanel.listener.panel.getSelectedAccount(), 
          tradePanel.listener.panel.instrument, true, price , stopPrice, 
          volume,
          tradePanel.listener.panel.isOpenNew() , tmpOrderAry, limitPrice, takeProfit,
          tradePanel.listener.panel.isGuarateed());
      // The hash is recorded on the panel before submitting, so the panel holds it even if
      // submitOrder throws.
      tradePanel.listener.panel.ipHashID = ipobj.get_HashID();
      OrderResult r;
      try{
        r = TradeApi.submitOrder(ipobj);
      } finally {
        if (TradeCtrl.isUseStrategy()) {
          SwingUtilities.invokeLater(new DisposeWindowTask(this, dialogParent));
        }
      }

      // The result is handled only if submitOrder returned normally; the second argument 1 is
      // passed through to the panel unchanged.
      tradePanel.listener.panel.dealWithResult(r, 1);

    }
    else
    {
      // 需要提示确认
      TradeOrder trade = new TradeOrder();
      trade.setAccount(tradePanel.listener.panel.getSelectedAccount());
      trade.setInstrument(tradePanel.listener.panel.instrument);
      trade.setBuy(true);
      trade.setPrice(price);
      trade.setOpenNew(tradePanel.listener.panel.isOpenNew());
      trade.setVolume(volume);
      trade.setLimitPrice(limitPrice);
      trade.setTakeProfit(takeProfit);
      trade.setGuarateed(tradePanel.listener.panel.isGuarateed());
      TradeConfirmDialog tmpdialog = new TradeConfirmDialog(trade , true, false);
      tmpdialog.setVisible(true);
      // 关闭确认对话框后
      tradePanel.listener.panel.setEnableCommitComponents(true);
    }
  }
}
