/*
 * Adds a per-account, per-instrument spread to a quote. Spreads are cached in a map from account
 * to a map from instrument to spread, all guarded by one lock on the cache. A spread is the group
 * spread plus the account spread, scaled by ten to the power of minus the instrument's digit
 * count. Entries stay cached until they are invalidated for one account, one instrument or
 * everything. The class also rounds values to two decimals and checks the system configuration to
 * decide whether opening or closing is allowed. The one-line methods at the end delegate to these.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public final class PriceCalculator {

	private static HashMap cache = new HashMap();

	/**
	 * On a cache miss the spread is computed once and stored, so later calls for the same account
	 * and instrument skip the registry lookups until they are invalidated.
	 */
	public static double addSpread(double cnQuote,long account, String instrumentCode) {
		synchronized (cache) {

			HashMap temp = null;
			Long newAccount = new Long(account);
			if (cache.containsKey(newAccount)) {
				temp = (HashMap) cache.get(newAccount);
			} else {
				temp = new HashMap();
				cache.put(newAccount, temp);
			}
			if (temp.containsKey(instrumentCode)) {
				Double spread = (Double) temp.get(instrumentCode);
				return cnQuote+spread.doubleValue();
			}
			Double result = computeSpread(newAccount, instrumentCode);
			temp.put(instrumentCode, result);
			return cnQuote+result.doubleValue();
		}
	}

	private static Double computeSpread(Long account, String instrumentCode) {
		// addSpread already holds this lock, and Java monitors are reentrant, so taking it again
		// here does not block.
		synchronized (cache) {
			double spread2Add = 0;
			Instrument instrument = InstrumentRegistry.getInstance().getInstrument(instrumentCode);
			AccountStore as = AccountCache.getInstance().getAccountStore(account);
			InstrumentsGroupCfg groupConf = InstrumentRegistry.getInstance().getGroupCfg(as.getGroupName(), instrumentCode);
			InstrumentsAccountCfg accountConf = InstrumentRegistry.getInstance().getAccountCfg(account, instrumentCode);

			// A missing group or account config contributes zero to the sum.
			if (groupConf != null) {
				spread2Add = groupConf.getSpread2Add();
			}

			if (accountConf != null) {
				spread2Add += accountConf.getSpread2Add();
			}

			// Example: 5 digits gives a rate of 0.00001, so a group spread of 3 plus an account
			// spread of 2 adds 0.00005 to the quote.
			double rate = Math.pow(10, -1 * instrument.getDigits());

			return new Double(rate * spread2Add);
		}

	}

	public static void invalidate(long account, String instrumentCode) {
		synchronized (cache) {
			Long newAccount = new Long(account);
			// A null instrument drops all cached spreads for the account; otherwise only that one
			// entry is removed.
			if (instrumentCode == null) {
				cache.remove(newAccount);
				return;
			}

			HashMap temp = (HashMap) cache.get(newAccount);
			if (temp != null) {
				temp.remove(instrumentCode);
				return;
			}
			return;
		}
	}

	public static void invalidateInstrument(String instrumentCode) {
		synchronized (cache) {
			if (instrumentCode == null) {
				cache.clear();
				return;
			}
			// Removes the instrument from every account's map and leaves the account maps
			// themselves in place.
			for (Iterator it = cache.values().iterator(); it.hasNext();) {
				HashMap temp = (HashMap) it.next();
				temp.remove(instrumentCode);
			}
		}
	}

	public static void clearAll() {
		invalidateInstrument(null);
	}

	// always rounds the absolute value to two decimals
	public static double roundTo(final double p_value, final int digits) {
		final double l_powVal = Math.pow(10, 2);
		// A magnitude below 0.001 returns 0. Example: 1.234 becomes 123.4 + 0.5, truncates to 123,
		// and gives 1.23. The value -2.345 gives 2.35 because the sign is dropped, and the 1e-8
		// nudge lifts 234.4999… so that it still rounds up.
		if (Math.abs(p_value) < (1d / (l_powVal * 10))) {
			return 0d;
		} else {
			return ((long) (Math.abs(p_value) * l_powVal + 1e-8 + 0.5)) / l_powVal;
		}
	}

	public static boolean isTradingAllowed(boolean isOpen) {
		SystemConfig sc = TradeConfigManager.getInstance().getSystemConfig();

		// A flag must equal 1 to allow its action. An opening request is refused when the open
		// flag is not 1, and a closing request when the close flag is not 1.
		boolean canOpen = (sc.getIsCanStopOpen() == 1);
		if (!canOpen && isOpen) {
			return false;
		}
		boolean canClose = (sc.getIsCanStopClose() == 1);
		if (!canClose && !isOpen) {
			return false;
		}
		return true;
	}


	// the names the callers use for the methods above
	public static double adjustAsk(double price, long account, String instrument) { return addSpread(price, account, instrument); }
	public static double adjustAskPrice(double price, long account, String instrument) { return addSpread(price, account, instrument); }
	public static double adjustAskForAccount(double price, long account, String instrument) { return addSpread(price, account, instrument); }
	public static double adjustPrice(double price, long account, String instrument) { return addSpread(price, account, instrument); }
	public static double calcAskPrice(double price, long account, String instrument) { return addSpread(price, account, instrument); }
	public static double calcPrice(double price, long account, String instrument) { return addSpread(price, account, instrument); }
	public static double convertAskPrice(double price, long account, String instrument) { return addSpread(price, account, instrument); }
	public static double getAccountAskPrice(double price, long account, String instrument) { return addSpread(price, account, instrument); }
	/**
	 * Recalculating only drops cached spreads; the next addSpread for that pair computes the
	 * spread again.
	 */
	public static void recalculate(String instrument) { invalidateInstrument(instrument); }
	public static void recalculate(long account, String instrument) { invalidate(account, instrument); }
	public static void reset() { clearAll(); }
	public static double round(double value, int digits) { return roundTo(value, digits); }
	public static boolean checkTradable(boolean isOpen) { return isTradingAllowed(isOpen); }
	public static boolean isStopAllowed(boolean isOpen) { return isTradingAllowed(isOpen); }
	public static boolean isStopOrderEnabled(boolean isOpen) { return isTradingAllowed(isOpen); }
}
