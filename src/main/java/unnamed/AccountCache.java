/*
 * Keeps one process-wide, in-memory index of logins, account stores, group caches, CFD trades,
 * orders, IB charge strategies and an IB tree. Each account, trade and order sits in a flat map
 * keyed by its id and is also filed into the AccountGroupCache named by its account's group.
 * Trades and orders find that group through the account store, so an account must be cached before
 * its trades and orders can reach a group cache. Puts first remove any earlier entry with the same
 * id, so the flat map and the group cache hold the same object. Accounts, trades and orders each
 * use their own LockPair; charge strategies and IB nodes synchronize on their own maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.IBACTreeNode;
import jedi.v7.comm.datastruct.DB.IBChargeStrategy;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * Single shared instance: callers reach it through getInstance, and all state lives in the
 * instance fields below.
 */
public final class AccountCache {
	/**
	 * Write lock guards changes to accountStores, storesByAeid, logins, groups and groupNames.
	 */
	private LockPair accountLocks = new LockPair();
	/**
	 * Guards the trades map; trade methods read accountStores and groups while holding only this
	 * pair.
	 */
	private LockPair tradeLocks = new LockPair();
	/**
	 * Guards the orders map, in the same way tradeLocks guards trades.
	 */
	private LockPair orderLocks = new LockPair();

	/**
	 * Account id (Long) to AccountStore; the main index that trades and orders use to find an
	 * account's group.
	 */
	private HashMap accountStores = new HashMap();
	/**
	 * Aeid to a LinkedList of that user's AccountStores, since one aeid can own several accounts.
	 */
	private HashMap storesByAeid = new HashMap();

	private HashMap logins = new HashMap();
	private HashMap groups = new HashMap();
	/**
	 * Snapshot array of the group keys, rebuilt after every group change so a reader gets a
	 * finished array.
	 */
	private String[] groupNames = new String[0];

	private HashMap trades = new HashMap();
	private HashMap orders = new HashMap();

	/**
	 * Charge strategy id to a HashMap from level to IBChargeStrategy.
	 */
	private HashMap chargeStrategies = new HashMap();
	/**
	 * Account id to IBACTreeNode; emptied and refilled as a whole by rebuildIbTree.
	 */
	private HashMap ibNodes = new HashMap();

	private final static long LOCK_TIMEOUT_MS = 5000L;

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static AccountCache instance = new AccountCache();

	public static AccountCache getInstance() {
		return instance;
	}

	// [ lock accesser ]
	// ----------------
	private LockPair getAccountLocks() {
		return this.accountLocks;
	}
	private LockPair getTradeLocks() {
		return this.tradeLocks;
	}
	private LockPair getOrderLocks() {
		return this.orderLocks;
	}

