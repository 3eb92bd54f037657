/*
 * Changes the limit and stop prices of the pending order linked to the open position through
 * TradeApi.modifyStopOrder on its own thread. It reports the result through dealWithResult with
 * code 6. Lots come from the position; the stop move gap and expiry are taken from the cached
 * order record and sent back as they are.
 */
package jedi.v7.P1.client.frame.component.new1;

import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;

import unnamed.AccountCache;
import unnamed.OrderReport;
import unnamed.TradeApi;

/**
 * 修改挂单的提交，该线程将负责调用 TradeApi.modifyStopOrder
 */
final class ModifyPendingOrderThread extends Thread {

    private ValidateEditTask parent;

    private final double limitPrice;
    private final double stopPrice;

    ModifyPendingOrderThread(ValidateEditTask parent, double limitPrice, double stopPrice) {
        super();
        this.parent = parent;
        this.limitPrice = limitPrice;
        this.stopPrice = stopPrice;
    }

    @Override
    public final void run() {

        // The order record is read from AccountCache by the linked order ID so its current gap and
        // expiry can be resent.
        TOrders4CFD orderRecord = AccountCache.getInstance().getOrder(parent.parent.panel.openPosition.getCorOrderID());

        // A null expiry is passed as null; otherwise it is converted with TimeUtil.formatToDBTime.
        OrderReport result = TradeApi.modifyStopOrder(parent.parent.panel.openPosition.getAccount(), parent.parent.panel.openPosition.getCorOrderID(),
                parent.parent.panel.openPosition.getLots(), orderRecord.getStopMoveGap(), limitPrice, stopPrice,
                orderRecord.getExpiryTime() == null ? null : TimeUtil.formatToDBTime(orderRecord.getExpiryTime()), 0d, 0d, false);
        // 交易结果处理
        parent.parent.panel.dealWithResult(result, 6);
    }
}
