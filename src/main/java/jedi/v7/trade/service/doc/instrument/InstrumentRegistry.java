/*
 * Keeps one shared in-memory registry of trading instruments, their types, holidays, group and
 * per-account settings, batch rate gaps, delivery settings and the latest quotes. Loader methods
 * fill these maps under a separate LockPair for each area. loadInstruments also rebuilds the flat
 * instrument list, the TradingHours wrappers and the currency-pair lookup. Quote updates run
 * inside a monitor on quoteLock and set the per-instrument open flags, which isOpen combines with
 * the instrument's dead, tradeable, trading-hours and type-closed checks. Rollover and value-day
 * calculations combine instrument settings, the trade day and currency rates from
 * TradeConfigManager, the stored quotes and the holiday calendar.
 */
package jedi.v7.trade.service.doc.instrument;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import jedi.v7.P1.client.frame.bank.otherBank.HolidayInfo;
import jedi.v7.comm.datastruct.DB.BalanceRate;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.DB.DeliveryInstrument;
import jedi.v7.comm.datastruct.DB.Holidays;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.quote.common.QuoteData;

import unnamed.LockHandle;
import unnamed.LockPair;
import unnamed.QuoteLock;
import unnamed.TradeConfigManager;

/**
 * Callers reach the registry through getInstance. buildBalanceRates reads quotes and batch gaps
 * through INSTANCE rather than through this.
 */
public final class InstrumentRegistry {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static InstrumentRegistry INSTANCE = new InstrumentRegistry();
	
	// Instruments whose quotes are accepted even when not tradeable
	private static HashSet ALWAYS_TRADABLE = new HashSet();
	static {
		// Matched by exact name in updateQuote. A non-tradeable or closed quote for a name in this
		// set still replaces the stored quote and time, but it leaves the open flag as it was.
		ALWAYS_TRADABLE.add("USD/CNY");
	}

	/**
	 * Each data area has its own LockPair object: types, instruments, holidays, groups and
	 * accounts. Code that works on one area takes only that area's pair.
	 */
	private LockPair getTypeLock() {
		return typeLock;
	}

	private LockPair getInstrumentLock() {
		return instrumentLock;
	}

	private LockPair getHolidayLock() {
		return holidayLock;
	}

	private LockPair getGroupLock() {
		return groupLock;
	}

	private LockPair getAccountLock() {
		return accountLock;
	}
	
	private LockPair typeLock = new LockPair();
	
	/**
	 * Held by the code that writes instruments, instrumentList, instrumentWrappers,
	 * instrumentsByType, pairInstruments (during loads), tradingFlags and deliveryInstruments.
	 * getQuote, getPreviousQuote and getCurrency also take it for reading.
	 */
	private LockPair instrumentLock = new LockPair();
	
	private LockPair holidayLock = new LockPair();
	
	private LockPair groupLock = new LockPair();
	
	private LockPair accountLock = new LockPair();
	
	/**
	 * Keyed by the name from InstrumentType.getInstrumentType. Loads replace entries with the same
	 * key and keep all others.
	 */
	private HashMap instrumentTypes = new HashMap();
	
	/**
	 * Keyed by instrument name. Loads overwrite entries with the same name, and no method here
	 * removes an entry.
	 */
	private HashMap instruments = new HashMap();
	
	/**
	 * Maps each instrument name to a TradingHours built from its Instrument. rebuildIndexes
	 * recreates every entry after each load.
	 */
	private HashMap instrumentWrappers = new HashMap();
	
	/**
	 * Holds the values of instruments in HashMap iteration order. It is rebuilt together with
	 * instrumentWrappers, and getInstruments returns an array copy of it.
	 */
	private ArrayList instrumentList = new ArrayList();
	
	// Map pair instruments to instrument names
	private HashMap pairInstruments = new HashMap();
	
	// Map instruments by instrument type
	private HashMap instrumentsByType = new HashMap();
	
	/**
	 * Keyed by HolidayInfo.getMonthDay(). isHoliday looks entries up with
	 * HolidayInfo.formatMonthDay(month, day), so both must produce the same text for a date to
	 * match.
	 */
	private HashMap holidays = new HashMap();
	
	/**
	 * Holds the latest stored QuoteData per instrument name. It is guarded by the quoteLock
	 * monitor.
	 */
	private HashMap quotes = new HashMap();
	
	/**
	 * Holds the quote that was current just before the latest store. The entry is null when no
	 * earlier quote existed.
	 */
	private HashMap previousQuotes = new HashMap();
	
	/**
	 * Holds a Boolean open flag per instrument name. An instrument with no entry counts as closed
	 * in isOpen.
	 */
	private HashMap tradingFlags = new HashMap();
	
	/**
	 * Holds the wall-clock Date at which a quote was stored for each instrument.
	 */
	private HashMap quoteTimes = new HashMap();
	
	/**
	 * Holds a PriceSnapshotBuilder per currency code, created lazily by getCurrency.
	 */
	private HashMap currencies = new HashMap();
	
