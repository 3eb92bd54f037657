/*
 * Holds the cached state of one account group: its group configuration, its accounts keyed by
 * account ID, and one OrderCache and one TradeCache. Order and trade updates go through
 * package-private methods that forward to those two caches, while readers reach the caches through
 * the getters. No method here takes a lock.
 */
package unnamed;

import java.util.HashMap;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 一个用户组的缓存信息
 */
public class AccountGroupCache {

    private GroupConfig groupConfig;
    private OrderCache orderCache;
    private TradeCache tradeCache;
    private HashMap accountMap;

    /**
     * Builds empty account, order and trade stores before storing the given config, which is kept
     * without any null check.
     */
    public AccountGroupCache(GroupConfig _groupConfig) {
       groupConfig = null;
       orderCache = new OrderCache();
       tradeCache = new TradeCache();
       accountMap = new HashMap();
       groupConfig = _groupConfig;
    }

    public final GroupConfig getGroupConfig() {
        return groupConfig;
    }

    public final void setGroupConfig(GroupConfig gp) {
        groupConfig = gp;
    }

    public final OrderCache getOrderCache() {
        return orderCache;
    }

    public final TradeCache getTradeCache() {
        return tradeCache;
    }

    private AccountStore getAccount(Long accid) {
        return (AccountStore) accountMap.get(accid);
    }

    public final boolean containsAccount(Long accid) {
        return accountMap.containsKey(accid);
    }

    /**
     * Returns a new array of the current accounts in HashMap order, so later puts or removes do
     * not change an array already returned.
     */
    public final AccountStore[] listAccounts() {
        return (AccountStore[]) accountMap.values().toArray(new AccountStore[0]);
    }

    final void removeAccount(Long accid) {
        accountMap.remove(accid);
    }

    /**
     * Keys by the account's own ID, so a second account with the same ID replaces the first.
     */
    final void putAccount(AccountStore acc) {
        accountMap.put(acc.getAccountID(), acc);
    }

    /**
     * Puts in array order, so on duplicate IDs the last one wins; a null array throws
     * NullPointerException.
     */
    private void putAccounts(AccountStore accs[]) {
        for (int i = 0; i < accs.length; i++)
            putAccount(accs[i]);
    }

    final void removeTrade(Long ticket) {
        tradeCache.removeTrade(ticket);
    }

    final void putTrade(TTrade4CFD trade) {
        tradeCache.putTrade(trade);
    }

    private void putTrades(TTrade4CFD trades[]) {
        tradeCache.putTrades(trades);
    }

    final void removeOrder(Long orderid) {
        orderCache.removeOrder(orderid);
    }

    final void putOrder(TOrders4CFD order) {
        orderCache.putOrder(order);
    }

    private void putOrders(TOrders4CFD orders[]) {
        orderCache.putOrders(orders);
    }

    final void clearOrders() {
        orderCache.clear();
    }

    final void clearTrades() {
        tradeCache.clear();
    }

    /**
     * Leaves every field null, so the account, order and trade methods throw NullPointerException
     * on such an instance.
     */
    public AccountGroupCache() {}
}
