/*
 * Static holder of client-side data, in which every method that reads or writes the maps or sets
 * holds the class lock. Client config entries are kept by key and wholly replaced on each
 * setOtherClientConfigs call. Fund deposits and fund shares are kept per account. The closed and
 * timed-out instruments are each replaced as a whole set, and isTradable rejects an instrument
 * found in either one.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.ctrl.comm.LangPack;

/**
 * The ctrl server's data (instrument type tree, texts, server time zone, client config entries by key), the fund
 * deposits per account, and the instruments the server reports as closed or timed out.
 */
public final class ClientConfigLookup {
	private static final HashMap configs = new HashMap();
	private static final HashMap fundDeposits = new HashMap();
	private static final HashMap fundShares = new HashMap();
	private static HashSet closed = new HashSet();
	private static HashSet timedOut = new HashSet();
	private static InstTypeTree[] instTypeTree;
	private static LangPack langPack;
	private static TimeZone serverTimeZone;
	private static Object[] settled;

	private ClientConfigLookup() {}

	public static synchronized void setInstTypeTree(InstTypeTree[] tree) { instTypeTree = tree; }
	public static synchronized void setLangPack(LangPack pack) { langPack = pack; }
	public static synchronized void setServerTimeZone(TimeZone tz) { serverTimeZone = tz; }

	public static synchronized void setOtherClientConfigs(OtherClientConfig[] cfgs) {
		configs.clear();
		// A later entry with the same key replaces an earlier one; a null array leaves the map
		// empty.
		for (int i = 0; cfgs != null && i < cfgs.length; i++) configs.put(cfgs[i].getKey(), cfgs[i]);
	}

	public static synchronized OtherClientConfig find(String key) {
		return (OtherClientConfig) configs.get(key);
	}

	/**
	 * Both aliases go through find, so they take the same lock.
	 */
	public static OtherClientConfig getConfig(String key) { return find(key); }
	public static OtherClientConfig lookup(String key) { return find(key); }

	public static synchronized void setAccountFundDeposits(long account, AccountFundDeposit[] deposits) {
		// Replaces any earlier deposits of that account; the array is stored as given.
		fundDeposits.put(Long.valueOf(account), deposits);
	}

	/** Never null. */
	public static synchronized AccountFundDeposit[] getFundDeposits(long account) {
		AccountFundDeposit[] d = (AccountFundDeposit[]) fundDeposits.get(Long.valueOf(account));
		// An account with no deposits, or with null stored, gets a fresh empty array, so callers
		// can loop without a null check.
		return d == null ? new AccountFundDeposit[0] : d;
	}

	public static synchronized void setFundAccountShares(long account, Object[] shares) {
		fundShares.put(Long.valueOf(account), shares);
	}

	/**
	 * Each call replaces the whole set rather than adding to it; a null array empties it.
	 */
	public static synchronized void markClosed(String[] instruments) { closed = toSet(instruments); }
	public static synchronized void markTimedOut(String[] instruments) { timedOut = toSet(instruments); }

	public static synchronized boolean isTradable(String instrument) {
		return !closed.contains(instrument) && !timedOut.contains(instrument);
	}

	public static synchronized void applySettled(Object[] settledVec) { settled = settledVec; }

	private static HashSet toSet(String[] a) {
		HashSet s = new HashSet();
		for (int i = 0; a != null && i < a.length; i++) s.add(a[i]);
		return s;
	}
}