	/**
	 * Keyed by CurrencyPair.makeKey(settleCurrency, transactCurrency). The order of the two codes
	 * is part of the key.
	 */
	private HashMap currencyPairs = new HashMap();
	
	/**
	 * Maps a group name to an inner map from instrument name to InstrumentsGroupCfg.
	 */
	private HashMap groupCfgs = new HashMap();
	
	/**
	 * Maps an account to an inner map from instrument name to InstrumentsAccountCfg.
	 * replaceAccountCfgs, removeAccountCfgs and getAccountCfg all use boxed Long keys.
	 */
	private HashMap accountCfgs = new HashMap();

	// Batch Rate Gaps
	private HashMap batchRateGaps = new HashMap();
	
	// Delivery instruments
	private HashMap deliveryInstruments = new HashMap();
	
	// Keep last update time in memory
	private long lastUpdateTime = 0;
	
	/**
	 * Serves as the monitor for quotes, previousQuotes and quoteTimes. getQuoteLock exposes it,
	 * and a caller that synchronizes on it blocks updateQuote and updateQuotes for that time.
	 */
	private QuoteLock quoteLock = new QuoteLock();
	
	/**
	 * Merges the given types into the map. A type with an existing name replaces the old entry,
	 * and types not in the array stay. A null array changes nothing.
	 */
	public final void loadInstrumentTypes(InstrumentType[] instrumentTypes) {
		if (instrumentTypes == null) {
			return;
		}
		LockHandle lhdl = getTypeLock().writeLock();
		lhdl.lock();
		try { 
			for (int i = 0 ; i < instrumentTypes.length; i++) {
				this.instrumentTypes.put(instrumentTypes[i].getInstrumentType(), instrumentTypes[i]);			
			}
		} finally {
			lhdl.unlock();
		}
	}

	/**
	 * Prints each instrument whose open commission is below 1.0E-5, including zero and negative
	 * values, to standard output. It changes no data and runs before any lock is taken.
	 */
	private static void warnLowCommission(Instrument[] array) {
		for (int k = 0; k < array.length; k++) {//check for cemmission is too low
			if(array[k].getOpenCommision() < 1.0E-5D) {
				System.out.println("#########     " + array[k].getInstrument() + "   \t" + array[k].getOpenCommision());
			}
		}
	}

