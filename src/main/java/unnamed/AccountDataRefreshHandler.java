/*
 * Replaces an account's money accounts, trades and orders from a refresh message. Once the system
 * is loaded it rescans the account's margin. It then applies any settled entries and fires the
 * money, trade and order change notices, both on EventBus and through the DocContext listener.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1011;

public final class AccountDataRefreshHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1011 cinfo;
		cinfo = (Info_TRADESERV1011)info;

		final Long accountID;
		accountID = new Long(cinfo.getAccountID());

		// All three collections are set unconditionally, even when the message holds null.
		// AccountFullUpdateHandler instead skips null parts.
		AccountCache.getInstance().setMoneyAccounts(accountID, cinfo.getMoneyAccountVec());
		AccountCache.getInstance().setAccountTrades(accountID, cinfo.getTrade4CFDVec());
		AccountCache.getInstance().setAccountOrders(accountID, cinfo.getOrder4CFDVec());

		DocContext.getListener().onMoneyAccountChanged(accountID);
		// The margin scan runs only after SystemStatus reports loaded, and its exceptions are
		// printed and swallowed so the notifications below still go out.
		if (SystemStatus.isLoaded()) {
			try {
				AccountMarginCalc.scanAccount(AccountCache.getInstance().getAccountStore(new Long(accountID.longValue())), true);
			}
			catch (final Exception e) {
				e.printStackTrace();
			}
		}

		// Settled entries are applied, and their event posted, only when the array is non-null and
		// non-empty.
		if (cinfo.getSettledVec() != null && cinfo.getSettledVec().length > 0) {
			ClientConfigLookup.applySettled(cinfo.getSettledVec());
			final NotifyEvent y;
			(y = new NotifyEvent()).setName("NAME_ON_TSETTLED4CFD_CHANGED");
			EventBus.getInstance().post(y);
		}

		EventBus.getInstance().post(
				new NotifyEvent(
						"DATA_ON_TRADE_CHANGED",
						accountID, true, ""
					));
		DocContext.getListener().onTradeChanged(accountID);
		DocContext.getListener().onOrderChanged(accountID);
		DocContext.getAccountListener().onAccountRemoved(cinfo.getAccountID());
	}
}
