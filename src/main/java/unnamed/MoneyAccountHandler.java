/*
 * Applies a pushed money-account update to an account already held in AccountCache, optionally
 * rescans its margin, then notifies the DocContext listener.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1003;

public final class MoneyAccountHandler extends InfoHandler {

    @Override
    public final void handle(InforFather info) {
        Info_TRADESERV1003 moneyInfo = (Info_TRADESERV1003) info;
        // Updates for accounts not in the cache are dropped without storing anything or notifying
        // anyone.
        if (AccountCache.getInstance().getAccountStore(new Long(moneyInfo.getAccountID())) == null) {
            return;
        } else {
            AccountCache.getInstance().setMoneyAccounts(new Long(moneyInfo.getAccountID()), moneyInfo.getMoneyAccountVec());
            if (SystemStatus.isMarginScanEnabled()) {
                try {
                    AccountStore store = AccountCache.getInstance().getAccountStore(new Long(moneyInfo.getAccountID()));
                    // A scan failure is only printed, so the listener below is still notified;
                    // this scan passes false, whereas AccountRemover passes true.
                    AccountMarginCalc.scanAccount(store, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            DocContext.getListener().onMoneyAccountChanged(new Long(moneyInfo.getAccountID()));
        }
    }
}
