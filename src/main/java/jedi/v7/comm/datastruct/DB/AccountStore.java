/*
 * Wraps an AccountStrategy and exposes its account ID, aeid, group name and base currency by
 * delegation. MoneyAccount objects sit in an insertion-ordered map, and every access to that map
 * synchronizes on the map itself. The c_ figures and the capital status are plain fields written
 * and read from outside, and only the map is locked, so the strategy reference and c_ fields get
 * no synchronization here.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The client's view of one trading account: its strategy (the account row), its money accounts keyed by
 * currency name, and the capital figures AccountMarginCalc computes into the C_ fields.
 */
public class AccountStore implements Serializable {

	private static final long serialVersionUID = 9165846454348523583L;

	/**
	 * Must be non-null before any delegating getter runs, since getAccountID and the three getters
	 * after it dereference it directly; neither the constructor nor setStrategy checks.
	 */
	private AccountStrategy strategy;
	/**
	 * Final so the lock object never changes; every map method below synchronizes on this same
	 * instance. Keys are MoneyAccount.getCurrencyName values, and LinkedHashMap keeps
	 * first-insertion order for getMoneyAccounts.
	 */
	private final LinkedHashMap moneyAccounts = new LinkedHashMap();
	/**
	 * The c_ doubles start at 0.0 and are only stored and returned; nothing in this class
	 * recomputes them from the money accounts.
	 */
	private double c_balance;
	private double c_equity;
	private double c_floatPL;
	private double c_floatRollover;
	private double c_margin2;
	private double c_openMarginUsed;
	private double c_marginOccupied4OpenTradeLocked;
	private double c_marginCall1Used;
	private double c_marginCall2Used;
	private double c_liquidationMarginUsed;
	private double c_totleLots;
	private double c_freeze;
	private double c_closeCommission;
	private double c_openCommission;
	/**
	 * Reference to a separate AccountCapitalStatus object, null until set.
	 */
	private AccountCapitalStatus c_accountCapitalStatus;
	/**
	 * Plain boolean, false on construction.
	 */
	private boolean _hasBeenFixed;

	public AccountStore(AccountStrategy strategy) {
		this.strategy = strategy;
	}

	public AccountStrategy getStrategy() { return strategy; }
	public void setStrategy(AccountStrategy strategy) { this.strategy = strategy; }

	public long getAccountID() { return strategy.getAccount(); }
	public String getAeid() { return strategy.getAeid(); }
	public String getGroupName() { return strategy.getGroupName(); }
	public String getBasicCurrency() { return strategy.getBasicCurrency(); }

	/**
	 * Returns null when no account is stored under that currency name.
	 */
	public MoneyAccount getMoneyAccount(String currencyName) {
		synchronized (moneyAccounts) {
			return (MoneyAccount) moneyAccounts.get(currencyName);
		}
	}

	/**
	 * Copies the values into a fresh array while holding the lock, so callers can iterate the
	 * result without holding it. An empty map gives a zero-length array.
	 */
	public MoneyAccount[] getMoneyAccounts() {
		synchronized (moneyAccounts) {
			return (MoneyAccount[]) moneyAccounts.values().toArray(new MoneyAccount[0]);
		}
	}

	/**
	 * Replaces any account with the same currency name; a replaced key keeps its original position
	 * in iteration order.
	 */
	public void setMoneyAccount(MoneyAccount account) {
		synchronized (moneyAccounts) {
			moneyAccounts.put(account.getCurrencyName(), account);
		}
	}

	public void removeMoneyAccount(String currencyName) {
		synchronized (moneyAccounts) {
			moneyAccounts.remove(currencyName);
		}
	}

	/**
	 * Clears and refills under one lock hold, so no other synchronized caller sees a half-loaded
	 * map. A null array leaves the map empty. If entries share a currency name, the later one
	 * wins: loading USD, EUR and then a second USD leaves two entries, with the second USD object
	 * first in order.
	 */
	public void resetMoneyAccounts(MoneyAccount[] accounts) {
		synchronized (moneyAccounts) {
			moneyAccounts.clear();
			for (int i = 0; accounts != null && i < accounts.length; i++) {
				moneyAccounts.put(accounts[i].getCurrencyName(), accounts[i]);
			}
		}
	}

	public double getC_balance() { return c_balance; }
	public void setC_balance(double c_balance) { this.c_balance = c_balance; }
	public double getC_equity() { return c_equity; }
	public void setC_equity(double c_equity) { this.c_equity = c_equity; }
	public double getC_floatPL() { return c_floatPL; }
	public void setC_floatPL(double c_floatPL) { this.c_floatPL = c_floatPL; }
	public double getC_floatRollover() { return c_floatRollover; }
	public void setC_floatRollover(double c_floatRollover) { this.c_floatRollover = c_floatRollover; }
	public double getC_margin2() { return c_margin2; }
	public void setC_margin2(double c_margin2) { this.c_margin2 = c_margin2; }
	public double getC_openMarginUsed() { return c_openMarginUsed; }
	public void setC_openMarginUsed(double c_openMarginUsed) { this.c_openMarginUsed = c_openMarginUsed; }
	public double getC_marginOccupied4OpenTradeLocked() { return c_marginOccupied4OpenTradeLocked; }
	public void setC_marginOccupied4OpenTradeLocked(double v) { this.c_marginOccupied4OpenTradeLocked = v; }
	public double getC_marginCall1Used() { return c_marginCall1Used; }
	public void setC_marginCall1Used(double c_marginCall1Used) { this.c_marginCall1Used = c_marginCall1Used; }
	public double getC_marginCall2Used() { return c_marginCall2Used; }
	public void setC_marginCall2Used(double c_marginCall2Used) { this.c_marginCall2Used = c_marginCall2Used; }
	public double getC_liquidationMarginUsed() { return c_liquidationMarginUsed; }
	public void setC_liquidationMarginUsed(double v) { this.c_liquidationMarginUsed = v; }
	public double getC_totleLots() { return c_totleLots; }
	public void setC_totleLots(double c_totleLots) { this.c_totleLots = c_totleLots; }
	public double getC_freeze() { return c_freeze; }
	public void setC_freeze(double c_freeze) { this.c_freeze = c_freeze; }
	public double getC_closeCommission() { return c_closeCommission; }
	public void setC_closeCommission(double c_closeCommission) { this.c_closeCommission = c_closeCommission; }
	public double getC_openCommission() { return c_openCommission; }
	public void setC_openCommission(double c_openCommission) { this.c_openCommission = c_openCommission; }
	public AccountCapitalStatus getC_accountCapitalStatus() { return c_accountCapitalStatus; }
	public void setC_accountCapitalStatus(AccountCapitalStatus status) { this.c_accountCapitalStatus = status; }
	public boolean is_hasBeenFixed() { return _hasBeenFixed; }
	public void set_hasBeenFixed(boolean _hasBeenFixed) { this._hasBeenFixed = _hasBeenFixed; }
}
