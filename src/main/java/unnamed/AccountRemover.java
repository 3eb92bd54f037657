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

    private static AccountRemover INSTANCE = new AccountRemover();

    private AccountRemover() {}

    // ---------------------------------------------------------
    // 刷新账户登录信息
    // ---------------------------------------------------------
    public static boolean fetchUserLogin(String userName) {
        TradeNotifier.getLoadState().setUserLoginState(0);
        IP_TRADESERV5018 request = new IP_TRADESERV5018();
        request.setUserName(userName);
        OPFather result = RequestDispatcher.getInstance().send(request);
        if (!result.isSucceed()) {
            TradeNotifier.getLoadState().setUserLoginState(-1);
            return false;
        } else {
            OP_TRADESERV5018 response = (OP_TRADESERV5018) result;
            EbankUserManager.getInstance().putLogin(response.getUserLogin());
            TradeNotifier.getLoadState().setUserLoginState(1);
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新分组配置
    // ---------------------------------------------------------
    public static boolean fetchGroupConfig(String groupName) {
        TradeNotifier.getLoadState().setGroupConfigState(0);
        IP_TRADESERV5017 request = new IP_TRADESERV5017();
        request.setGroupName(groupName);
        OPFather result = RequestDispatcher.getInstance().send(request);
        if (!result.isSucceed()) {
            TradeNotifier.getLoadState().setGroupConfigState(-1);
            return false;
        } else {
            OP_TRADESERV5017 response = (OP_TRADESERV5017) result;
            EbankUserManager.getInstance().putGroups(response.getGroupConfigVec());
            TradeNotifier.getLoadState().setGroupConfigState(1);
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新账户策略
    // ---------------------------------------------------------
    private boolean fetchAccountStrategy(long accountId) {
        TradeNotifier.getLoadState().setAccountStrategyState(0);
        IP_TRADESERV5019 request = new IP_TRADESERV5019();
        request.setAccountID(accountId);
        OPFather result = RequestDispatcher.getInstance().send(request);
        if (!result.isSucceed()) {
            TradeNotifier.getLoadState().setAccountStrategyState(-1);
            return false;
        } else {
            OP_TRADESERV5019 response = (OP_TRADESERV5019) result;
            response.getAccountStrategy();
            EbankUserManager.getInstance().putStrategy(response.getAccountStrategy());
            TradeNotifier.getLoadState().setAccountStrategyState(1);
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新账户策略
    // ---------------------------------------------------------
    private static boolean refreshAccountStrategy(long accountId, String name) {
        TradeNotifier.getLoadState().setAccountStrategyState(0);
        IP_TRADESERV5019 request = new IP_TRADESERV5019();
        request.setAccountID(accountId);
        OPFather result = RequestDispatcher.getInstance().send(request);
        if (!result.isSucceed()) {
            TradeNotifier.getLoadState().setAccountStrategyState(-1);
            return false;
        } else {
            OP_TRADESERV5019 response = (OP_TRADESERV5019) result;
            response.getAccountStrategy();
            EbankUserManager.getInstance().putStrategy(response.getAccountStrategy());
            TradeNotifier.getLoadState().setAccountStrategyState(1);
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新资金账号
    // ---------------------------------------------------------
    public static boolean fetchMoneyAccount(long accountId) {
        TradeNotifier.getLoadState().setMoneyAccountState(0);
        IP_TRADESERV5022 request = new IP_TRADESERV5022();
        request.setAccountID(accountId);
        OPFather result = RequestDispatcher.getInstance().send(request);
        if (!result.isSucceed()) {
            TradeNotifier.getLoadState().setMoneyAccountState(-1);
            return false;
        } else {
            OP_TRADESERV5022 response = (OP_TRADESERV5022) result;
            EbankUserManager.getInstance().putMoneyAccounts(response.getMoneyAccountVec());
            if (SystemStatus.isMarginScanEnabled()) {
                try {
                    AccountMarginCalc.scanAccount(EbankUserManager.getInstance().getAccountStore(new Long(accountId)), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TradeNotifier.getLoadState().setMoneyAccountState(1);
            TradeNotifier.getListener().onMoneyAccountChanged(new Long(accountId));
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新持仓
    // ---------------------------------------------------------
    private static boolean fetchTrade4CFD(long accountId) {
        TradeNotifier.getLoadState().setTradeState(0);
        IP_TRADESERV5024 request = new IP_TRADESERV5024();
        request.setAccountID(accountId);
        OPFather result = RequestDispatcher.getInstance().send(request);
        if (!result.isSucceed()) {
            TradeNotifier.getLoadState().setTradeState(-1);
            return false;
        } else {
            OP_TRADESERV5024 response = (OP_TRADESERV5024) result;
            EbankUserManager.getInstance().setAccountTrades(new Long(accountId), response.getTrade4CFDVec());
            if (SystemStatus.isMarginScanEnabled()) {
                try {
                    AccountMarginCalc.scanAccount(EbankUserManager.getInstance().getAccountStore(new Long(accountId)), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TradeNotifier.getLoadState().setTradeState(1);
            EventBus.getInstance().post(new NotifyEvent("DATA_ON_TRADE_CHANGED", Long.valueOf(accountId), true, ""));
            TradeNotifier.getListener().onTradeChanged(new Long(accountId));
            return true;
        }
    }

    // ---------------------------------------------------------
    // 刷新挂单
    // ---------------------------------------------------------
    private static boolean fetchOrders4CFD(long accountId) {
        TradeNotifier.getLoadState().setOrderState(0);
        IP_TRADESERV5025 request = new IP_TRADESERV5025();
        request.setAccountID(accountId);
        OPFather result = RequestDispatcher.getInstance().send(request);
        if (!result.isSucceed()) {
            TradeNotifier.getLoadState().setOrderState(-1);
            return false;
        } else {
            OP_TRADESERV5025 response = (OP_TRADESERV5025) result;
            EbankUserManager.getInstance().setAccountOrders(new Long(accountId), response.getOrders4CFDVec());
            TradeNotifier.getLoadState().setOrderState(1);
            TradeNotifier.getListener().onOrderChanged(new Long(accountId));
            return true;
        }
    }

    public static AccountRemover getInstance() { return INSTANCE; }
}