	// [ Login ]
	// ----------------
	public final UserLogin getLogin(String aeid) {
		return (UserLogin)this.logins.get(aeid);
	}
	private UserLogin[] getLogins() {
		// Returns a new array, so callers can iterate it while the map changes.
		return (UserLogin[])this.logins.values().toArray(new UserLogin[0]);
	}
	private void removeLogin(String aeid) {
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			this.logins.remove(aeid);
		} finally {
			lock.unlock();
		}
	}
	public final void putLogin(UserLogin login) {
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			this.logins.put(login.getAeid(), login);
		} finally {
			lock.unlock();
		}
	}
	private void putLogins(UserLogin[] logins) {
		if (logins == null) return;
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			for (int i = 0; i < logins.length; i++) {
				this.logins.put(logins[i].getAeid(), logins[i]);
			}
		} finally {
			lock.unlock();
		}
	}
	private void clearLogins() {
			this.logins.clear();
	}
	private String[] getLoginAeids() {
		LockHandle lock = this.accountLocks.readLock();
		lock.lock();
		try {
			// Collects each login's own aeid; because putLogin keys logins by getAeid, this
			// matches the map's key set.
			ArrayList temp = new ArrayList(this.logins.size());
			for (Iterator iterator = this.logins.values().iterator(); iterator.hasNext();) {
				UserLogin login = (UserLogin) iterator.next();
				temp.add(login.getAeid());
			}
			return (String[])temp.toArray(new String[0]);
		} finally {
			lock.unlock();
		}
	}

	// [ Groups ]
	// ----------------
	public final AccountGroupCache getGroup(String group) {
		return (AccountGroupCache)this.groups.get(group);
	}
	/**
	 * Returns null when the account is not cached or its group has no loaded cache.
	 */
	public final AccountGroupCache getGroupByAccount(Long account) {
		AccountStore store = (AccountStore)this.accountStores.get(account);
		if (store != null) {
			return (AccountGroupCache)this.groups.get(store.getGroupName());
		} else {
			return null;
		}
	}
	private String[] getGroupNames() {
		return this.groupNames;
	}
	/**
	 * An existing group only takes the new config and keeps its accounts, trades and orders. A new
	 * group is filled from the flat maps, so accounts, trades and orders loaded before the config
	 * are not lost.
	 */
	private void putGroup(GroupConfig config) {
		if (config == null) return;
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			if (this.groups.containsKey(config.getGroupName())) {
				AccountGroupCache group = (AccountGroupCache)this.groups.get(config.getGroupName());
				group.setGroupConfig(config);
			}else {
				AccountGroupCache cache = new AccountGroupCache(config);
				this.groups.put(config.getGroupName(), cache);
				AccountStore[] accounts = (AccountStore[])this.accountStores.values().toArray(new AccountStore[0]);
				for (int i = 0; i < accounts.length; i++) {
					AccountStore account = accounts[i];
					if (account.getGroupName().equals(config.getGroupName())) {
						cache.putAccount(account);
					}
				}
				// Accounts are added first because trades and orders are matched by
				// containsAccount on the new cache.
				TTrade4CFD[] trades = (TTrade4CFD[])this.trades.values().toArray(new TTrade4CFD[0]);
				for (int i = 0; i < trades.length; i++) {
					TTrade4CFD trade = trades[i];
					if (cache.containsAccount(trade.getAccount()))
						cache.putTrade(trade);
				}
				TOrders4CFD[] orders = (TOrders4CFD[])this.orders.values().toArray(new TOrders4CFD[0]);
				for (int i = 0; i < orders.length; i++) {
					TOrders4CFD order = orders[i];
					if (cache.containsAccount(order.getAccount()))
						cache.putOrder(order);
				}
			}
			this.groupNames = (String[])this.groups.keySet().toArray(new String[0]);
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Drops only the group cache; its accounts, trades and orders stay in the flat maps.
	 */
	private void removeGroup(String group) {
		if (group == null) return;
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			if (this.groups.containsKey(group)) {
				this.groups.remove(group);
			}
			this.groupNames = (String[])this.groups.keySet().toArray(new String[0]);
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Applies the same update as putGroup to each non-null config, taking the write lock once per
	 * config, so other threads can run between two configs.
	 */
	public final void putGroups(GroupConfig[] groups) {
		if (groups == null) return;
		for (int i = 0; i < groups.length; i++) {
			GroupConfig config = groups[i];
			if (config != null) {
				LockHandle lock = this.accountLocks.writeLock();
				lock.lock();
				try {
					if (this.groups.containsKey(config.getGroupName())) {
						AccountGroupCache group = (AccountGroupCache)this.groups.get(config.getGroupName());
						group.setGroupConfig(config);
					}else {
						AccountGroupCache cache = new AccountGroupCache(config);
						this.groups.put(config.getGroupName(), cache);
						AccountStore[] accounts = (AccountStore[])this.accountStores.values().toArray(new AccountStore[0]);
						for (int j = 0; j < accounts.length; j++) {
							AccountStore account = accounts[j];
							if (account.getGroupName().equals(config.getGroupName())) {
								cache.putAccount(account);
							}
						}
						TTrade4CFD[] trades = (TTrade4CFD[])this.trades.values().toArray(new TTrade4CFD[0]);
						for (int j = 0; j < trades.length; j++) {
							TTrade4CFD trade = trades[j];
							if (cache.containsAccount(trade.getAccount()))
								cache.putTrade(trade);
						}
						TOrders4CFD[] orders = (TOrders4CFD[])this.orders.values().toArray(new TOrders4CFD[0]);
						for (int j = 0; j < orders.length; j++) {
							TOrders4CFD order = orders[j];
							if (cache.containsAccount(order.getAccount()))
								cache.putOrder(order);
						}
					}
					this.groupNames = (String[])this.groups.keySet().toArray(new String[0]);
				} finally {
					lock.unlock();
				}
			}
		}
	}

	// [ Accounts ]
	// ----------------
	public final AccountStore getAccountStore(Long account) {
		LockHandle lock = this.accountLocks.readLock();
		lock.lock();
		try {
			return (AccountStore)this.accountStores.get(account);
		} finally {
			lock.unlock();
		}
	}
	public final AccountStore[] getAccountStores() {
		return (AccountStore[])this.accountStores.values().toArray(new AccountStore[0]);
	}
	/**
	 * Keeps the stores whose strategy names ibAccount as its IBAC; returns an empty array when
	 * none match.
	 */
	private AccountStore[] getAccountStoresByIb(long ibAccount) {
		LockHandle lock = this.accountLocks.readLock();
		lock.lock();
		try {
			AccountStore[] stores = getAccountStores();
			ArrayList result = new ArrayList();
			for (int i = 0; i < stores.length; i++) {
				AccountStore store = stores[i];
				if (store.getStrategy().getIBAC() == ibAccount) {
					result.add(store);
				}
			}
			return (AccountStore[])result.toArray(new AccountStore[0]);
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Always returns a new array, and an empty one for an unknown aeid, never null.
	 */
	public final AccountStore[] getAccountStoresByAeid(String aeid) {
		LockHandle lock = this.accountLocks.readLock();
		lock.lock();
		try {
			List store = (List)this.storesByAeid.get(aeid);
			if (store != null) {
				return (AccountStore[])store.toArray(new AccountStore[0]);
			}
			return new AccountStore[0];
		} finally {
			lock.unlock();
		}
	}
	public final AccountStore[] getGroupAccountStores(String group) {
		AccountGroupCache cache = getGroup(group);
		if (cache == null) return new AccountStore[0];
		return cache.listAccounts();
	}
	private LinkedList getStoreListByAeid(String userId) {
		return (LinkedList)this.storesByAeid.get(userId);
	}
	/**
	 * Undoes all three indexes (flat map, the aeid list, the group cache) and returns the removed
	 * store, or null if the id was not cached.
	 */
	private AccountStore removeAccountStore(Long accountId) {
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			AccountStore store = (AccountStore)this.accountStores.remove(accountId);
			if (store != null) {
				LinkedList stores = (LinkedList)this.storesByAeid.get(store.getAeid());
				if (stores != null) {
					for (Iterator iterator = stores.iterator(); iterator.hasNext();) {
						AccountStore curStore = (AccountStore) iterator.next();
						// Compares primitive ids, not Long objects, and removes only the first
						// match.
						if (curStore.getAccountID() == accountId.longValue()) {
							iterator.remove();
							break;
						}
					}
				}
				AccountGroupCache group = (AccountGroupCache)this.groups.get(store.getGroupName());
				if (group != null)
					group.removeAccount(accountId);
			}
			return store;
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Any earlier store for the id is removed first, so the aeid list holds one entry per account
	 * and an old group cache loses it. Removal and insert take the write lock separately, so a
	 * reader between them finds no store for this id.
	 */
	private void putAccountStore(AccountStore store) {
		if (store == null) return;
		Long accountId = store.getAccountID();
		removeAccountStore(accountId);
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			this.accountStores.put(accountId, store);
			LinkedList stores = (LinkedList)this.storesByAeid.get(store.getAeid());
			if (stores == null) {
				stores = new LinkedList();
				this.storesByAeid.put(store.getAeid(), stores);
			}
			stores.add(store);
			AccountGroupCache group = (AccountGroupCache)this.groups.get(store.getGroupName());
			if (group != null) {
				group.putAccount(store);
			}
		} finally {
			lock.unlock();
		}
	}
	public final void putStrategies(AccountStrategy[] strategies) {
		if (strategies == null) return;
		for (int i = 0; i < strategies.length; i++) {
			putStrategy(strategies[i]);
		}
	}
	/**
	 * Reuses the existing AccountStore object and only swaps its strategy. Removal happens before
	 * setStrategy, so the store leaves the aeid list and group cache it was filed under.
	 * putAccountStore then files it under whatever aeid and group it reports afterward.
	 */
	public final void putStrategy(AccountStrategy strategy) {
		if (strategy == null) return;
		AccountStore store = removeAccountStore(new Long(strategy.getAccount()));
		if (store == null) store = new AccountStore(strategy);
		else store.setStrategy(strategy);
		putAccountStore(store);
	}
	/**
	 * Stamps the current time as the account's last trade; isQualifiedLevel reads this value for
	 * its activity window.
	 */
	private void touchLastTrade(long account) {
		AccountStore store = getAccountStore(account);
		if (store == null) return;
		AccountStrategy strategy = store.getStrategy();
		strategy.setLastTradeTime(new Date());
	}

	// [ Money Accounts ]
	// ----------------
	public final void putMoneyAccounts(MoneyAccount[] accounts) {
		if (accounts == null) return;
		HashMap accs = new HashMap();
		for (int i = 0; i < accounts.length; i++) {
			MoneyAccount account = accounts[i];
			Long accountId = new Long(account.getAccount());
			ArrayList ma = null;
			if (accs.containsKey(accountId)) {
				ma = (ArrayList)accs.get(accountId);
			}else {
				ma = new ArrayList();
				accs.put(accountId, ma);
			}
			ma.add(account);
		}
		for (Iterator iterator = accs.entrySet().iterator(); iterator
				.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			setMoneyAccounts((Long)entry.getKey(), 
					(MoneyAccount[])((ArrayList)entry.getValue()).toArray(new MoneyAccount[0]));
		}
	}
	/**
	 * Ignored when the array is null or the account is not cached.
	 */
	public final void setMoneyAccounts(Long account, MoneyAccount[] accounts) {
		if (accounts == null) return;
		AccountStore store = getAccountStore(account);
		if (store != null) {
			store.resetMoneyAccounts(accounts);
		}
	}
	private void putMoneyAccount(MoneyAccount account) {
		AccountStore store = getAccountStore(new Long(account.getAccount()));
		if (store != null) {
			store.setMoneyAccount(account);
		}
	}
	private void removeMoneyAccount(Long account, String currency) {
		AccountStore store = getAccountStore(account);
		if (store != null) {
			store.removeMoneyAccount(currency);
		}
	}


	// [ Remove ]
	// ----------------
	final void removeAccountsByAeid(String aeid) {
		AccountStore[] stores = getAccountStoresByAeid(aeid);
		for (int i = 0; i < stores.length; i++) {
			InstrumentRegistry.getInstance().removeAccountCfgs(stores[i].getAccountID());
			removeAccount(stores[i].getAccountID());
		}
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			this.logins.remove(aeid);
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Orders and trades go first because both find their group through the account store. Removing
	 * the store first would make them unreachable, and they would stay in the maps.
	 */
	public final void removeAccount(Long account) {
		removeAccountOrders(account);
		removeAccountTrades(account);
		removeAccountStore(account);
	}

	/**
	 * Empties only the flat indexes; group caches keep the accounts they already hold.
	 */
	private void clearAccounts() {
		LockHandle lock = this.accountLocks.writeLock();
		lock.lock();
		try {
			this.accountStores.clear();
			this.storesByAeid.clear();
		} finally {
			lock.unlock();
		}
	}
	private void removeStoresByAeid(String aeid) {
		List store = getStoreListByAeid(aeid);
		if (store == null) return;
		// Copied to an array because removeAccountStore removes entries from this same LinkedList.
		AccountStore[] accounts = (AccountStore[])store.toArray(new AccountStore[0]);
		for (int i = 0; i < accounts.length; i++) {
			Long key = new Long(accounts[i].getAccountID());
			removeAccountStore(key);
		}
	}
	private void removeGroupAccounts(String group) {
		AccountGroupCache cache = getGroup(group);
		if (cache == null) return;
		AccountStore[] stores = cache.listAccounts();
		for (int i = 0; i < stores.length; i++) {
			Long key = new Long(stores[i].getAccountID());
			removeAccountStore(key);
		}
	}

	// [ Trades ]
	// ----------------
	public final TTrade4CFD getTrade(Long ticket) {
		LockHandle lock = this.tradeLocks.writeLock();
		lock.lock();
		try {
			return (TTrade4CFD)this.trades.get(ticket);
		} finally {
			lock.unlock();
		}
	}
	public final TTrade4CFD[] getTrades() {
		LockHandle lock = this.tradeLocks.writeLock();
		lock.lock();
		try {
			return (TTrade4CFD[])this.trades.values().toArray(new TTrade4CFD[0]);
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Finds the group through the account of the stored trade, so a trade whose account is gone
	 * stays only in the flat map until removed here.
	 */
	private TTrade4CFD removeTrade(Long ticket) {
		LockHandle lock = this.tradeLocks.writeLock();
		lock.lock();
		try {
			TTrade4CFD trade = (TTrade4CFD)this.trades.remove(ticket);
			if (trade != null) {
				AccountStore store = (AccountStore)this.accountStores.get(trade.getAccount());
				if (store != null && getGroup(store.getGroupName()) != null) {
					getGroup(store.getGroupName()).removeTrade(ticket);
				}
			}
			return trade;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Refreshes the margin first; the trade is stored even if the refresh throws. The old copy is
	 * removed through its own account's group before the new one is filed.
	 */
	private void putTrade(TTrade4CFD trade) {
		// refresh failures are ignored
		try {
			MarginCalculator.refreshTrade(trade);
		} catch (Exception e) {
		}
		
		Long ticket = trade.getTicket();
		removeTrade(ticket);
		LockHandle lock = this.tradeLocks.writeLock();
		lock.lock();
		try {
			this.trades.put(ticket, trade);
			AccountStore store = (AccountStore)this.accountStores.get(trade.getAccount());
			if (store != null && getGroup(store.getGroupName()) != null) {
				getGroup(store.getGroupName()).putTrade(trade);
			}
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Does the same work as putTrade for each element; a null array does nothing.
	 */
	private void putTrades(TTrade4CFD[] trades) {
		if (trades == null) return;
		for (int i = 0; i < trades.length; i++) {
			TTrade4CFD trade = trades[i];

			// refresh failures are ignored
			try {
				MarginCalculator.refreshTrade(trade);
			} catch (Exception e) {
			}

			Long ticket = trade.getTicket();
			removeTrade(ticket);
			LockHandle lock = this.tradeLocks.writeLock();
			lock.lock();
			try {
				this.trades.put(ticket, trade);
				AccountStore store = (AccountStore)this.accountStores.get(trade.getAccount());
				if (store != null && getGroup(store.getGroupName()) != null) {
					getGroup(store.getGroupName()).putTrade(trade);
				}
			} finally {
				lock.unlock();
			}
		}
	}
	/**
	 * First removes the account's trades, as listed by its group cache, then stores the new ones.
	 * If the account has no group cache, nothing is removed. Trades in the array are filed under
	 * their own account, which may differ from the argument.
	 */
	public final void setAccountTrades(Long account, TTrade4CFD[] trades) {
		removeAccountTrades(account);
		if (trades == null) return;
		for (int i = 0; i < trades.length; i++) {
			TTrade4CFD trade = trades[i];

			// refresh failures are ignored
			try {
				MarginCalculator.refreshTrade(trade);
			} catch (Exception e) {
			}

			Long ticket = trade.getTicket();
			removeTrade(ticket);
			LockHandle lock = this.tradeLocks.writeLock();
			lock.lock();
			try {
				this.trades.put(ticket, trade);
				AccountStore store = (AccountStore)this.accountStores.get(trade.getAccount());
				if (store != null && getGroup(store.getGroupName()) != null) {
					getGroup(store.getGroupName()).putTrade(trade);
				}
			} finally {
				lock.unlock();
			}
		}
	}

	/**
	 * Empties the flat map and every group's trade cache.
	 */
	private void clearTrades() {
		this.trades.clear();
		for (Iterator iterator = this.groups.values().iterator(); iterator
				.hasNext();) {
			AccountGroupCache group = (AccountGroupCache) iterator.next();
			group.clearTrades();
		}
	}
	/**
	 * Lists the account's trades through its group cache; nothing happens when the account or its
	 * group is not cached.
	 */
	private void removeAccountTrades(Long account) {
		AccountStore store = getAccountStore(account);
		if (store == null) return;
		AccountGroupCache group = getGroup(store.getGroupName());
		if (group == null) return;
		ArrayList tradeList = group.getTradeCache().getTradesByAccount(account);
		if (tradeList == null) return;
		// Removes from an array copy, not from the list returned by the trade cache.
		TTrade4CFD[] trades = (TTrade4CFD[])tradeList.toArray(new TTrade4CFD[0]);
		for (int i = 0; i < trades.length; i++) {
			removeTrade(new Long(trades[i].getTicket()));
		}
	}
	private void removeTradesByAeid(String aeid) {
		List store = getStoreListByAeid(aeid);
		if (store == null) return;
		AccountStore[] accounts = (AccountStore[])store.toArray(new AccountStore[0]);
		for (int i = 0; i < accounts.length; i++) {
			Long key = new Long(accounts[i].getAccountID());
			removeAccountTrades(key);
		}
	}
	private void removeGroupTrades(String group) {
		AccountGroupCache cache = getGroup(group);
		if (cache == null) return;
		// Each ticket is removed through removeTrade, so both the flat map and the group cache
		// drop it.
		TTrade4CFD[] trades = cache.getTradeCache().listTrades();
		for (int i = 0; i < trades.length; i++) {
			removeTrade(new Long(trades[i].getTicket()));
		}
	}

	// [ Orders ]
	// ----------------
	public final TOrders4CFD getOrder(Long orderId) {
		LockHandle lock = this.orderLocks.writeLock();
		lock.lock();
		try {
			return (TOrders4CFD)this.orders.get(orderId);
		} finally {
			lock.unlock();
		}
	}
	public final TOrders4CFD[] getOrders() {
		LockHandle lock = this.orderLocks.writeLock();
		lock.lock();
		try {
			return (TOrders4CFD[])this.orders.values().toArray(new TOrders4CFD[0]);
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Removes the order from the flat map and from the group cache of the order's account, if that
	 * account and group are cached.
	 */
	public final void removeOrder(Long orderId) {
		LockHandle lock = this.orderLocks.writeLock();
		lock.lock();
		try {		
			TOrders4CFD order = (TOrders4CFD)this.orders.remove(orderId);
			if (order != null) {
				AccountStore store = (AccountStore)this.accountStores.get(order.getAccount());
				if (store != null && getGroup(store.getGroupName()) != null) {
					getGroup(store.getGroupName()).removeOrder(orderId);
				}
			}
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Null is ignored; any order with the same id is removed first so the group cache does not
	 * keep an old copy.
	 */
	public final void putOrder(TOrders4CFD order) {
		if (order == null) return;
		Long orderId = order.getOrderID();
		removeOrder(orderId);
		LockHandle lock = this.orderLocks.writeLock();
		lock.lock();
		try {
			this.orders.put(orderId, order);
			AccountStore store = (AccountStore)this.accountStores.get(order.getAccount());
			if (store != null && getGroup(store.getGroupName()) != null) {
				getGroup(store.getGroupName()).putOrder(order);
			}
		} finally {
			lock.unlock();
		}
	}
	private void putOrders(TOrders4CFD[] orders) {
		if (orders == null) return;
		for (int i = 0; i < orders.length; i++) {
			putOrder(orders[i]);
		}
	}
	/**
	 * First clears the account's orders as listed by its group cache, then stores each given order
	 * through putOrder.
	 */
	public final void setAccountOrders(Long account, TOrders4CFD[] orders) {
		removeAccountOrders(account);
		if (orders == null) return;
		for (int i = 0; i < orders.length; i++) {
			putOrder(orders[i]);
		}
	}

	/**
	 * Empties the flat map and every group's order cache.
	 */
	private void clearOrders() {
		this.orders.clear();
		for (Iterator iterator = this.groups.values().iterator(); iterator
				.hasNext();) {
			AccountGroupCache group = (AccountGroupCache) iterator.next();
			group.clearOrders();
		}
	}

	/**
	 * Returns early unless the account and its group cache both exist; orders are removed from an
	 * array copy.
	 */
	private void removeAccountOrders(Long account) {
		AccountStore store = (AccountStore)this.accountStores.get(account);
		if (store == null) return;
		AccountGroupCache group = getGroup(store.getGroupName());
		if (group == null) return;
		LinkedList orderList = group.getOrderCache().getOrdersByAccount(account);
		if (orderList == null) return;
		TOrders4CFD[] orders = (TOrders4CFD[])orderList.toArray(new TOrders4CFD[0]);
		for (int i = 0; i < orders.length; i++) {
			removeOrder(new Long(orders[i].getOrderID()));
		}
	}
	private void removeOrdersByAeid(String aeid) {
		List store = getStoreListByAeid(aeid);
		if (store == null) return;
		AccountStore[] accounts = (AccountStore[])store.toArray(new AccountStore[0]);
		for (int i = 0; i < accounts.length; i++) {
			Long key = new Long(accounts[i].getAccountID());
			removeAccountOrders(key);
		}
	}
	private void removeGroupOrders(String group) {
		AccountGroupCache cache = getGroup(group);
		if (cache == null) return;
		TOrders4CFD[] orders = cache.getOrderCache().listOrders();
		for (int i = 0; i < orders.length; i++) {
			removeOrder(new Long(orders[i].getOrderID()));
		}
	}

	// [ Charge strategies ]
	// ----------------
	private IBChargeStrategy getChargeStrategy(String strategyId, int levelNum) {
		synchronized(this.chargeStrategies) {
			if (!this.chargeStrategies.containsKey(strategyId)) return null;
			HashMap leveledStrategies = (HashMap)this.chargeStrategies.get(strategyId);
			return (IBChargeStrategy)leveledStrategies.get(Math.min(levelNum, 
					leveledStrategies.size()));
		}
	}
	/**
	 * Replaces the whole table. The array must not be null. A later entry with the same id and
	 * level overwrites an earlier one.
	 */
	private void putChargeStrategies(IBChargeStrategy[] strategies) {
		synchronized(this.chargeStrategies) {
			this.chargeStrategies.clear();
			for (int i = 0; i < strategies.length; i++) {
				IBChargeStrategy strategy = strategies[i];
				HashMap leveledStrategies = null;
				if (this.chargeStrategies.containsKey(strategy.getChargeStrategeID())) {
					leveledStrategies = (HashMap)this.chargeStrategies.get(strategy.getChargeStrategeID());
				}else {
					leveledStrategies = new HashMap();
					this.chargeStrategies.put(strategy.getChargeStrategeID(), leveledStrategies);
				}
				leveledStrategies.put(strategy.getLevel(), strategy);
			}
		}
	}

	// [ Ib Tree ]
	// ----------------
	private void rebuildIbTree() {
		synchronized (this.ibNodes) {
			this.ibNodes.clear();
			AccountStore[] accounts = getAccountStores();
			for (int i = 0; i < accounts.length; i++) {
				AccountStore account = accounts[i];
				AccountStrategy strategy = account.getStrategy();
				if (strategy.getIsDead() != 1) {
					Long accountId = new Long(strategy.getAccount());
					IBACTreeNode node = null;
					// The node may already exist because an earlier client created it as an IB;
					// reusing it keeps that client list.
					if (this.ibNodes.containsKey(accountId)) {
						node = (IBACTreeNode)this.ibNodes.get(accountId);
					}else {
						node = new IBACTreeNode();
						node.setAccount(accountId);
						node.setUserName(strategy.getAeid());
						this.ibNodes.put(accountId, node);
					}
					if (strategy.getIBAC() > 0) {
						Long ibAccountId = new Long(strategy.getIBAC());
						AccountStore ibAccount = getAccountStore(ibAccountId);
						if (ibAccount != null) {
							IBACTreeNode ibNode = null;
							if (this.ibNodes.containsKey(ibAccountId)) {
								ibNode = (IBACTreeNode)this.ibNodes.get(ibAccountId);
							}else {
								ibNode = new IBACTreeNode();
								ibNode.setAccount(ibAccountId);
								ibNode.setUserName(ibAccount.getAeid());
								this.ibNodes.put(ibAccountId, ibNode);
							}
							// Sets the link in both directions, so an upward walk uses getIB and a
							// level check uses getClientList.
							node.setIB(ibNode);
							ibNode.addClient(node);
						}
					}
				}
			}
		}
	}
	/**
	 * A root has no IB and at least one client; an account with neither is not listed.
	 */
	private IBACTreeNode[] getIbRoots() {
		synchronized (this.ibNodes) {
			ArrayList temp = new ArrayList();
			for (Iterator iterator = this.ibNodes.values().iterator(); iterator
					.hasNext();) {
				IBACTreeNode ibNode = (IBACTreeNode) iterator.next();
				if (ibNode.getIB() == null && ibNode.getClientList().size() > 0) {
					temp.add(ibNode);
				}
			}
			return (IBACTreeNode[])temp.toArray(new IBACTreeNode[0]);
		}
	}
	private IBACTreeNode getIbNode(long account) {
		synchronized (this.ibNodes) {
			return (IBACTreeNode)this.ibNodes.get(account);
		}
	}
	/**
	 * Walks upward from the account; i is the level, so the direct IB is checked at level 1 and
	 * its IB at level 2. For example, A → B → C returns [B, C] if both qualify. If B fails, the
	 * result is empty, because the walk stops at the first IB that fails.
	 */
	private Long[] getIbAncestors(Long account) {
		IBACTreeNode startNode = null;
		synchronized (this.ibNodes) {
			startNode = (IBACTreeNode)this.ibNodes.get(account);
			if (startNode == null) return new Long[0];
		}
		ArrayList ibIds = new ArrayList();
		IBACTreeNode iter = startNode;
		for (int i = 1; (iter = iter.getIB()) != null; i++) {
			if (isQualifiedLevel(i, iter, account))
				ibIds.add(iter.getAccount());
			else 
				break;
		}
		return (Long[])ibIds.toArray(new Long[0]);
	}
	/**
	 * Uses the IB's own charge strategy for levelNumber; a missing store or strategy fails. A
	 * minimum of zero or less passes even with no clients.
	 */
	private boolean isQualifiedLevel(int levelNumber, IBACTreeNode ib, Long account) {
		AccountStore ibStore = getAccountStore(ib.getAccount());
		if (ibStore == null) return false;
		IBChargeStrategy chargeStrategy = getChargeStrategy(
				ibStore.getStrategy().getChargeStrategeID(), levelNumber);
		if (chargeStrategy == null) return false;
		int minClientCount = chargeStrategy.getMinClientNum();
		int count = 0;
		ArrayList clients = ib.getClientList();
		// At level 1, each cached client counts if it is the account being charged, or if no
		// activity window is set. Otherwise it counts only if it traded within the window. A 7-day
		// gap allows 7 × 86,400,000 = 604,800,000 ms since lastTradeTime.
		if (levelNumber <= 1) {
			for (int i = 0; i < clients.size(); i++) {
				IBACTreeNode client = (IBACTreeNode)clients.get(i);
				AccountStore clientStore = getAccountStore(client.getAccount());
				if (clientStore == null) continue;
				// The charged account always counts, whatever its trade time.
				if (clientStore.getAccountID() == account.longValue()) {
					count++;
					if (count >= minClientCount) return true; 
					else continue;
				}
				if (chargeStrategy.getValidClientDayGap() <= 0) {
					count++;
					if (count >= minClientCount) return true; 
					else continue;
				}
				if (clientStore.getStrategy().getLastTradeTime() != null && 
						System.currentTimeMillis() - 
						clientStore.getStrategy().getLastTradeTime().getTime() <= 
						chargeStrategy.getValidClientDayGap() * 24 * 3600 * 1000L) {
					count++;
					if (count >= minClientCount) return true;
				}
			}
			if (count >= minClientCount) return true;
			else return false;
		}else {
			// At a higher level, a client counts only if it qualifies at the level below under its
			// own charge strategy. So level n needs at least minClientCount qualifying level n-1
			// clients.
			count = 0;
			// Returns before any recursion when there are too few clients to reach the minimum.
			if (clients.size() < minClientCount) return false;
			for (int i = 0; i < clients.size(); i++) {
				IBACTreeNode client = (IBACTreeNode)clients.get(i);
				if (isQualifiedLevel(levelNumber - 1, client, account)) {
					count++;
					if (count >= minClientCount) return true;
				}
			}
			if (count >= minClientCount) return true;
			else return false;
		}
	}
}
