/*
 * Applies a full update to an account that is already cached. Only the collections the message
 * carries are replaced, and the margin is rescanned once the system is loaded. Settled entries and
 * the money, trade and order change notices follow the same order as the refresh handler. For
 * TRADESERV5202 operations it finally reports the traded order's ID.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public final class AccountFullUpdateHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1010 cinfo;
		cinfo = (Info_TRADESERV1010)info;

		final Long accountID;
		accountID = new Long(cinfo.getAccountID());
		// Updates for accounts outside the cache are dropped before anything is touched.
		if (AccountCache.getInstance().getAccountStore(accountID) == null) return;

		// 如果有资金账户信息
		if (cinfo.getMoneyAccountVec() != null) {
			AccountCache.getInstance().setMoneyAccounts(accountID, cinfo.getMoneyAccountVec());
		}
		// A null part leaves the cached value as it was, so a message carrying only orders keeps
		// the current trades and money accounts.
		if (cinfo.getOrder4CFDVec() != null) {
			AccountCache.getInstance().setAccountOrders(accountID, cinfo.getOrder4CFDVec());
		}
		if (cinfo.getTrade4CFDVec() != null) {
			AccountCache.getInstance().setAccountTrades(accountID, cinfo.getTrade4CFDVec());
		}
		// The scan runs after all three sets, so it sees the new data; a failure is printed and
		// does not stop the notifications.
		if (SystemStatus.isLoaded()) {
			try {
				AccountMarginCalc.scanAccount(AccountCache.getInstance().getAccountStore(new Long(accountID.longValue())), true);
			}
			catch (final Exception e) {
				e.printStackTrace();
			}
		}

		// 如果是settled信息
		if (cinfo.getTsettledVec() != null && cinfo.getTsettledVec().length > 0) {
			ClientConfigLookup.applySettled(cinfo.getTsettledVec());
			final NotifyEvent y;
			(y = new NotifyEvent()).setName("NAME_ON_TSETTLED4CFD_CHANGED");
			EventBus.getInstance().post(y);
		}

		// 通知资金账户，交易单，委托单有改变
		DocContext.getListener().onMoneyAccountChanged(accountID);
		EventBus.getInstance().post(
				new NotifyEvent(
						"DATA_ON_TRADE_CHANGED",
						accountID, true, ""
					));
		DocContext.getListener()
		             .onTradeChanged(accountID);
		DocContext.getListener()
		             .onOrderChanged(accountID);

		// notify the traded order for TRADESERV5202 operations
		if (cinfo.getTradeOperateID().equalsIgnoreCase("TRADESERV5202") && cinfo.getOrderHis() != null) {
			DocContext.getListener().onOrderTrade(
					cinfo.getOrderHis().getOrderID());
		}
	}
}