	/**
	 * Merges instruments by name rather than replacing the whole set. Each one is also filed under
	 * its type and registered as a currency pair, all under the instrument write lock. A null
	 * array changes nothing.
	 */
	public final void loadInstruments(Instrument[] instruments) {
		if (instruments == null) {
			return;
		}
		warnLowCommission(instruments);
		LockHandle lhdl = getInstrumentLock().writeLock();
		lhdl.lock();
		try {
			for (int i = 0; i < instruments.length; i++) {
				Instrument instrument = instruments[i];
				// Checked before the put, because afterwards the key would always be present and
				// the replacement could not be detected.
				boolean exist_flag = this.instruments.containsKey(instrument.getInstrument());
				this.instruments.put(instrument.getInstrument(), instruments[i]);
				
				ArrayList instrumentList;
				if (instrumentsByType.containsKey(instrument.getInstrumentType())) {
					instrumentList = (ArrayList) instrumentsByType.get(instrument.getInstrumentType());
				} else {
					instrumentList = new ArrayList();
					instrumentsByType.put(instrument.getInstrumentType(), instrumentList);
				}
				// Searches only the list for the instrument's current type. It removes the first
				// entry with the same name before the new object is appended, so that list keeps
				// one entry per name.
				if(exist_flag){//deleted old items
					for (int k = 0; k < instrumentList.size(); k++) {
						Instrument inst = (Instrument) instrumentList.get(k);
						if(inst.getInstrument().equals(instrument.getInstrument())){
							instrumentList.remove(k);
							break;
						}
					}
				}
				instrumentList.add(instrument);	
				// Runs inside the write lock because registerCurrencyPair writes pairInstruments.
				registerCurrencyPair(instrument);
			}
			// Runs once after the whole loop, so the wrappers and the flat list reflect every
			// merged instrument.
			rebuildIndexes();
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Returns the TradingHours answer for the name. Any exception, including the one raised when
	 * no wrapper exists for the name, is printed and the result is true.
	 */
	private boolean isQuoteReady(String instrument) {
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			TradingHours th = (TradingHours) instrumentWrappers.get(instrument);
			return th.isTradingTime();
		} catch (Exception ex) {
			ex.printStackTrace();
			return true;
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Callers must hold the instrument write lock. It creates a fresh TradingHours for every
	 * instrument, not only for the changed ones, and refills the list in map iteration order.
	 */
	private void rebuildIndexes() {
		instrumentList.clear();
		instrumentWrappers.clear();
		for (Instrument instrument : (Collection<Instrument>) instruments.values()) {
			instrumentWrappers.put(instrument.getInstrument(), new TradingHours(instrument));
			instrumentList.add(instrument);
		}
	}
	
	/**
	 * Re-runs registerCurrencyPair for every listed instrument under the write lock. An exception
	 * ends the loop without any report, and pairs registered before it stay in place.
	 */
	private void refreshAllCurrencyPairs() {
		LockHandle lhdl = getInstrumentLock().writeLock();
		lhdl.lock();
		try {
			for (int i = 0; i < instrumentList.size(); i++) {
				Instrument instrument = (Instrument) instrumentList.get(i);
				registerCurrencyPair(instrument);
			}
		} catch (Exception ex) {
		
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Handles only instruments whose sec type is exactly "CASH", and both currencies must be known
	 * to TradeConfigManager. For merchandise EUR and currency USD: if EUR can be an account
	 * currency, makeKey(USD, EUR) maps to the instrument; if USD can, makeKey(EUR, USD) does. When
	 * both can, two keys point to the same instrument.
	 */
	private void registerCurrencyPair(Instrument instrument) {
		if (!instrument.getSecType().equals("CASH")) {
			return;
		}
		
		BasicCurrency merchnadiseCurrency = TradeConfigManager.getInstance().getCurrency(instrument.getMerchandiseName());
		if (merchnadiseCurrency == null) {
			return;
		}
		BasicCurrency currency = TradeConfigManager.getInstance().getCurrency(instrument.getCurrencyName());
		if (currency == null) {
			return;
		}
		if (merchnadiseCurrency.getCanBeAccountCurrency() == 1) {
			pairInstruments.put(CurrencyPair.makeKey(currency.getCurrencyName(), merchnadiseCurrency.getCurrencyName()), instrument.getInstrument());
		}
		if (currency.getCanBeAccountCurrency() == 1) {
			pairInstruments.put(CurrencyPair.makeKey(merchnadiseCurrency.getCurrencyName(), currency.getCurrencyName()), instrument.getInstrument());
		}
	}
	
	/**
	 * Filters the getInstruments snapshot, so the order follows instrumentList.
	 */
	public final String[] getCashInstruments() {
		Instrument[] instruments = getInstruments();
		ArrayList cashInstruments = new ArrayList();
		for (int i = 0; i < instruments.length; i++) {
			Instrument instrument = instruments[i];
			if (instrument.getSecType().equals("CASH")) {
				cashInstruments.add(instrument.getInstrument());
			}
		}
		return (String[]) cashInstruments.toArray(new String[0]);
	}
	
	/**
	 * Reads pairInstruments without taking a lock. The argument order must match the key order
	 * chosen in registerCurrencyPair, and the result is null when no pair is registered.
	 */
	public final String findPairInstrument(String ccy1, String ccy2) {
		return (String)pairInstruments.get(CurrencyPair.makeKey(ccy1, ccy2));
	}

	/**
	 * Merges gaps by instrument name without taking any lock. A later gap for the same instrument
	 * overwrites the earlier one.
	 */
	public final void putBatchRateGaps(BatchRateGap[] gaps) {
		if (gaps == null) {
			return;
		}
		for (int i = 0; i < gaps.length; i++) {
			BatchRateGap gap = gaps[i];
			batchRateGaps.put(gap.getInstrument(), gap);
		}
	}
	
	/**
	 * Clears the map and then refills it. A null array returns first, so the existing gaps stay.
	 */
	public final void replaceBatchRateGaps(BatchRateGap[] gaps) {
		if (gaps == null) {
			return;
		}
		batchRateGaps.clear();
		putBatchRateGaps(gaps);
	}
	
	public final BatchRateGap getBatchRateGap(String instrument) {
		return (BatchRateGap) batchRateGaps.get(instrument);
	}
	
	private BatchRateGap[] getBatchRateGaps() {
		return (BatchRateGap[]) batchRateGaps.values().toArray(new BatchRateGap[0]);
	}
	
	private void removeBatchRateGap(String instrument) {
		batchRateGaps.remove(instrument);
	}

	/**
	 * Replaces the whole calendar. When two holidays share a month-day key, the one later in the
	 * array wins.
	 */
	private void loadHolidays(Holidays[] holidays) {
		if (holidays == null) {
			return;
		}
		LockHandle lhdl = getHolidayLock().writeLock();
		lhdl.lock();
		try {
			this.holidays.clear();
			for (int i = 0; i < holidays.length; i++) {
				Holidays holiday = holidays[i];
				HolidayInfo info = new HolidayInfo(holiday);
				this.holidays.put(info.getMonthDay(), info);
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Merges configs into their groups, creating each group's inner map on first use. Entries not
	 * in the array are kept.
	 */
	public final void loadGroupCfgs(InstrumentsGroupCfg[] groupCfgs) {
		if (groupCfgs == null) {
			return;
		}
		LockHandle lhdl = getGroupLock().writeLock();
		lhdl.lock();
		try {
			for (int i = 0; i < groupCfgs.length; i++) {
				InstrumentsGroupCfg cfg = groupCfgs[i];
				HashMap groupInstruments = (HashMap)this.groupCfgs.get(cfg.getGroupName());
				if (groupInstruments == null) {
					groupInstruments = new HashMap();
					this.groupCfgs.put(cfg.getGroupName(), groupInstruments);
				}
				groupInstruments.put(cfg.getInstrument(), cfg);
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Installs a new empty map for groupName, then fills it only with configs whose group name
	 * equals groupName. Configs for other groups are skipped. A null array returns before the
	 * lock, so the existing group stays as it was.
	 */
	public final void replaceGroupCfgs(String groupName, InstrumentsGroupCfg[] groupCfgs) {
		if (groupCfgs == null) {
			return;
		}
		LockHandle lhdl = getGroupLock().writeLock();
		lhdl.lock();
		try {
			HashMap groupInstruments = new HashMap();
			this.groupCfgs.put(groupName, groupInstruments);
			
			if (groupCfgs == null) {
				return;
			}
			for (int i = 0; i < groupCfgs.length; i++) {
				InstrumentsGroupCfg cfg = groupCfgs[i];
				if (cfg.getGroupName().equals(groupName)) {
					groupInstruments.put(cfg.getInstrument(), cfg);
				}
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Merges configs per account, creating each inner map on first use. Entries not in the array
	 * are kept.
	 */
	public final void loadAccountCfgs(InstrumentsAccountCfg[] accountCfgs) {
		if (accountCfgs == null) {
			return;
		}
		LockHandle lhdl = getAccountLock().writeLock();
		lhdl.lock();
		try {
			for (int i = 0; i < accountCfgs.length; i++) {
				InstrumentsAccountCfg cfg = accountCfgs[i];
				HashMap accountInstruments = (HashMap)this.accountCfgs.get(cfg.getAccount());
				if (accountInstruments == null) {
					accountInstruments = new HashMap();
					this.accountCfgs.put(cfg.getAccount(), accountInstruments);
				}
				accountInstruments.put(cfg.getInstrument(), cfg);
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Replaces the account's map even when the array is null. In that case the account ends up
	 * with an empty map, so getAccountCfg then returns null for every instrument of that account.
	 */
	public final void replaceAccountCfgs(long account, InstrumentsAccountCfg[] accountCfgs) {
		LockHandle lhdl = getAccountLock().writeLock();
		lhdl.lock();
		try {
			HashMap accountInstruments = new HashMap();
			this.accountCfgs.put(account, accountInstruments);
			
			if (accountCfgs == null) {
				return;
			}
			
			for (int i = 0; i < accountCfgs.length; i++) {
				InstrumentsAccountCfg cfg = accountCfgs[i];
				if (cfg.getAccount() == account) {
					accountInstruments.put(cfg.getInstrument(), cfg);
				}
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	public final void removeAccountCfgs(long account) {
		LockHandle lhdl = getAccountLock().writeLock();
		lhdl.lock();
		try {
			accountCfgs.remove(Long.valueOf(account));
		} finally {
			lhdl.unlock();
		}
	}
	
	private InstrumentType getInstrumentType2(String instrumentType) {
		LockHandle lhdl = getTypeLock().readLock();
		lhdl.lock();
		try {
			return (InstrumentType) instrumentTypes.get(instrumentType);
		} finally {
			lhdl.unlock();
		}
	}
	
	public final Instrument getInstrument3(String instrument) {
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			return (Instrument) instruments.get(instrument);
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Returns null for an unknown instrument or for interest type 1. Type 0 uses currency interest
	 * rates and the stored quote, type 2 uses fixed per-lot amounts, and any other type yields a
	 * Rollover with both values 0. Example for type 0: merchandise rate 0.03, currency rate 0.01
	 * and buy adjust 0.005 give a buy rate of 0.015. With bid 1.2, 100000 per lot and a value
	 * delay of 1, the buy interest is 0.015 × 120000 × 1 = 1800.
	 */
	private Rollover calcRollover(String instrument) {
		Instrument instrumentRef = getInstrument3(instrument);
		if (instrumentRef == null) {
			return null;
		}
		
		if (instrumentRef.getInterestType() == 1) {
			return null;
		}
		
		double buyInterestPerLot = 0.0;
		double sellInterestPerLot = 0.0;
		
		String tradeDay = TradeConfigManager.getInstance().getSystemConfig().getTradeDay();
		
		// Delay days for value
		int valueDelay = calcValueDelay(tradeDay, instrument);
		if (instrumentRef.getInterestType() == 0) {
			// The instrument's currency must be known to TradeConfigManager. A missing merchandise
			// currency counts as a rate of 0.
			BasicCurrency currency = TradeConfigManager.getInstance().getCurrency(instrumentRef.getCurrencyName());
			double interestRate = currency.getInterestRate();
			BasicCurrency merchandiseCurrency = TradeConfigManager.getInstance().getCurrency(instrumentRef.getMerchandiseName());
			double mReturn = 0.0;
			if (merchandiseCurrency != null) {
				mReturn = merchandiseCurrency.getInterestRate();
			}
			double buyInterestRate = mReturn - interestRate - instrumentRef.getInterestAdjustBuy();
			double sellInterestRate = interestRate - mReturn - instrumentRef.getInterestAdjustSell();
			
			// A stored quote is required for type 0. Without one the method throws instead of
			// returning a Rollover.
			QuoteData quote = getQuote(instrument);
			if(null==quote)throw new RuntimeException("Null point! Quote for " + instrument + " not find!");
			double interestBuy = quote.getBid() * instrumentRef.getAmountPerLot(); 
			// Buy at bid price
			double interestSell = quote.getAsk() * instrumentRef.getAmountPerLot();
			// Sell at ask price
			buyInterestPerLot = buyInterestRate * interestBuy * valueDelay; 
			sellInterestPerLot = sellInterestRate * interestSell * valueDelay;
		} else if (instrumentRef.getInterestType() == 2) {
			// The fixed amounts are multiplied by the value delay, negated, converted through the
			// pair from the batch currency to the instrument's currency, and negated again.
			CurrencyPair pair = getCurrencyPair(TradeConfigManager.getInstance().getBatchCurrency(), instrumentRef.getCurrencyName());
			buyInterestPerLot = -pair.convert(- instrumentRef.getFixedInterestBuy() * valueDelay);
			sellInterestPerLot = -pair.convert(- instrumentRef.getFixedInterestSell() * valueDelay);
		}
		Rollover rollover = new Rollover();
		rollover.setInstrument(instrumentRef.getInstrument());
		rollover.setBuyInterestPerLot(buyInterestPerLot);
		rollover.setSellInterestPerLot(sellInterestPerLot);
		return rollover;
	}
	
	/**
	 * Returns calcValueDelay for the current trade day read from TradeConfigManager.
	 */
	private int calcSpotDelay(String instrument) {
		// Delay days for spot day
		
		String tradeDay = TradeConfigManager.getInstance().getSystemConfig().getTradeDay();
		return calcValueDelay(tradeDay, instrument);
	}
	
	/**
	 * Returns 0 for an unknown instrument or interest type 1. It returns 1 when holidays are not
	 * counted, or when the trade day does not parse as yyyy-MM-dd. Otherwise it walks forward to
	 * the spot date and counts the days to the next business day after it. Example: trade day
	 * Wednesday with a delay of 2 gives Thursday and Friday, so spot is Friday. Saturday, Sunday
	 * and Monday follow; the two weekend days add to the count, so the result is 3. With Thursday
	 * as the trade day, spot becomes Monday and the result is 1.
	 */
	private int calcValueDelay(String tradeDay, String instrument) {
		Instrument instrumentRef = getInstrument3(instrument);
		if (instrumentRef == null) {
			return 0;
		}
		
		if (instrumentRef.getInterestType() == 1) {
			return 0;
		}
		if (instrumentRef.getIsRolloverContainsHoliday() == 0) {
			return 1;
		}
		
		// Creates a new SimpleDateFormat on each call, so no formatter instance is shared between
		// threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(tradeDay);
		} catch (ParseException ex) {
			ex.printStackTrace();
			return 1;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		int tradeDays = instrumentRef.getValueDayDelay();
		
		// Skip forward over the given number of non-holiday days
		int spotDays = 0;
		// A delay of 0 or less skips this loop, so the spot date is the trade day itself.
		while (spotDays < tradeDays) {
			cal.add(Calendar.DATE, 1);
			if (!isHoliday(instrument, cal)) {
				spotDays++;
			}
		}
		
		int valueDays = 1;
		cal.add(Calendar.DATE, 1);
		while(isHoliday(instrument, cal)) {
			valueDays++;
			cal.add(Calendar.DATE, 1);
		}
		return valueDays;
	}

	/**
	 * Creates the builder lazily inside a monitor on currencies while holding the instrument read
	 * lock. If the constructor throws, the error is printed, null is returned and nothing is
	 * cached, so the next call tries again.
	 */
	public final PriceSnapshotBuilder getCurrency(String currency) {
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			synchronized (currencies) {
				PriceSnapshotBuilder data = (PriceSnapshotBuilder) currencies.get(currency);
				if (data == null) {
					try {
						data = new PriceSnapshotBuilder(currency);
						currencies.put(currency, data);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				return data;
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Looks the pair up by makeKey but stores it under pair.getKey(). The two keys must be equal,
	 * or every call builds a new pair. A failed construction is printed and returns null.
	 */
	public final CurrencyPair getCurrencyPair(String settleCurrency, String transactCurrency) {
		synchronized (currencyPairs) {
			CurrencyPair pair = (CurrencyPair) currencyPairs.get(CurrencyPair.makeKey(settleCurrency, transactCurrency));
			if (pair == null) {
				try {
					pair = new CurrencyPair(settleCurrency, transactCurrency);
					currencyPairs.put(pair.getKey(), pair);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			return pair;
		}
	}
	
	private CurrencyPair[] getAllCurrencyPairs() {
		return (CurrencyPair[]) currencyPairs.values().toArray(new CurrencyPair[0]);
	}

	public final QuoteData getQuote(String instrument) {
		// Takes the quoteLock monitor before the instrument lock. updateQuote does the same when
		// it calls setTradingFlag, so both paths take the locks in the same order.
		synchronized (quoteLock) {
			LockHandle lhdl = getInstrumentLock().readLock();
			lhdl.lock();
			try {
				return (QuoteData)quotes.get(instrument);
			} finally {
				lhdl.unlock();
			}
		}
	}
	
	public final QuoteData getPreviousQuote(String instrument) {
		synchronized (quoteLock) {
			LockHandle lhdl = getInstrumentLock().readLock();
			lhdl.lock();
			try {
				return (QuoteData)previousQuotes.get(instrument);
			} finally {
				lhdl.unlock();
			}
		}
	}
	
	/**
	 * Returns the time at which the quote was stored, or null when no quote has been stored for
	 * the instrument.
	 */
	public final Date getQuoteTime(String instrument) {
		synchronized (quoteLock) {
			if (quoteTimes.containsKey(instrument)) {
				return (Date) quoteTimes.get(instrument);
			}
			return null;
		}
	}
	
	/**
	 * Applies a batch of quotes and skips instruments that are not registered. For each
	 * instrument, previousQuotes and quoteTimes are written only when they have no entry yet, so
	 * later batches replace just the current quote. This path does not touch trading flags or
	 * lastUpdateTime.
	 */
	public final void updateQuotes(QuoteData[] datas) {
		synchronized(quoteLock) {
			for (int i = 0; i < datas.length; i++) {
				QuoteData data = datas[i];
				Instrument instrument = (Instrument)this.instruments.get(data.getInstrument());
				if (instrument == null) {//unknown instrument
					continue;
				}
				// Keep the last quote of the instruments
				if (!previousQuotes.containsKey(data.getInstrument())) {
					previousQuotes.put(data.getInstrument(), quotes.get(data.getInstrument()));
				}
				quotes.put(data.getInstrument(), data);
				
				if (!quoteTimes.containsKey(data.getInstrument())) {
					quoteTimes.put(data.getInstrument(), new Date());
				}
			}
		}
	}
	
	public final void updateQuote(QuoteData data) {
		synchronized (quoteLock) {
			boolean isTradeable = data.isTradeable();
			// A closed quote counts as not tradeable even when its tradeable bit is set.
			if (!isTradeable || data.isClose()) {
				isTradeable = false;
			}
			// Marks the instrument closed and stores nothing. The previous quote, the quote time
			// and lastUpdateTime all stay as they were.
			if (!isTradeable && !ALWAYS_TRADABLE.contains(data.getInstrument())) {
				setTradingFlag(data.getInstrument(), false);
			} else {
				// Set before the instrument check, so a tradeable quote for an unregistered name
				// still advances this time.
				this.lastUpdateTime = System.currentTimeMillis();
				Instrument instrument = (Instrument)this.instruments.get(data.getInstrument());
				if (instrument != null) {
					// Keep the last quote of the instruments
					previousQuotes.put(data.getInstrument(), quotes.get(data.getInstrument()));
					quotes.put(data.getInstrument(), data);
					quoteTimes.put(data.getInstrument(), new Date());
					if (isTradeable) {
						setTradingFlag(data.getInstrument(), true);
					}
				}
			}
		}
	}
	
	/**
	 * Marks every listed instrument closed. Each one stays closed in isOpen until updateQuote
	 * accepts a tradeable quote for it.
	 */
	private void closeAllInstruments() {
		// Close all the instruments.
		Instrument[] instruments = getInstruments();
		for (int i = 0; i < instruments.length; i++) {
			setTradingFlag(instruments[i].getInstrument(), false);
		}
	}
	
	/**
	 * Iterates the list held in instrumentsByType itself, not a copy, after the read lock from
	 * getInstrumentsOfType has been released.
	 */
	private void closeInstrumentType(String instrumentType) {
		// Close the instruments of this type.
		ArrayList instruments = getInstrumentsOfType(instrumentType);
		for (int i = 0; i < instruments.size(); i++) {
			Instrument instrument = (Instrument) instruments.get(i);
			if (instrument.getInstrumentType().equals(instrumentType)) {
				setTradingFlag(instrument.getInstrument(), false);
			}
		}
	}
	
	private void closeInstrument(String instrument) {
		// Close this single instrument
		setTradingFlag(instrument, false);
	}
	
	/**
	 * Both parts must hold: the static checks in isInstrumentTradable and a true open flag. An
	 * instrument that has never received a tradeable quote has no flag, so it counts as closed.
	 */
	public final boolean isOpen(String instrument) {
		if (!isInstrumentTradable(instrument)) {
			return false;
		}
		
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			Boolean flag = (Boolean) tradingFlags.get(instrument);
			if (flag == null) {
				return false;
			}
			return flag.booleanValue();
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Returns false for an unknown or dead instrument, for one whose tradeable field is not 1, for
	 * one outside its trading hours, and for one whose type is closed. An instrument with no
	 * wrapper skips the hours check. If the type lookup throws, for example because the type was
	 * never loaded, the method prints the error and returns true.
	 */
	public final boolean isInstrumentTradable(String instrument) {
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			Instrument ref = (Instrument) instruments.get(instrument);
			if (ref == null) {
				return false;
			}
			if (ref.getIsDead() == 1) {
				return false;
			}
			
			if (!(ref.getTradeable() == 1)) {
				return false;
			}
			
			// Is allowed to trade?
			TradingHours wrapper = (TradingHours) instrumentWrappers.get(instrument);
			if (wrapper != null) {
				if (!wrapper.isTradingTime()) {
					return false;
				}
			}
			
			try {
				// Takes the type read lock while the instrument read lock is still held.
				InstrumentType instrumentType = getInstrumentType2(ref.getInstrumentType());
				if (instrumentType.getIsClosed() == 1) {
					return false;
				} else {
					return true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				System.out.println("Instrument type " + ref.getInstrumentType() + " for instrument " + ref.getInstrument() + " is null!");
				return true;
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Stores the flag under the instrument write lock, so isOpen readers see either the old value
	 * or the new one.
	 */
	private void setTradingFlag(String instrument, boolean isOpen) {
		LockHandle lhdl = getInstrumentLock().writeLock();
		lhdl.lock();
		try {
			tradingFlags.put(instrument, new Boolean(isOpen));
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Saturday and Sunday always count as holidays. Otherwise the date counts only when the
	 * instrument counts holidays and the month-day entry lists its merchandise or currency name.
	 * The year is not part of the lookup.
	 */
	private boolean isHoliday(String instrument, Calendar cal) {
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
			return true;
		}
		
		Instrument baseInstrument = getInstrument3(instrument);
		
		if (baseInstrument.getIsRolloverContainsHoliday() == 0) {
			return false;
		}
		
		LockHandle lhdl = getHolidayLock().readLock();
		lhdl.lock();
		try {
			// Calendar.MONTH starts at 0, so 1 is added to get the month number used by
			// formatMonthDay.
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DATE);
			
			String monthDay = HolidayInfo.formatMonthDay(month, day);
			HolidayInfo info = (HolidayInfo)holidays.get(monthDay);
			if (info == null) {
				return false;
			}
			
			if (info.containsCurrency(baseInstrument.getMerchandiseName()) ||
					info.containsCurrency(baseInstrument.getCurrencyName())) {
				return true;
			}
			return false;
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Returns a new array of the current types.
	 */
	public final InstrumentType[] getInstrumentTypes() {
		LockHandle lhdl = getTypeLock().readLock();
		lhdl.lock();
		try {
			return (InstrumentType[])instrumentTypes.values().toArray(new InstrumentType[0]);
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Returns a new array, but its elements are the same Instrument objects held in the registry.
	 */
	public final Instrument[] getInstruments() {
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			return (Instrument[])instrumentList.toArray(new Instrument[0]);
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Returns the live list stored in instrumentsByType, or null when no instrument of that type
	 * has been loaded.
	 */
	private ArrayList getInstrumentsOfType(String instrumentType) {
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			ArrayList instrumentList = (ArrayList) instrumentsByType.get(instrumentType);
			return instrumentList;
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Returns null when either the group or the instrument is unknown.
	 */
	public final InstrumentsGroupCfg getGroupCfg(String group, String instrument) {
		LockHandle lhdl = getGroupLock().readLock();
		lhdl.lock();
		try {
			HashMap groupInstruments = (HashMap)this.groupCfgs.get(group);
			if (groupInstruments == null) {
				return null;
			}
			return (InstrumentsGroupCfg)groupInstruments.get(instrument);
		} finally {
			lhdl.unlock();
		}
	}
	
	public final InstrumentsAccountCfg getAccountCfg(Long account, String instrument) {
		LockHandle lhdl = getAccountLock().readLock();
		lhdl.lock();
		try {
			HashMap accountInstruments = (HashMap)this.accountCfgs.get(account);
			if (accountInstruments == null) {
				return null;
			}
			return (InstrumentsAccountCfg)accountInstruments.get(instrument);
		} finally {
			lhdl.unlock();
		}
	}
	
	private InstrumentsGroupCfg[] getGroupCfgs(String group) {
		LockHandle lhdl = getGroupLock().readLock();
		lhdl.lock();
		try {
			HashMap groupInstruments = (HashMap)this.groupCfgs.get(group);
			if (groupInstruments == null) {
				return new InstrumentsGroupCfg[0];
			}
			return (InstrumentsGroupCfg[])groupInstruments.values().toArray(new InstrumentsGroupCfg[0]);
		} finally {
			lhdl.unlock();
		}
	}
	
	private InstrumentsAccountCfg[] getAccountCfgs(Long account) {
		LockHandle lhdl = getAccountLock().readLock();
		lhdl.lock();
		try {
			HashMap accountInstruments = (HashMap)this.accountCfgs.get(account);
			if (accountInstruments == null) {
				return new InstrumentsAccountCfg[0];
			}
			return (InstrumentsAccountCfg[])accountInstruments.values().toArray(new InstrumentsAccountCfg[0]);
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Builds one rate for each CASH instrument that has a stored quote and a known merchandise
	 * currency; other instruments are skipped. A batch gap is given in points and scaled by
	 * 10^-digits: it raises the ask and lowers the bid. Example: digits 4, ask 1.2002 with gap 3
	 * gives 1.2005, and bid 1.2000 with gap 2 gives 1.1998.
	 */
	private BalanceRate[] buildBalanceRates() {
		Instrument[] instruments = getInstruments();
		ArrayList balanceRates = new ArrayList();
		for (int i = 0; i < instruments.length; i++) {
			Instrument instrument = instruments[i];
			if (!instrument.getSecType().equals("CASH")) {
				continue;
			}
			QuoteData quote = INSTANCE.getQuote(instrument.getInstrument());
			if (quote == null) {
				continue;
			}
			
			BasicCurrency currency = TradeConfigManager.getInstance().getCurrency(instrument.getMerchandiseName());
			if (currency == null) {
				continue;
			}
			
			BalanceRate balanceRate = new BalanceRate();
			balanceRate.setInstrument(instrument.getInstrument());
			balanceRate.setCur1(instrument.getMerchandiseName());
			balanceRate.setCur2(instrument.getCurrencyName());
			balanceRate.setTradeDay(TradeConfigManager.getInstance().getSystemConfig().getTradeDay());
			
			// Check Batch
			BatchRateGap batchRateGap = INSTANCE.getBatchRateGap(instrument.getInstrument());
			if (batchRateGap != null) {
				balanceRate.setAsk(quote.getAsk() + batchRateGap.getAskPriceGap() * Math.pow(10, -instrument.getDigits()));
				balanceRate.setBid(quote.getBid() - batchRateGap.getBidPriceGap() * Math.pow(10, -instrument.getDigits()));
			} else {
				balanceRate.setAsk(quote.getAsk());
				balanceRate.setBid(quote.getBid());
			}
			
			balanceRates.add(balanceRate);
		}
		return (BalanceRate[])balanceRates.toArray(new BalanceRate[0]);
	}
	
	/**
	 * Clears the map and refills it under the instrument write lock. A null array keeps the
	 * existing entries.
	 */
	public final void loadDeliveryInstruments(DeliveryInstrument[] deliveryInstruments) {
		if (deliveryInstruments == null) {
			return;
		}
		LockHandle lhdl = getInstrumentLock().writeLock();
		lhdl.lock();
		try {
			this.deliveryInstruments.clear();
			for (DeliveryInstrument deliveryInstrument : deliveryInstruments) {
				this.deliveryInstruments.put(deliveryInstrument.getInstrument(), 
					deliveryInstrument);
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Adds or overwrites entries by instrument name, and keeps every instrument not in the array.
	 */
	public final void mergeDeliveryInstruments(DeliveryInstrument[] deliveryInstruments) {
		if (deliveryInstruments == null) {
			return;
		}
		LockHandle lhdl = getInstrumentLock().writeLock();
		lhdl.lock();
		try {
			for (DeliveryInstrument deliveryInstrument : deliveryInstruments) {
				this.deliveryInstruments.put(deliveryInstrument.getInstrument(), 
					deliveryInstrument);
			}
		} finally {
			lhdl.unlock();
		}
	}
	
	private DeliveryInstrument getDeliveryInstrument(String instrument) {
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			return (DeliveryInstrument) this.deliveryInstruments.get(instrument);
		} finally {
			lhdl.unlock();
		}
	}
	
	private DeliveryInstrument[] getAllDeliveryInstruments() {
		LockHandle lhdl = getInstrumentLock().readLock();
		lhdl.lock();
		try {
			return (DeliveryInstrument[]) this.deliveryInstruments.values().toArray(new DeliveryInstrument[0]);
		} finally {
			lhdl.unlock();
		}
	}
	
	/**
	 * Returns true only when a delivery entry exists and its canDelivery value is exactly 1.
	 */
	private boolean canDeliver(String instrument) {
		DeliveryInstrument deliverInstrument = getDeliveryInstrument(instrument);
		if (deliverInstrument == null) {
			return false;
		}
		if (deliverInstrument.getCanDelivery() == 1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns true only when a delivery entry exists and its canRepurchase value is exactly 1.
	 */
	private boolean canRepurchase(String instrument) {
		DeliveryInstrument deliverInstrument = getDeliveryInstrument(instrument);
		if (deliverInstrument == null) {
			return false;
		}
		if (deliverInstrument.getCanRepurchase() == 1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Delegates to getInstrument3, as getInstrumentInfo also does, so both return the same object
	 * or null.
	 */
	public final Instrument getInstrument(String instrument) { return getInstrument3(instrument); }

	public final Instrument getInstrumentInfo(String instrument) { return getInstrument3(instrument); }

	/**
	 * Returns the names in the same order as getInstruments.
	 */
	public final String[] getInstrumentNames() {
		Instrument[] all = getInstruments();
		String[] names = new String[all.length];
		for (int i = 0; i < all.length; i++) names[i] = all[i].getInstrument();
		return names;
	}

	public static InstrumentRegistry getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Holds the epoch milliseconds of the last quote accepted by updateQuote. It is 0 until one is
	 * accepted.
	 */
	private long getLastUpdateTime() {
		return lastUpdateTime;
	}
	
	public final QuoteLock getQuoteLock() {
		return quoteLock;
	}
}
