/*
 * Keeps a named enabled flag and count whose setters call update on every registered PriceMoveGap
 * listener, and offers static lookups of account data from the shared AccountCache. Adding,
 * removing and notifying listeners all lock the same list, so they may run from different threads.
 */
package jedi.v7.P1.client.frame.bank.banknew.other.util;

import java.util.Iterator;
import java.util.LinkedList;

import jedi.v7.comm.datastruct.DB.AccountStore;

import unnamed.AccountCache;
import unnamed.PriceMoveGap;

public class AccountWatcher {
    public String name;

    public boolean enabled;

    public int count;

    public LinkedList listeners;

    public AccountWatcher() {
    }

    /**
     * Returns the ID of the cache's first account store, or -1 when the cache gives null or no
     * stores.
     */
    public static long getFirstAccountId() {
        AccountStore[] accountStores = AccountCache.getInstance()
                .getAccountStores();
        if (accountStores == null || accountStores.length <= 0)
            return -1;

        return accountStores[0].getAccountID();
    }

    /**
     * Returns null when the cache holds no store for this ID.
     */
    public static String getAeidByAccountId(Long accountId) {
        AccountStore accountStores = AccountCache.getInstance()
                .getAccountStore(accountId);

        if (accountStores != null)
            return accountStores.getAeid();

        return null;
    }

    // ~ Constructors
    // ----------------------------------------------------------------------------------------

    public AccountWatcher(String name) {
        super();

        this.listeners = new LinkedList();
        this.name = name;
    }

    /**
     * Removing first keeps each listener in the list at most once, so adding it twice still gives
     * one update per notify.
     */
    public void addListener(PriceMoveGap listener) {
        this.removeListener(listener);

        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(PriceMoveGap listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Update runs while the lock is held, so an update that adds or removes listeners on this
     * watcher breaks the iteration.
     */
    public void notifyListeners() {
        synchronized (this.listeners) {
            Iterator iter = this.listeners.iterator();

            while (iter.hasNext()) {
                ((PriceMoveGap) iter.next()).update();
            }
        }
    }

    public String getName() {
        return name;
    }

    // ~ Accessors
    // ----------------------------------------------------------------------------------------

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.notifyListeners();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        this.notifyListeners();
    }
}
