/*
 * Holds the trading server's configuration: the system config, trade types with an
 * instrument-type-to-name index, currencies, control strategies, and two ID counters. A shared
 * instance comes from getInstance. Setting the system config recomputes the margin due date by
 * counting weekdays back from the trade day. getTradeTypeByInstrument chains the instrument
 * registry, the type index and the trade-type map. Trade types, currencies, IDs and the shared
 * date formatter each have a lock; strategies, the system config and the due date are used without
 * one.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import jedi.v7.comm.datastruct.DB.AbnormalTradeCheckConfig;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.DB.TradeCtrlStrategy;
import jedi.v7.comm.datastruct.DB.TradeTypeConfig;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 交易服务器配置信息管理
 */
public final class TradeConfigManager {

    private static TradeConfigManager instance = new TradeConfigManager();
    private Object tradeTypeLock = new Object();
    private Object currencyLock = new Object();
    private SystemConfig systemConfig;
    /**
     * A yyyy-MM-dd string, or null when no due day is set or the trade day fails to parse.
     */
    private String marginExDueDate;
    /**
     * SimpleDateFormat is not thread-safe, so every use here locks on the formatter itself.
     */
    private SimpleDateFormat dateFormat;
    private AbnormalTradeCheckConfig abnormalTradeCheckConfig;
    private HashMap strategyMap;
    private HashMap tradeTypeMap;
    private HashMap instrumentTypeMap;
    private HashMap currencyMap;
    private Object idLock;
    /**
     * Both counters start at 0; any value below 1000 triggers random seeding on the next call.
     */
    private long sequenceIdA, sequenceIdB;

