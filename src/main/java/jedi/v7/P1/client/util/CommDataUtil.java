/*
 * Answers the screens' account and instrument questions for the default account. That account is
 * the first one of the session's aeid, or else the first cached account. Per-instrument rules go
 * to TradeRules with the account's group name, which is null when the account is not cached. Lot
 * checks and formatting build on the min and max lots from those rules, and the preset unit list
 * comes from server configuration, with a fixed fallback.
 */
package jedi.v7.P1.client.util;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.ClientConfigLookup;
import unnamed.ClientSession;
import unnamed.TradeRules;

/**
 * The trading data the screens ask about, for the default account (the first account of the logged-in user):
 * delegates to AccountCache, TradeRules and InstrumentRegistry.
 */
public class CommDataUtil
{
	/**
	 * The fallback used when TradeUnitsList is missing, blank or unparsable. The same array is
	 * returned each time, so a change made by one caller shows in later calls.
	 */
	private static final float[] defaultTradeUnits = { 0.1f, 0.5f, 1f, 2f, 5f, 10f };

	public static long getDefaultAccount()
	{
		AccountStore[] stores = AccountCache.getInstance().getAccountStoresByAeid(ClientSession.getAeid());
		// Falls back to any cached account when none belongs to the session's aeid.
		if (stores.length == 0)
			stores = AccountCache.getInstance().getAccountStores();
		// Returns -1 when no account is cached at all.
		return stores.length == 0 ? -1L : stores[0].getAccountID();
	}

	public static AccountStore getDefaultAccountStore()
	{
		return AccountCache.getInstance().getAccountStore(getDefaultAccount());
	}

	public static String getAeidByAccount(long account)
	{
		AccountStore store = AccountCache.getInstance().getAccountStore(account);
		return store == null ? null : store.getAeid();
	}

	public static String getSysCurrencyShortName()
	{
		AccountStore store = getDefaultAccountStore();
		// Returns an empty string when there is no default account store.
		return store == null ? "" : store.getBasicCurrency();
	}

	public static String getCurrencyShortName(String instrument)
	{
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
		return inst == null ? "" : inst.getCurrencyName();
	}

	private static String getGroupName(long account)
	{
		AccountStore store = AccountCache.getInstance().getAccountStore(account);
		return store == null ? null : store.getGroupName();
	}

	public static boolean isInstrumentVisible(Instrument instrument)
	{
		long account = getDefaultAccount();
		return TradeRules.isVisible(getGroupName(account), account, instrument.getInstrument());
	}

	public static boolean isTradable(Instrument instrument)
	{
		long account = getDefaultAccount();
		return TradeRules.canTradeInstrument(getGroupName(account), account, instrument.getInstrument());
	}

	public static boolean isMKTTradeable(Instrument instrument)
	{
		long account = getDefaultAccount();
		return TradeRules.isMarketTradeable(getGroupName(account), account, instrument.getInstrument());
	}

	public static int getMaxLots(long account, String instrument)
	{
		return TradeRules.getMaxLots2(getGroupName(account), account, instrument);
	}

	public static double getMinLots(long account, String instrument)
	{
		return TradeRules.getMinLots2(getGroupName(account), account, instrument);
	}

	public static String formatMaxLots(long account, String instrument)
	{
		return DecimalUtil.formatTradeUnits(getMaxLots(account, instrument));
	}

	public static String formatMinLots(long account, String instrument)
	{
		return DecimalUtil.formatTradeUnits(getMinLots(account, instrument));
	}

	public static double getOpenMarginPercentage(long account, String instrument)
	{
		return TradeRules.getOpenMarginPercentage2(getGroupName(account), account, instrument);
	}

	/** the units a click trade starts with: the smallest lot the account may trade */
	public static float getClickTradeUnits(long account, String instrument)
	{
		return (float) getMinLots(account, instrument);
	}

	/**
	 * @return -1 error (no account or instrument), 0 valid, 1 invalid (below the min lots, above the max lots or
	 *         not a multiple of the min lots)
	 */
	public static int isTradeUnitsValid(double lots, String instrument)
	{
		long account = getDefaultAccount();
		// Returns -1 when the default account or the instrument is not in the caches.
		if (AccountCache.getInstance().getAccountStore(account) == null
				|| InstrumentRegistry.getInstance().getInstrument3(instrument) == null)
			return -1;
		// The small tolerance stops rounding from rejecting a lot equal to the minimum. With min
		// 0.1, lots of 0.0999999 pass this check, while 0.09 returns 1.
		if (lots - getMinLots(account, instrument) < -0.00001)
			return 1;
		// The last check is TradeRules.isLotStepValid, and a false result from it returns 1.
		return TradeRules.isLotStepValid(account, instrument, lots) ? 0 : 1;
	}

	/** the server's "TradeUnitsList" ("1,2,5,10"), else a default list */
	public static float[] getPresetTradeUnits()
	{
		OtherClientConfig cfg = ClientConfigLookup.getConfig("TradeUnitsList");
		if (cfg == null || cfg.getValue() == null || cfg.getValue().trim().length() == 0)
			return defaultTradeUnits;
		try
		{
			// Parses "1,2,5,10" into {1, 2, 5, 10}, trimming spaces around entries. A single bad
			// entry, as in "1,x", drops the whole list for the default.
			String[] parts = cfg.getValue().split(",");
			float[] units = new float[parts.length];
			for (int i = 0; i < parts.length; i++)
				units[i] = Float.parseFloat(parts[i].trim());
			return units;
		}
		catch (NumberFormatException e)
		{
			return defaultTradeUnits;
		}
	}

	public static String getOrderExpireTimeStr(TOrders4CFD order)
	{
		// An order with no expiry time is good till cancelled and is shown as GTC.
		return order.getExpiryTime() == null ? "GTC" : TimeUtil.formatToDBTime(order.getExpiryTime());
	}

	public static String getInstrumentExpireTime(Instrument instrument)
	{
		// Every instrument gets the same placeholder "--".
		return "--";
	}
}
