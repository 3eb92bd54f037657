/*
 * Caches historical data for each history data type and keeps it current for registered listeners.
 * Registering a HistoryDataListener either delivers the cached array at once or starts a
 * HistoryDataLoader. requireHistoryData fetches from the provider, stores a factory-built param in
 * hisDataMap, and notifies matching data listeners and load-progress listeners. Incoming quotes
 * are tried against the bid and ask series of every basic data cycle. A cached series is dropped
 * when the last listener for its type leaves or its instrument is removed. Listener dispatch
 * matches on HistoryDataType equality.
 */
package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.BasicDataCycleJusticer;
import allone.wrtc.datastore.DefaultDataCycleJusticer;
import allone.wrtc.datastore.DefaultHistoryDataStoreParam;
import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.DefaultHistoryDataStoreParamFactory;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadResult;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataStoreParamFactory;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.InstrumentListener;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.exception.RequestHistoryDataException;
import allone.wrtc.datastore.guides.GuidesData;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

/**
 * The three implemented interfaces are served by delegation: cycle queries go to
 * dataCycleJuiticer, quotes to quoteReceiver and instrument events to instruListener, so
 * subclasses change behaviour by overriding the create methods.
 */
public class HistoryDataStore
        implements BasicDataCycleJusticer, InstrumentListener, QuoteReceiver {
    private static final long serialVersionUID = 2722667590728056282L;
    /**
     * Maps HistoryDataType.getKey() strings to HistoryDataStoreParam values. Besides the map's own
     * thread safety, code locks on the map itself so lookups, puts and the entry scan in
     * instrumentRemoved do not interleave.
     */
    protected ConcurrentHashMap hisDataMap;
    /**
     * Decides which data cycles are basic. addHistoryDataListener rejects any other cycle, and
     * quote fan-out visits only the cycles it lists. Swapping it with setBasicDataCycleJusticer
     * also affects series that are already cached.
     */
    BasicDataCycleJusticer dataCycleJuiticer;
    private QuoteReceiver quoteReceiver;
    private InstrumentListener instruListener;
    private HistoryDataProvider hisDataProvider;
    private EventListenerList listenerList;
    private HistoryDataStoreParamFactory hisDataStoreParamFactory = new DefaultHistoryDataStoreParamFactory();
    /**
     * Holds the keys of types whose fetch in requireHistoryData is in flight. It is guarded by its
     * own monitor, and entries are added and removed only while reqHisDataLock is also held.
     */
    private HashSet requestingHisDataTypeKeySet = new HashSet();
    /**
     * Makes the check-and-mark at the start of requireHistoryData atomic, so two concurrent
     * requests for one type cannot both fetch. It also orders the finish notification before the
     * key is cleared.
     */
    private Object reqHisDataLock = new Object();

    public HistoryDataStore() {
        init();
    }

    public void setHistoryDataStoreParamFactory(HistoryDataStoreParamFactory paramFactory) {
        this.hisDataStoreParamFactory = paramFactory;
    }

    public HistoryDataStoreParamFactory getHistoryDataStoreParamFactory() {
        return this.hisDataStoreParamFactory;
    }

    /**
     * Called from the constructor through init, so an override runs before subclass field
     * initializers. Only removal acts: every cached series whose instrument matches is discarded,
     * across all cycles and both sides.
     */
    protected InstrumentListener createInstrumentListener() {
        return new InstrumentListener() {
            private static final long serialVersionUID = -3500993910643338800L;

            public void instrumentAdded(Instrument ins) {
            }

            public void instrumentChanged(Instrument previous, Instrument current) {
            }

            // Removing entries during iteration is allowed because ConcurrentHashMap iterators are
            // weakly consistent. Holding the map's monitor keeps the other locked readers and
            // writers out during the scan.
            public void instrumentRemoved(Instrument ins) {
                synchronized (HistoryDataStore.this.hisDataMap) {
                    for (Object item : HistoryDataStore.this.hisDataMap.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        if (((HistoryDataStoreParam) entry.getValue()).getInstrument()
                                .equals(ins.getInstrument()))
                            HistoryDataStore.this.destroyHistoryData((String) entry.getKey());
                    }
                }
            }
        };
    }

    /**
     * Also called from the constructor, with the same caveat for overrides. Its getInstrument
     * returns null rather than naming one instrument.
     */
    protected QuoteReceiver createQuoteReceiver() {
        return new QuoteReceiver() {
            private static final long serialVersionUID = -4746253520316043507L;

            public String getInstrument() {
                return null;
            }

            // Returns false on every path, even when series were updated; listeners learn of
            // updates through historyDataChanged instead. A null quote, or a justicer that returns
            // no cycle list, changes nothing.
            public boolean receiveQuote(QuoteData quote) {
                if (quote == null)
                    return false;

                int[] basicDataCycles = HistoryDataStore.this.dataCycleJuiticer.getAllBasicDataCycle();
                if (basicDataCycles == null)
                    return false;

                // Each quote is tried against two keys per basic cycle. With cycles {1, 5} the
                // lookups are (instrument,1,bid), (instrument,1,ask), (instrument,5,bid) and
                // (instrument,5,ask); keys with no cached series are skipped.
                for (int i = 0; i < basicDataCycles.length; i++) {
                    receiveQuote(quote, basicDataCycles[i], true);
                    receiveQuote(quote, basicDataCycles[i], false);
                }
                return false;
            }

            private void receiveQuote(QuoteData quote, int dataCycle, boolean isBid) {
                HistoryDataType type = new HistoryDataType(quote.getInstrument(), dataCycle, isBid);
                Object o;
                synchronized (HistoryDataStore.this.hisDataMap) {
                    o = HistoryDataStore.this.hisDataMap.get(type.getKey());
                }
                // Listeners get isNew false, and only when the param reports that the quote
                // changed its data. The instanceof test also covers an absent key, since null
                // fails it.
                if ((o instanceof HistoryDataStoreParam) &&
                        ((HistoryDataStoreParam) o).receiveQuote(quote))
                    HistoryDataStore.this.historyDataChanged(((HistoryDataStoreParam) o)
                                    .getHistoryDataType(),
                            ((HistoryDataStoreParam) o).getHistoryDataArray(), false);
            }
        };
    }

    private void init() {
        this.hisDataMap = new ConcurrentHashMap();
        this.listenerList = new EventListenerList();
        this.dataCycleJuiticer = new DefaultDataCycleJusticer();

        this.quoteReceiver = createQuoteReceiver();

        this.instruListener = createInstrumentListener();
    }

    public void setBasicDataCycleJusticer(BasicDataCycleJusticer justicer) {
        this.dataCycleJuiticer = justicer;
    }

    public BasicDataCycleJusticer getBasicDataCycleJusticer() {
        return this.dataCycleJuiticer;
    }

    public void setHistoryDataProvider(HistoryDataProvider provider) {
        this.hisDataProvider = provider;
    }

    /**
     * Throws RequestHistoryDataException with code 3 for a non-basic cycle, before the listener is
     * registered. Registration comes before the cache check because requireHistoryData stores
     * fetched data only while a listener for the type exists.
     */
    public void addHistoryDataListener(HistoryDataListener listener) {
        if (listener == null)
            return;

        HistoryDataType type = listener.getHistoryDataType();

        if (!this.dataCycleJuiticer.isBasicDataCycle(type.getDataCycle()))
            throw new RequestHistoryDataException(3,
                    type.getDataCycle() + " is not basicCycle!");

        GuidesData.addListener(listener, HistoryDataListener.class, this.listenerList);
        if (isExistHistoryData(type)) {
            try {
                // Immediate delivery passes isNew false. An exception from the listener is
                // printed, and the listener stays registered.
                listener.historyDataChanged(getHistoryDataArray(type), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            new HistoryDataLoader(this, type).start();
    }

    /**
     * Cached data for a type lives only while at least one HistoryDataListener for it remains.
     * Removing the last one discards the series, and the store no longer reaches any cumulate
     * listeners registered on that param.
     */
    public void removeHistoryDataListener(HistoryDataListener listener) {
        if (listener == null)
            return;

        GuidesData.removeListener(listener, HistoryDataListener.class, this.listenerList);

        HistoryDataType type = listener.getHistoryDataType();
        if (!isExistHistoryDataListener(type))
            destroyHistoryData(type.getKey());
    }

    /**
     * An exception from one listener is printed and caught, so the remaining listeners still
     * receive the array. The same array instance goes to every matching listener.
     */
    final void historyDataChanged(HistoryDataType type, HistoryData[] dataArray, boolean isNew) {
        for (HistoryDataListener listener : this.listenerList.getListeners(HistoryDataListener.class)) {
            if (!listener.getHistoryDataType().equals(type))
                continue;
            try {
                listener.historyDataChanged(dataArray, isNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addHistoryDataLoadProgressListener(HistoryDataLoadProgressListener listener) {
        if (listener == null)
            return;
        GuidesData.addListener(listener, HistoryDataLoadProgressListener.class, this.listenerList);
    }

    public void removeHistoryDataLoadProgressListener(HistoryDataLoadProgressListener listener) {
        if (listener == null)
            return;
        GuidesData.removeListener(listener, HistoryDataLoadProgressListener.class, this.listenerList);
    }

    /**
     * Returns null when the cycle is not basic, no provider is set, or the provider refuses
     * regetting for the type. The return value is the provider's raw array for beginTime..endTime,
     * not the merged cache. Listeners get the merged array with isNew true only when
     * combineHistoryData reports a change; an uncached type merges nothing.
     */
    public HistoryData[] regetHistoryData(HistoryDataType type, long beginTime, long endTime) {
        if (!this.dataCycleJuiticer.isBasicDataCycle(type.getDataCycle()))
            return null;

        HistoryData[] r = null;
        if ((this.hisDataProvider == null) || (type == null) ||
                (!this.hisDataProvider.isCanRegetHistoryData(type)))
            return r;

        r = this.hisDataProvider.regetHistoryData(type, beginTime, endTime);

        HistoryDataStoreParam param = (HistoryDataStoreParam) this.hisDataMap.get(type.getKey());

        if ((param != null) && (param.combineHistoryData(r))) {
            historyDataChanged(param.getHistoryDataType(),
                    param.getHistoryDataArray(), true);
        }

        return r;
    }

    public boolean isRequestingHistoryData(HistoryDataType type) {
        synchronized (this.requestingHisDataTypeKeySet) {
            return this.requestingHisDataTypeKeySet.contains(type.getKey());
        }
    }

    public boolean isRequestingHistoryData() {
        synchronized (this.requestingHisDataTypeKeySet) {
            return !this.requestingHisDataTypeKeySet.isEmpty();
        }
    }

    private void resetRequestDataStatus(HistoryDataType type) {
        synchronized (this.requestingHisDataTypeKeySet) {
            this.requestingHisDataTypeKeySet.remove(type.getKey());
        }
    }

    /**
     * A call for a type already in flight only fires startLoadHistoryData and returns; the running
     * call's finally block sends the finish. Each failure records a failed result and throws
     * RequestHistoryDataException. Result code 1 pairs with exception 2 for an unknown instrument,
     * 2 with 1 for a null array, and 3 with 0 for any other exception.
     */
    final void requireHistoryData(HistoryDataType type) {
        HistoryDataLoadResult result = null;
        synchronized (this.reqHisDataLock) {
            if (isRequestingHistoryData(type)) {
                // a request for this type is already running
                startLoadHistoryData(type);
                return;
            } else {
                synchronized (this.requestingHisDataTypeKeySet) {
                    this.requestingHisDataTypeKeySet.add(type.getKey());
                }
            }
        }
        try {
            if ((this.hisDataProvider != null) && (type != null)) {
                synchronized (this.reqHisDataLock) {
                    startLoadHistoryData(type);
                }

                // The instrument is checked against OrigDataCaptain before the provider is asked,
                // so an unknown instrument never reaches getHistoryData.
                if (!OrigDataCaptain.getInstance().isExistInstrument(type.getInstruemnt())) {
                    result = new HistoryDataLoadResult(type.clone(), false);
                    result.setErrorCode(1);
                    result.setErrorMessage(type.getInstruemnt() + " is not exist!");
                    throw new RequestHistoryDataException(2, type.getInstruemnt() + " is not exist!");
                }

                HistoryData[] dataArray = this.hisDataProvider.getHistoryData(type);

                // If every listener for the type left during the fetch, the array is dropped and
                // nothing is cached. result stays null, so no finish event is sent.
                if (isExistHistoryDataListener(type)) {
                    if (dataArray == null) {
                        result = new HistoryDataLoadResult(type.clone(), false);
                        result.setErrorCode(2);
                        result.setErrorMessage("HistoryDataArray of" + type.getInstruemnt() + " required is null!");
                        throw new RequestHistoryDataException(1, "Require historyData failed!");
                    }
                    result = new HistoryDataLoadResult(type.clone(), true);

                    synchronized (this.hisDataMap) {
                        // put replaces any param already cached under the key. The factory
                        // receives the type, the array, type.isBid() and two true flags, so a
                        // factory set through setHistoryDataStoreParamFactory decides what gets
                        // cached.
                        this.hisDataMap.put(type.getKey(), getHistoryDataStoreParamFactory()
                                .createHistoryDataStoreParam(type, dataArray, true, type.isBid(), true));
                    }

                    historyDataChanged(type, getHistoryDataArray(type), true);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown above already carry a failed result, so they pass through
            // unchanged. Anything else, such as a runtime error from the provider or the factory,
            // becomes code 0 with its message.
            if ((e instanceof RequestHistoryDataException)) {
                throw ((RequestHistoryDataException) e);
            }
            e.printStackTrace();
            result = new HistoryDataLoadResult(type.clone(), false);
            result.setErrorCode(3);
            result.setErrorMessage(e.getMessage());
            throw new RequestHistoryDataException(0, e.getMessage());
        } finally {
            // Runs on success and failure alike. The finish event is sent before the key is
            // cleared, both under reqHisDataLock, so a new request for the type can begin only
            // after progress listeners have seen this one end.
            synchronized (this.reqHisDataLock) {
                if (result != null) {
                    loadHistoryDataFinished(type, result);
                }
                resetRequestDataStatus(type);
            }
        }
    }

    /**
     * Returns null when nothing is cached for the type; otherwise it returns whatever the param
     * returns.
     */
    public HistoryData[] getHistoryDataArray(HistoryDataType type) {
        HistoryDataStoreParam param;
        synchronized (this.hisDataMap) {
            param = (HistoryDataStoreParam) this.hisDataMap.get(type.getKey());
        }
        if (param != null) {
            return param.getHistoryDataArray();
        }

        return null;
    }

    /**
     * Passes validDataOnly through to the param, and returns null when the type is not cached.
     */
    public HistoryData[] getHistoryDataArray(HistoryDataType type, boolean validDataOnly) {
        HistoryDataStoreParam param;
        synchronized (this.hisDataMap) {
            param = (HistoryDataStoreParam) this.hisDataMap.get(type.getKey());
        }
        if (param != null) {
            return param.getHistoryDataArray(validDataOnly);
        }

        return null;
    }

    private void startLoadHistoryData(HistoryDataType type) {
        for (HistoryDataLoadProgressListener listener : this.listenerList.getListeners(HistoryDataLoadProgressListener.class)) {
            if (!listener.getHistoryDataType().equals(type))
                continue;
            listener.startLoadHistoryData();
        }
    }

    private void loadHistoryDataFinished(HistoryDataType type, HistoryDataLoadResult result) {
        for (HistoryDataLoadProgressListener listener : this.listenerList.getListeners(HistoryDataLoadProgressListener.class)) {
            if (!listener.getHistoryDataType().equals(type))
                continue;
            listener.loadHistoryDataFinished(result);
        }
    }

    /**
     * Returns true at the first HistoryDataListener with an equal type. The answer decides whether
     * fetched data is cached and whether removing a listener drops the series.
     */
    private boolean isExistHistoryDataListener(HistoryDataType type) {
        for (HistoryDataListener listener : this.listenerList.getListeners(HistoryDataListener.class)) {
            if (!listener.getHistoryDataType().equals(type))
                continue;
            return true;
        }

        return false;
    }

    private boolean isExistHistoryData(HistoryDataType type) {
        synchronized (this.hisDataMap) {
            return this.hisDataMap.containsKey(type.getKey());
        }
    }

    final void destroyHistoryData(String hisDataKey) {
        synchronized (this.hisDataMap) {
            this.hisDataMap.remove(hisDataKey);
        }
    }

    /**
     * Collects the distinct instruments across all cached series. HashSet order leaves the array
     * order unspecified, and an empty cache yields an empty array.
     */
    public String[] getUsedInstruments() {
        HashSet set = new HashSet();
        synchronized (this.hisDataMap) {
            for (Object param : this.hisDataMap.values())
                set.add(((HistoryDataStoreParam) param).getInstrument());
        }
        return (String[]) set.toArray(new String[0]);
    }

    /**
     * Clears both listener kinds and the cache but leaves in-flight request keys alone. An
     * in-flight requireHistoryData that has not yet checked for listeners will therefore cache
     * nothing.
     */
    public void destroy() {
        GuidesData.removeAllListeners(HistoryDataLoadProgressListener.class,
                this.listenerList);

        GuidesData.removeAllListeners(HistoryDataListener.class, this.listenerList);

        synchronized (this.hisDataMap) {
            this.hisDataMap.clear();
        }
    }

    public int[] getAllBasicDataCycle() {
        return this.dataCycleJuiticer.getAllBasicDataCycle();
    }

    public boolean isBasicDataCycle(int dataCycle) {
        return this.dataCycleJuiticer.isBasicDataCycle(dataCycle);
    }

    /**
     * Delegates to the inner receiver, whose default returns null.
     */
    public String getInstrument() {
        return this.quoteReceiver.getInstrument();
    }

    public boolean receiveQuote(QuoteData quoteData) {
        return this.quoteReceiver.receiveQuote(quoteData);
    }

    /**
     * Instrument events are delegated; by default only instrumentRemoved has any effect.
     */
    public void instrumentAdded(Instrument ins) {
        this.instruListener.instrumentAdded(ins);
    }

    public void instrumentChanged(Instrument previous, Instrument current) {
        this.instruListener.instrumentChanged(previous, current);
    }

    public void instrumentRemoved(Instrument ins) {
        this.instruListener.instrumentRemoved(ins);
    }

    public HistoryDataListener[] getAllHistoryDataListener() {
        return this.listenerList.getListeners(HistoryDataListener.class);
    }

    /**
     * Succeeds only when the type's series is already cached, so it must follow a completed load.
     * The cast assumes the factory produced a DefaultHistoryDataStoreParam and otherwise throws
     * ClassCastException.
     */
    public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
        if (listener == null)
            return false;

        HistoryDataType type = listener.getHistoryDataType();
        if (type == null)
            return false;

        DefaultHistoryDataStoreParam hisStoreParam = null;
        synchronized (this.hisDataMap) {
            hisStoreParam = (DefaultHistoryDataStoreParam) this.hisDataMap.get(type.getKey());
        }

        if (hisStoreParam == null)
            return false;

        return hisStoreParam.addHistoryDataCumulateListener(listener);
    }

    /**
     * Does nothing when the listener or its type is null, or when the type is no longer cached.
     */
    public void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
        if (listener == null)
            return;

        HistoryDataType type = listener.getHistoryDataType();
        if (type == null)
            return;

        DefaultHistoryDataStoreParam hisStoreParam = null;
        synchronized (this.hisDataMap) {
            hisStoreParam = (DefaultHistoryDataStoreParam) this.hisDataMap.get(type.getKey());
        }

        if (hisStoreParam == null)
            return;

        hisStoreParam.removeHistoryDataCumulateListener(listener);
    }
}