    public TradeConfigManager() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        abnormalTradeCheckConfig = null;
        strategyMap = new HashMap();
        tradeTypeMap = new HashMap();
        instrumentTypeMap = new HashMap();
        currencyMap = new HashMap();
        idLock = new Object();
    }

    public static TradeConfigManager getInstance() {
        return instance;
    }

    public final SystemConfig getSystemConfig() {
        return systemConfig;
    }

    /**
     * The config must be stored before the computation, which reads it; a null config makes the
     * computation throw NullPointerException.
     */
    public final void setSystemConfig(SystemConfig config) {
        systemConfig = config;
        computeMarginExDueDate();
    }

    private BasicCurrency[] listCurrencies() {
        synchronized (currencyLock) {
            return (BasicCurrency[]) currencyMap
                    .values()
                    .toArray(new BasicCurrency[0]);
        }
    }

    public final BasicCurrency getCurrency(String currencyName) {
        synchronized (currencyLock) {
            return (BasicCurrency) currencyMap.get(currencyName);
        }
    }

    /**
     * Counts back dueDayNumber days from the trade day, skipping only Saturdays and Sundays, and
     * never counts the trade day itself. Example: a Monday trade day with 2 steps over Sunday and
     * Saturday, counts Friday as 1 and Thursday as 2, so the result is that Thursday.
     */
    private void computeMarginExDueDate() {
        String tradeDate = systemConfig.getTradeDay();
        int dueDayNumber = systemConfig.getMarginEXDueDay();
        if (dueDayNumber <= 0) {
            marginExDueDate = null;
        } else {
            String overdueDate = null;
            Date dTradeDate;
            synchronized (dateFormat) {
                try {
                    dTradeDate = dateFormat.parse(tradeDate);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    marginExDueDate = null;
                    return;
                }
            }
            Calendar overdueCalendar = Calendar.getInstance();
            overdueCalendar.setTime(dTradeDate);
            // The counter advances only on weekdays, so weekend days do not use up the count.
            for (int i = 0; i < dueDayNumber;) {
                overdueCalendar.add(Calendar.DATE, -1); //向前一天逼近目标日期
                int week = overdueCalendar.get(Calendar.DAY_OF_WEEK);
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY)
                    continue; //排除周末
                i++;
            }
            synchronized (dateFormat) {
                overdueDate = dateFormat.format(overdueCalendar.getTime());
            }
            marginExDueDate = overdueDate;
        }
    }

    public final String getMarginExDueDate() {
        return marginExDueDate;
    }

    private TradeTypeConfig[] listTradeTypes() {
        synchronized (tradeTypeLock) {
            return (TradeTypeConfig[]) tradeTypeMap
                    .values()
                    .toArray(new TradeTypeConfig[0]);
        }
    }

    private TradeTypeConfig findTradeType(String tradeTypeName) {
        synchronized (tradeTypeLock) {
            return (TradeTypeConfig) tradeTypeMap.get(tradeTypeName);
        }
    }

    /**
     * A null array leaves everything unchanged. Each config's instrument type string is split on
     * ';', so "A;B" maps both types to this trade type name. If two configs list the same type,
     * the later config wins. instrumentTypeMap is added to but never cleared, so entries from
     * earlier calls stay unless they are overwritten.
     */
    public final void setTradeTypes(TradeTypeConfig[] configs) {
        if (configs == null)
            return;
        synchronized (tradeTypeLock) {
            tradeTypeMap.clear();
            for (int i = 0; i < configs.length; i++) {
                TradeTypeConfig config = configs[i];
                tradeTypeMap.put(config.getTradeTypeName(), config);
                String iTypes[] = config.getInstrumentType().split(";");
                for (int j = 0; j < iTypes.length; j++) {
                    instrumentTypeMap.put(iTypes[j], config.getTradeTypeName());
                }
            }
        }
    }

    /**
     * Replaces all currencies under the lock; a null array leaves them unchanged, and on duplicate
     * names the last one wins.
     */
    public final void setCurrencies(BasicCurrency[] cs) {
        if (cs == null)
            return;
        synchronized (currencyLock) {
            currencyMap.clear();
            for (int i = 0; i < cs.length; i++) {
                BasicCurrency c = cs[i];
                currencyMap.put(c.getCurrencyName(), c);
            }
        }
    }

    /**
     * Both the system flag must be nonzero and the trade type's flag must equal 1. An unknown type
     * name gives a null lookup, which throws inside the try and yields false.
     */
    private boolean isTradeable(String tradeTypeName) {
        if (systemConfig.getIsTradeable() == 0)
            return false;
        try {
            TradeTypeConfig tradeType = findTradeType(tradeTypeName);
            if (tradeType.getIsTradeable() == 1)
                return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private String lookupTradeTypeName(String instrumentType) {
        return (String) instrumentTypeMap.get(instrumentType);
    }

    /**
     * Instrument to instrument type, then to trade type name through the split index, then to the
     * config. An unmapped type gives a null name, and HashMap returns null for that key.
     */
    public final TradeTypeConfig getTradeTypeByInstrument(String instrument) {
        String instrumentType = InstrumentRegistry.getInstance().getInstrument3(instrument).getInstrumentType();
        return findTradeType(lookupTradeTypeName(instrumentType));
    }

    private boolean isClosed() {
        if (systemConfig.getCloseStatus() == 1)
            return true;
        return false;
    }

    public final String getBatchCurrency() {
        return systemConfig.getBatchCurrency();
    }

    /**
     * Parses yyyy-MM-dd to epoch milliseconds; a ParseException is rethrown through sneakyThrow
     * without being declared.
     */
    private long parseTime(String s) {
        try {
            long time;
            synchronized (dateFormat) {
                time = dateFormat.parse(s).getTime();
            }
            return time;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The reverse of parseTime, keeping only the date part of the given milliseconds.
     */
    private String formatDate(long l) {
        String s;
        synchronized (dateFormat) {
            s = dateFormat.format(new Date(l));
        }
        return s;
    }

    // Starts at a random value on first use, then counts up
    private long nextSequenceIdA() {
        // Seeding picks a value from 98654 to 99653. After setSequenceIdA(l), the next ID is l +
        // 51, provided l + 50 is at least 1000.
        synchronized (idLock) {
            if (sequenceIdA < 1000L) {
                sequenceIdA = (long) (Math.random() * 1000.0D) + 98654L;
                return sequenceIdA;
            }
            return ++sequenceIdA;
        }
    }

    /**
     * Moves the counter past a known value with a gap of 50: for example, 200000 makes the next ID
     * 200051.
     */
    private void setSequenceIdA(long l) {
        synchronized (idLock) {
            sequenceIdA = l + 50L;
        }
    }

    // Starts at a random value on first use, then counts up
    private long nextSequenceIdB() {
        // Shares idLock with counter A and uses the same seeding range and rules.
        synchronized (idLock) {
            if (sequenceIdB < 1000L) {
                sequenceIdB = (long) (Math.random() * 1000.0D) + 98654L;
                return sequenceIdB;
            }
            return ++sequenceIdB;
        }
    }

    private void setSequenceIdB(long l) {
        synchronized (idLock) {
            sequenceIdB = l + 50L;
        }
    }

    private AbnormalTradeCheckConfig getAbnormalTradeCheckConfig() {
        return abnormalTradeCheckConfig;
    }

    private void setAbnormalTradeCheckConfig(AbnormalTradeCheckConfig atccfg) {
        abnormalTradeCheckConfig = atccfg;
    }

    /**
     * Replaces strategies by ID without a lock; a null array throws NullPointerException.
     */
    private void setStrategies(TradeCtrlStrategy strategies[]) {
        strategyMap.clear();
        for (int i = 0; i < strategies.length; i++)
            strategyMap.put(strategies[i].getStrategyId(), strategies[i]);

    }

    private TradeCtrlStrategy[] listStrategies() {
        return (TradeCtrlStrategy[]) strategyMap.values().toArray(new TradeCtrlStrategy[0]);
    }

    private TradeCtrlStrategy getStrategy(String s) {
        return (TradeCtrlStrategy) strategyMap.get(s);
    }

    /**
     * Merges strategies to the most restrictive values, starting from a new TradeCtrlStrategy's
     * defaults. Any autoMkt or isTradeable of 0 forces 0; delay, price move and trade delay take
     * the maximum; max lots takes the minimum. Null IDs and unknown IDs are skipped.
     */
    private TradeCtrlStrategy mergeStrategies(String strategyIds[]) {
        TradeCtrlStrategy merged;
        merged = new TradeCtrlStrategy();
        for (int i = 0; i < strategyIds.length; i++) {
            String s = strategyIds[i];
            if (s != null) {
                TradeCtrlStrategy strategy = (TradeCtrlStrategy) strategyMap.get(s);
                if (strategy != null) {
                    if (strategy.getAutoMkt() == 0)
                        merged.setAutoMkt(0);
                    merged.setDelay(Math.max(
                            merged.getDelay(),
                            strategy.getDelay()));
                    if (strategy.getIsTradeable() == 0)
                        merged.setIsTradeable(0);
                    merged.setMaxLots(Math
                            .min(merged.getMaxLots(),
                                    strategy.getMaxLots()));
                    merged.setPriceMove(Math.max(
                            merged.getPriceMove(),
                            strategy.getPriceMove()));
                    merged.setTradeDelay(Math.max(
                            merged.getTradeDelay(),
                            strategy.getTradeDelay()));
                    // Caps the trade delay at 60000 after each merge: strategies with 90000 and
                    // 30000 give 60000.
                    merged.setTradeDelay(Math.min(
                            merged.getTradeDelay(), 60000L));
                }
            }
        }
        return merged;
    }

    // Rethrows the given throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast targets an erased type parameter, so no checked exception has to be declared,
        // and the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
