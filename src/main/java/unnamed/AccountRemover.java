/*
 * Refreshes account data from the trade server into AccountCache and reports progress through
 * DocContext. Every fetch method follows one sequence. It sets its status field to 0 and sends a
 * request through RequestSender. On failure it sets -1 and returns false; on success it casts the
 * reply to the matching response type, stores the payload in the cache, sets 1 and returns true.
 * The money-account and trade refreshes can also rerun the margin scan. The money, trade and order
 * refreshes notify the DocContext listener after the status is set, and the remove methods only
 * delegate to the cache.
 */
package unnamed;

import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5017;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5018;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5019;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5022;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5024;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5025;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5017;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5018;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5019;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5022;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5024;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5025;

public final class AccountRemover {

    /**
     * Singleton returned by getInstance; the constructor is private, and fetchAccountStrategy is
     * the only method that needs an instance.
     */
    private static AccountRemover INSTANCE = new AccountRemover();

    private AccountRemover() {}

    // ---------------------------------------------------------
    // 刷新账户登录信息
    // ---------------------------------------------------------
    public static boolean fetchUserLogin(String userName) {
        // The login state is 0 while the request is outstanding, then becomes -1 on failure or 1
        // on success.
        DocContext.getStatus().setUserLoginState(0);
        IP_TRADESERV5018 request = new IP_TRADESERV5018();
        request.setUserName(userName);
        OPFather result = RequestSender.getInstance().send(request);
        if (!result.isSucceed()) {
            DocContext.getStatus().setUserLoginState(-1);
            return false;
        } else {
            // The cast assumes that a successful reply to this request is an OP_TRADESERV5018; any
            // other type would throw ClassCastException.
            OP_TRADESERV5018 response = (OP_TRADESERV5018) result;
            AccountCache.getInstance().putLogin(response.getUserLogin());
            // The cache is filled before the state turns 1, so by the time the state reads 1 the
            // new login is already stored.
            DocContext.getStatus().setUserLoginState(1);
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新分组配置
    // ---------------------------------------------------------
    public static boolean fetchGroupConfig(String groupName) {
        DocContext.getStatus().setGroupConfigState(0);
        IP_TRADESERV5017 request = new IP_TRADESERV5017();
        request.setGroupName(groupName);
        OPFather result = RequestSender.getInstance().send(request);
        if (!result.isSucceed()) {
            DocContext.getStatus().setGroupConfigState(-1);
            return false;
        } else {
            OP_TRADESERV5017 response = (OP_TRADESERV5017) result;
            // Group configurations are stored from the reply's vector in the same store-then-mark
            // order as the login refresh.
            AccountCache.getInstance().putGroups(response.getGroupConfigVec());
            DocContext.getStatus().setGroupConfigState(1);
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新账户策略
    // ---------------------------------------------------------
    private boolean fetchAccountStrategy(long accountId) {
        // Follows the same sequence as refreshAccountStrategy below, but is called on the
        // singleton; it writes the same strategy state field and the same cache slot.
        DocContext.getStatus().setAccountStrategyState(0);
        IP_TRADESERV5019 request = new IP_TRADESERV5019();
        request.setAccountID(accountId);
        OPFather result = RequestSender.getInstance().send(request);
        if (!result.isSucceed()) {
            DocContext.getStatus().setAccountStrategyState(-1);
            return false;
        } else {
            OP_TRADESERV5019 response = (OP_TRADESERV5019) result;
            response.getAccountStrategy();
            AccountCache.getInstance().putStrategy(response.getAccountStrategy());
            DocContext.getStatus().setAccountStrategyState(1);
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新账户策略
    // ---------------------------------------------------------
    private static boolean refreshAccountStrategy(long accountId, String name) {
        DocContext.getStatus().setAccountStrategyState(0);
        IP_TRADESERV5019 request = new IP_TRADESERV5019();
        request.setAccountID(accountId);
        OPFather result = RequestSender.getInstance().send(request);
        if (!result.isSucceed()) {
            DocContext.getStatus().setAccountStrategyState(-1);
            return false;
        } else {
            OP_TRADESERV5019 response = (OP_TRADESERV5019) result;
            response.getAccountStrategy();
            AccountCache.getInstance().putStrategy(response.getAccountStrategy());
            DocContext.getStatus().setAccountStrategyState(1);
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新资金账号
    // ---------------------------------------------------------
    public static boolean fetchMoneyAccount(long accountId) {
        DocContext.getStatus().setMoneyAccountState(0);
        IP_TRADESERV5022 request = new IP_TRADESERV5022();
        request.setAccountID(accountId);
        OPFather result = RequestSender.getInstance().send(request);
        if (!result.isSucceed()) {
            DocContext.getStatus().setMoneyAccountState(-1);
            return false;
        } else {
            OP_TRADESERV5022 response = (OP_TRADESERV5022) result;
            // The money accounts must be in the cache before the scan, because the scan reads the
            // account store back from the cache.
            AccountCache.getInstance().putMoneyAccounts(response.getMoneyAccountVec());
            if (SystemStatus.isMarginScanEnabled()) {
                try {
                    // A failing margin scan is only printed, so the state still becomes 1 and the
                    // listener still fires.
                    AccountMarginCalc.scanAccount(AccountCache.getInstance().getAccountStore(new Long(accountId)), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            DocContext.getStatus().setMoneyAccountState(1);
            // The listener hears of the change only after the state is 1, and it receives the
            // account id boxed as a Long.
            DocContext.getListener().onMoneyAccountChanged(new Long(accountId));
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新持仓
    // ---------------------------------------------------------
    private static boolean fetchTrade4CFD(long accountId) {
        DocContext.getStatus().setTradeState(0);
        IP_TRADESERV5024 request = new IP_TRADESERV5024();
        request.setAccountID(accountId);
        OPFather result = RequestSender.getInstance().send(request);
        if (!result.isSucceed()) {
            DocContext.getStatus().setTradeState(-1);
            return false;
        } else {
            OP_TRADESERV5024 response = (OP_TRADESERV5024) result;
            // Trades are stored keyed by the boxed account id before the optional margin scan
            // reads the store back.
            AccountCache.getInstance().setAccountTrades(new Long(accountId), response.getTrade4CFDVec());
            if (SystemStatus.isMarginScanEnabled()) {
                try {
                    AccountMarginCalc.scanAccount(AccountCache.getInstance().getAccountStore(new Long(accountId)), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            DocContext.getStatus().setTradeState(1);
            // Two notifications go out in order: first a DATA_ON_TRADE_CHANGED event on the
            // EventBus carrying the account id, then the DocContext listener callback.
            EventBus.getInstance().post(new NotifyEvent("DATA_ON_TRADE_CHANGED", Long.valueOf(accountId), true, ""));
            DocContext.getListener().onTradeChanged(new Long(accountId));
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新挂单
    // ---------------------------------------------------------
    private static boolean fetchOrders4CFD(long accountId) {
        DocContext.getStatus().setOrderState(0);
        IP_TRADESERV5025 request = new IP_TRADESERV5025();
        request.setAccountID(accountId);
        OPFather result = RequestSender.getInstance().send(request);
        if (!result.isSucceed()) {
            DocContext.getStatus().setOrderState(-1);
            return false;
        } else {
            OP_TRADESERV5025 response = (OP_TRADESERV5025) result;
            // Unlike the money and trade refreshes, the order refresh runs no margin scan before
            // marking success.
            AccountCache.getInstance().setAccountOrders(new Long(accountId), response.getOrders4CFDVec());
            DocContext.getStatus().setOrderState(1);
            DocContext.getListener().onOrderChanged(new Long(accountId));
            return true;
        }
    }

    /**
     * Both remove methods only delegate to AccountCache; they send no request and touch no status
     * field.
     */
    public static void removeAccount(long accountId) { AccountCache.getInstance().removeAccount(Long.valueOf(accountId)); }

    public static void removeByAeid(String aeid) { AccountCache.getInstance().removeAccountsByAeid(aeid); }

    public static AccountRemover getInstance() { return INSTANCE; }
}
