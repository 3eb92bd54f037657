/*
 * Updates one cached order for a cached account, keeping trade-to-order links consistent. It first
 * removes an order when a positive ID is given, then stores a new one. It then fires the order
 * change notice, and a trade change notice as well if the new order points at a trade.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1012;

public final class Order4CFDUpdateHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1012 cinfo;
		cinfo = (Info_TRADESERV1012)info;

		// if aim account is not in user's account tree
		if (AccountCache.getInstance().getAccountStore(new Long(cinfo.getAccountID())) == null) return;

		// 首先删除一条委托单
		if (cinfo.getToRemoveOrderID() > 0L) {
			// Removal runs before the put, so a message that removes and re-adds the same ID ends
			// with the new order cached.
			final Long orderID;
			orderID = new Long(cinfo.getToRemoveOrderID());
			final TOrders4CFD order;
			// If the outgoing order points at a trade, that trade's link is reset to 0 so it no
			// longer names a removed order.
			if ((order = AccountCache.getInstance().getOrder(orderID)) != null && order.getCorrespondingTicket() > 0L) {
				final TTrade4CFD trade;
				if ((trade = AccountCache.getInstance().getTrade(new Long(order.getCorrespondingTicket()))) != null)
					trade.setCorOrderID(0L);
			}
			AccountCache.getInstance().removeOrder(orderID);
		}

		// 然后添加一条委托单
		if (cinfo.getOrder4CFD() != null) {
			AccountCache.getInstance().putOrder(cinfo.getOrder4CFD());

			// A positive corresponding ticket links the cached trade back to the new order's ID.
			if (cinfo.getOrder4CFD().getCorrespondingTicket() > 0L) {
				final TTrade4CFD trade;
				if ((trade = AccountCache.getInstance().getTrade(
						                                                new Long(cinfo.getOrder4CFD().getCorrespondingTicket())
				                                               )) != null) {
					trade.setCorOrderID(cinfo.getOrder4CFD().getOrderID());
				}
			}
		}

		DocContext.getListener()
		             .onOrderChanged(new Long(cinfo.getAccountID()));

		// Trade notices fire only when a new order references a trade; a removal that only
		// unlinked a trade does not fire them.
		if (cinfo.getOrder4CFD() != null && cinfo.getOrder4CFD().getCorrespondingTicket() > 0L) {
			EventBus.getInstance().post(new NotifyEvent("DATA_ON_TRADE_CHANGED", Long.valueOf(cinfo.getAccountID()), true, ""));
			DocContext.getListener().onTradeChanged(new Long(cinfo.getAccountID()));
		}
	}
}
