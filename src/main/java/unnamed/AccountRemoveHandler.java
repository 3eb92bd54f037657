/*
 * Handles an account-removal message: only attribute ID 0 acts, and only on an account already in
 * AccountCache. For such an account it removes the account's data and then loads its fund account
 * again.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1008;

public final class AccountRemoveHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1008 cinfo;
		if ((cinfo = (Info_TRADESERV1008)info).getAttrID() == 0)
			removeAccountData(cinfo.getAccount());
	}

	private static void removeAccountData(final long accountID) {
		// if this account is not included, do nothing
		if (AccountCache.getInstance().getAccountStore(new Long(accountID)) == null) return;

		// Removal comes before the fund reload for the same ID.
		AccountRemover.removeAccount(accountID);

		AccountFundLoader.loadFundAccount(accountID);
	}
}
