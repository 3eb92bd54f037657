/*
 * Decides whether an account may trade or see an instrument, resolves its lot and margin limits,
 * and converts and rounds prices. It reads system, trade-type, group, account and per-instrument
 * settings from the TradeConfigManager, AccountCache and InstrumentRegistry singletons. Permission
 * flags follow one pattern: the instrument-level flag must be non-zero, and group or account
 * overrides, when present, can only switch it off. Numeric limits resolve the other way, with the
 * account override first, then the group, then the instrument default. canTradeInstrument builds
 * on isTradeAllowed, and isLotStepValid builds on getMaxLots2 and getMinLots2.
 */
package unnamed;

import java.util.Date;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.TradeTypeConfig;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.CurrencyPair;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * Holds no state; every method is static and reads the singletons afresh on each call, so results
 * follow whatever the caches hold at that moment.
 */
public final class TradeRules {
    /**
     * Each check below can only refuse, and the first one that fails returns false; true means
     * every layer passed, from the system switch down to the account's per-instrument setting.
     */
    public static boolean isTradeAllowed(String groupName, Long accountId, String instrument) {
        if (!SystemStatus.isOpen()) {  //系统总开关
            return false;
        }
        // Only a close status of exactly 1 lets the check go on; any other value refuses.
        if (TradeConfigManager.getInstance().getSystemConfig().getCloseStatus() != 1) {  //总关仓
            return false;
        }
        if (!InstrumentRegistry.getInstance().isInstrumentTradable(instrument)) {  //品种总开关
            return false;
        }
        TradeTypeConfig typeConfig = TradeConfigManager.getInstance().getTradeTypeByInstrument(instrument);
        // A missing trade-type config is treated the same as one that is switched off.
        if (typeConfig == null || typeConfig.getIsTradeable() == 0) {  //交易类型关闭交易
            return false;
        }
        AccountGroupCache accountGroupCache = AccountCache.getInstance().getGroup(groupName); //账户组信息
        // An unknown group name refuses trading rather than falling back to defaults.
        if (accountGroupCache == null || accountGroupCache.getGroupConfig().getIsTradeable() == 0) { //交易组关闭交易
            return false;
        }
        AccountStore accountStore = AccountCache.getInstance().getAccountStore(accountId);
        // The account is refused if it is missing, if its strategy is marked dead (1), or if its
        // strategy's tradeable flag is 0.
        if (accountStore == null || accountStore.getStrategy().getIsDead() == 1 || accountStore.getStrategy().getIsTradeable() == 0) { //账户可以交易
            return false;
        }
        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument); //查找交易组品种以确认是否可交易
        // A missing group or account instrument config means no override, so only an explicit 0
        // blocks here.
        if (instrumentsGroupCfg != null && instrumentsGroupCfg.getTradeable() == 0) {
            return false;
        }
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        if (instrumentsAccountCfg != null && instrumentsAccountCfg.getTradeable() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Adds the registry's open state for the instrument on top of the static permissions, and
     * queries it only once those pass.
     */
    public static boolean canTradeInstrument(String groupName, Long accountId, String instrument) {
        if (!TradeRules.isTradeAllowed(groupName, accountId, instrument)) {
            return false;
        } else {
            return InstrumentRegistry.getInstance().isOpen(instrument);
        }
    }

    /**
     * Treats an unknown instrument or a missing quote as expired. The valid gap is in seconds and
     * the age is in milliseconds: with a gap of 5, a quote 6000 ms old is expired, while one
     * exactly 5000 ms old is not, because the test is strict.
     */
    private static boolean isQuoteExpired(String instrument) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return true;
        }
        QuoteData quote = InstrumentRegistry.getInstance().getQuote(instrument);
        if (quote == null) {
            return true;
        }
        long now = System.currentTimeMillis();
        long diff = now - quote.getQuoteTime();
        if (diff > instrumentInfo.getPriceValidTimeGap() * 1000) {
            return true;
        }
        return false;
    }

    /**
     * A quote counts as tradeable only if it exists, carries the tradeable flag, and is not marked
     * closed.
     */
    private static boolean isQuoteTradeable(String instrument) {
        QuoteData quote = InstrumentRegistry.getInstance().getQuote(instrument);
        if (quote == null) {
            return false;
        }
        if (!quote.isTradeable() || quote.isClose()) {
            return false;
        }
        return true;
    }

    /**
     * Same expiry rule as isQuoteExpired, but it measures age from the quote time the registry
     * stores for the instrument rather than from the QuoteData timestamp.
     */
    private static boolean isPriceTimeExpired(String instrument) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return true;
        }
        Date quoteTime = InstrumentRegistry.getInstance().getQuoteTime(instrument);
        if (quoteTime == null) {
            return true;
        }
        long now = System.currentTimeMillis();
        long diff = now - quoteTime.getTime();
        if (diff > instrumentInfo.getPriceValidTimeGap() * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Auto market needs the instrument flag set; group and account configs may only disable it.
     * The auto limit and auto stop checks below follow the same order.
     */
    private static boolean isAutoMktEnabled(String groupName, Long accountId, String instrument) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return false;
        }
        if (instrumentInfo.getAutoMkt() == 0) {
            return false;
        }
        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if (instrumentsGroupCfg != null && instrumentsGroupCfg.getAutoMkt() == 0) {
            return false;
        }
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        if (instrumentsAccountCfg != null && instrumentsAccountCfg.getAutoMkt() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Same layering as isAutoMktEnabled, applied to the auto-limit flag.
     */
    private static boolean isAutoLimitEnabled(String groupName, Long accountId, String instrument) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return false;
        }
        if (instrumentInfo.getAutoLim() == 0) {
            return false;
        }
        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if (instrumentsGroupCfg != null && instrumentsGroupCfg.getAutoLim() == 0) {
            return false;
        }
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        if (instrumentsAccountCfg != null && instrumentsAccountCfg.getAutoLim() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Same layering as isAutoMktEnabled, applied to the auto-stop flag.
     */
    private static boolean isAutoStopEnabled(String groupName, Long accountId, String instrument) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return false;
        }
        if (instrumentInfo.getAutoStop() == 0) {
            return false;
        }
        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if (instrumentsGroupCfg != null && instrumentsGroupCfg.getAutoStop() == 0) {
            return false;
        }
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        if (instrumentsAccountCfg != null && instrumentsAccountCfg.getAutoStop() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Market trading must be enabled on the instrument, and no present group or account config may
     * set it to 0.
     */
    public static boolean isMarketTradeable(String groupName, Long accountId, String instrument) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return false;
        }
        if (instrumentInfo.getMktTradeable() == 0) {
            return false;
        }
        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if (instrumentsGroupCfg != null && instrumentsGroupCfg.getMktTradeable() == 0) {
            return false;
        }
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        if (instrumentsAccountCfg != null && instrumentsAccountCfg.getMktTradeable() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Visibility uses the same instrument-then-group-then-account veto chain; an unknown
     * instrument is never visible.
     */
    public static boolean isVisible(String groupName, Long accountId, String instrument) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return false;
        }
        if (instrumentInfo.getIsVisable() == 0) {
            return false;
        }
        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if (instrumentsGroupCfg != null && instrumentsGroupCfg.getIsVisable() == 0) {
            return false;
        }
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        if (instrumentsAccountCfg != null && instrumentsAccountCfg.getIsVisable() == 0) {
            return false;
        }
        return true;
    }

    /**
     * The account override wins, then the group, then the instrument default, and a value of 0 or
     * less counts as unset. Example: account 0, group 50 and instrument 100 give 50.
     */
    public static int getMaxLots2(String groupName, Long accountId, String instrument) {
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        int max_lots;
        if (instrumentsAccountCfg != null && (max_lots = instrumentsAccountCfg.getMaxLots()) > 0) {
            return max_lots;
        }

        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if (instrumentsGroupCfg != null && (max_lots = instrumentsGroupCfg.getMaxLots()) > 0) {
            return max_lots;
        }

        // Reaching the default requires the instrument to exist in the registry, since the result
        // of getInstrument3 is used without a null check.
        return InstrumentRegistry.getInstance().getInstrument3(instrument).getMaxLots();
    }

    /**
     * Minimum lots at or below 0.0001 count as unset, so an override of 0 falls through to the
     * group and then to the instrument default.
     */
    public static double getMinLots2(String groupName, Long accountId, String instrument) {
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        double min_lots;
        if (instrumentsAccountCfg != null && (min_lots = instrumentsAccountCfg.getMinLots()) > 0.0001) {
            return min_lots;
        }

        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if (instrumentsGroupCfg != null && (min_lots = instrumentsGroupCfg.getMinLots()) > 0.0001) {
            return min_lots;
        }

        return InstrumentRegistry.getInstance().getInstrument3(instrument).getMinLots();
    }

    /**
     * Margin percentages at or below 0.000001 count as unset, and the same account, group,
     * instrument order applies.
     */
    public static double getOpenMarginPercentage2(String groupName, Long accountId, String instrument) {
        InstrumentsAccountCfg instrumentsAccountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, instrument);
        double omp;
        if (instrumentsAccountCfg != null && (omp = instrumentsAccountCfg.getOpenMarginPercentage()) > 0.000001) {
            return omp;
        }

        InstrumentsGroupCfg instrumentsGroupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if (instrumentsGroupCfg != null && (omp = instrumentsGroupCfg.getOpenMarginPercentage()) > 0.000001) {
            return omp;
        }

        return InstrumentRegistry.getInstance().getInstrument3(instrument).getOpenMarginPercentage();
    }

    /**
     * The lots must reach the instrument's minimum uptrade size within 0.001, so with a minimum of
     * 1.0, 0.9995 passes and 0.998 fails. After that, an instrument force flag of 1 grants the
     * check without looking at the account; otherwise the account's strategy must have its uptrade
     * flag set to 1.
     */
    private static boolean isUptradeLotsValid(String instrument, Long accountId, double lots) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return false;
        }
        if (!(lots - instrumentInfo.getMinUptradeLots() >= -0.001)) {
            return false;
        }
        if (instrumentInfo.getForeceToUptrade() == 1) {
            return true;
        }
        AccountStore accountStore = AccountCache.getInstance().getAccountStore(accountId);
        if (accountStore == null) {
            return false;
        }
        if (accountStore.getStrategy().getIsUptrade() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Identical symbols return the price unchanged with no registry lookup. fromSymbol must be
     * non-null because equals is called on it.
     */
    public static double convertPrice(String fromSymbol, double fromPrice, String toSymbol, Long accountId) {
        if (fromSymbol.equals(toSymbol)) {
            return fromPrice;
        } else {
            CurrencyPair currencyPair = InstrumentRegistry.getInstance().getCurrencyPair(fromSymbol, toSymbol);
            // The account id is passed to the currency pair, so the converted value can depend on
            // the account as well as on the two symbols.
            return currencyPair.convert(fromPrice, accountId);
        }
    }

    // lots must not exceed the max lots and must be a multiple of the min lots
    public static boolean isLotStepValid(long accountId, String instrument, double lots) {
        // The group name used for the lot limits comes from the account store, so an unknown
        // account fails before any limit lookup.
        AccountStore accountStore = AccountCache.getInstance().getAccountStore(accountId);
        if (accountStore == null) {
            return false;
        }
        // Lots may exceed the max by at most 0.00001 to absorb floating-point error.
        if (lots - getMaxLots2(accountStore.getGroupName(), accountId, instrument) > 0.00001) {
            return false;
        }
        double minLots = getMinLots2(accountStore.getGroupName(), accountId, instrument);
        // Counts whole min-lot steps, with a small nudge so values a hair under a step boundary
        // still round up. Example: min 0.01 and lots 0.07 give x = 7 and delta near 0, so it is
        // valid; lots 0.075 give x = 7 and delta 0.005, so it is rejected.
        int x = (int) ((lots + 0.00001) / minLots);
        double delta = Math.abs(lots - x * minLots);
        if (delta < 0.00001)
            return true;
        // Catches division results that land just under the next integer, which leaves x one step
        // short and makes delta equal to one full step.
        if (Math.abs(delta - minLots) < 0.00001) {
            return true;
        }
        return false;
    }

    /**
     * The rounding scale is the instrument's digits plus its extra digit, so 4 + 1 rounds to 5
     * decimals. An unknown instrument returns the price unrounded.
     */
    private static double roundPrice(double price, String instrument) {
        Instrument instrumentInfo = InstrumentRegistry.getInstance().getInstrument3(instrument);
        if (instrumentInfo == null) {
            return price;
        }
		else {
			double r = NumberRounder.roundToScale(price, instrumentInfo.getDigits() + instrumentInfo.getExtraDigit());
			return r;
		}
    }

    /**
     * Same rounding as the overload above, for callers that already hold the Instrument, and it
     * skips the registry lookup.
     */
    private static double roundPrice(double price, Instrument instrument) {
        if (instrument == null) {
            return price;
        }
        else {
			double r = NumberRounder.roundToScale(price, instrument.getDigits() + instrument.getExtraDigit());
            return r;
        }
    }

    /**
     * The system switch is checked first, then the account's group switch, and both must be
     * non-zero. The group lookup by account is used without a null check.
     */
    private static boolean isCanOrder(long accountId) {
        int canOrder = TradeConfigManager.getInstance().getSystemConfig().getIsCanOrder();
        if (canOrder == 0) {
            return false;
        }
        canOrder = AccountCache.getInstance().getGroupByAccount(accountId).getGroupConfig().getIsCanOrder();
        if (canOrder == 0) {
            return false;
        }
        return true;
    }

    /**
     * Applies the same system-then-group rule to the close-trade switch; the group must resolve
     * for the account.
     */
    private static boolean isCloseTradeable(long accountId) {
        int closeTradeable = TradeConfigManager.getInstance().getSystemConfig().getIsCloseTradeable();
        if (closeTradeable == 0) {
            return false;
        }
        closeTradeable = AccountCache.getInstance().getGroupByAccount(accountId).getGroupConfig().getIsCloseTradeable();
        if (closeTradeable == 0) {
            return false;
        }
        return true;
    }

    /**
     * Delegates unchanged to convertPrice, so currency and price conversion share one path.
     */
    public static double convertCurrency(String fromSymbol, double fromPrice, String toSymbol, Long accountId) { return convertPrice(fromSymbol, fromPrice, toSymbol, accountId); }
}
