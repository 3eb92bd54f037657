/*
 * Forwards a margin call to the account listener, but only for accounts present in AccountCache.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1013;

public final class MarginCallHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1013 cinfo;
		cinfo = (Info_TRADESERV1013)info;

		// if aim account is not in user's account tree
		if (AccountCache.getInstance().getAccountStore(Long.valueOf(cinfo.getAccountID())) == null) return;

		DocContext.getAccountListener().onMarginCall(cinfo.getMarginCall());
	}
}
