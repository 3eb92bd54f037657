/*
 * Submits take-profit and stop-loss prices for the open position through
 * TradeApi.placeStopCloseOrder on a separate thread. It then passes the OrderReport to the panel's
 * dealWithResult with code 2. ValidateEditTask creates it only after both spinner values pass
 * validation.
 */
package jedi.v7.P1.client.frame.component.new1;

import unnamed.OrderReport;
import unnamed.TradeApi;

/**
 * 修改止盈止损的提交线程，调用 TradeApi.placeStopCloseOrder
 */
final class ModifyOrderThread extends Thread {
    private ValidateEditTask parent;

    private final double limitPrice;
    private final double stopPrice;
    private final boolean guaranteed;

    ModifyOrderThread(ValidateEditTask parent, double limitPrice, double stopPrice, boolean guaranteed) {
        super();
        this.parent = parent;
        this.limitPrice = limitPrice;
        this.stopPrice = stopPrice;

        this.guaranteed = guaranteed;
    }

    /*为止盈止损下单*/
    @Override
    public final void run() {
        // The side flag is true when getBuySell() is 0, and the position's ticket ties the new
        // order to that position.
        OrderReport result = TradeApi.placeStopCloseOrder(parent.parent.panel.openPosition.getAccount(), parent.parent.panel.openPosition.getInstrument(),
                parent.parent.panel.openPosition.getBuySell() == 0, limitPrice, stopPrice, 0, guaranteed,
                parent.parent.panel.openPosition.getTicket(), null);
        // 交易结果处理
        parent.parent.panel.dealWithResult(result, 2);
    }
}
