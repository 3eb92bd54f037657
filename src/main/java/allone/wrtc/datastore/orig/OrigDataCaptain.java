/*
 * Keeps one shared instance holding the host's instruments and each instrument's latest quote in
 * concurrent maps, and fronts a HistoryDataStore for bar history. The store is the first
 * instrument listener, so it hears every add, change and removal before listeners added later.
 * receiveQuote records the quote, moves the shared system date to the quote day, feeds the store,
 * then hands a clone to each matching receiver. Provider, history listeners and history queries
 * pass straight through to the store.
 */
package allone.wrtc.datastore.orig;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataStoreParamFactory;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.InstrumentListener;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.comm.QuoteSysContext;

/**
 * The chart's source data: the instruments and the latest quote of each (given by the host), and the history of the
 * basic cycles (HistoryDataStore over the host's HistoryDataProvider). Quotes go to the store, then to every receiver.
 */
public final class OrigDataCaptain {
	/**
	 * Created lazily under initLock; destroyCaptain destroys the store but leaves this reference
	 * set, so a later getInstance returns the same captain.
	 */
	private static OrigDataCaptain instance;
	private static final Object initLock = new Object();

	private final HistoryDataStore store = new HistoryDataStore();
	/**
	 * Keyed by the instrument name from getInstrument(); quotes uses the same key, and
	 * removeInstrument drops both entries.
	 */
	private final ConcurrentHashMap<String, Instrument> instruments = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, QuoteData> quotes = new ConcurrentHashMap<>();
	private final CopyOnWriteArrayList<InstrumentListener> instrumentListeners = new CopyOnWriteArrayList<>();
	private final CopyOnWriteArrayList<QuoteReceiver> quoteReceivers = new CopyOnWriteArrayList<>();
	private final QuoteSysContext quoteSysCtx = new QuoteSysContext();

	private OrigDataCaptain() {
		// Registered in the constructor so the store precedes every listener added through
		// addInstrumentListener.
		instrumentListeners.add(store);
	}

	public static OrigDataCaptain getInstance() {
		synchronized (initLock) {
			if (instance == null)
				instance = new OrigDataCaptain();
			return instance;
		}
	}

	public static void destroyCaptain() {
		synchronized (initLock) {
			if (instance != null)
				instance.store.destroy();
		}
	}

	public void setHistoryDataProvider(HistoryDataProvider provider) {
		store.setHistoryDataProvider(provider);
	}

	/** Adds or replaces an instrument (host side). */
	public void putInstrument(Instrument instrument) {
		// The mapping put returns decides the event: putting "X" twice fires instrumentAdded
		// first, then instrumentChanged(old, new).
		Instrument previous = instruments.put(instrument.getInstrument(), instrument);
		for (InstrumentListener l : instrumentListeners) {
			if (previous == null)
				l.instrumentAdded(instrument);
			else
				l.instrumentChanged(previous, instrument);
		}
	}

	public void removeInstrument(String name) {
		Instrument removed = instruments.remove(name);
		// The quote goes even when no instrument was known; listeners hear of a removal only if an
		// instrument was actually there.
		quotes.remove(name);
		if (removed != null)
			for (InstrumentListener l : instrumentListeners)
				l.instrumentRemoved(removed);
	}

	public Instrument getInstrument(String name) {
		return name == null ? null : instruments.get(name);
	}

	public boolean isExistInstrument(String name) {
		return name != null && instruments.containsKey(name);
	}

	public void addInstrumentListener(InstrumentListener listener) {
		if (listener != null)
			instrumentListeners.addIfAbsent(listener);
	}

	public void removeInstrumentListener(InstrumentListener listener) {
		instrumentListeners.remove(listener);
	}

	/** A new quote from the host: kept as the instrument's latest, cumulated into the history, passed on. */
	public void receiveQuote(QuoteData quote) {
		// A quote with no instrument name is dropped entirely: nothing is stored, cumulated or
		// forwarded.
		if (quote == null || quote.getInstrument() == null)
			return;
		quotes.put(quote.getInstrument(), quote);
		// The system date follows the day of the latest quote that carries one; a quote without a
		// day leaves it as it was.
		if (quote.getQuoteDay() != null)
			quoteSysCtx.setSysDate(quote.getQuoteDay());
		// The store cumulates before any receiver runs, so history read during a receiver's
		// callback already includes this quote.
		store.receiveQuote(quote);
		for (QuoteReceiver r : quoteReceivers) {
			String wanted = r.getInstrument();
			// A receiver whose instrument is null gets every quote; any other gets only quotes for
			// its own instrument.
			if (wanted != null && !wanted.equals(quote.getInstrument()))
				continue;
			// Each receiver gets its own clone, and a RuntimeException from one is printed so the
			// receivers after it still get the quote.
			try {
				r.receiveQuote(quote.clone());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	public QuoteData getQuoteData(String instrument) {
		QuoteData q = instrument == null ? null : quotes.get(instrument);
		// A clone, so a caller changing the result cannot alter the stored latest quote.
		return q == null ? null : q.clone();
	}

	public double getYclosePrice(String instrument) {
		QuoteData q = instrument == null ? null : quotes.get(instrument);
		// Gives 0 when the name is null or no quote has arrived for that instrument yet.
		return q == null ? 0 : q.getYclosePrice();
	}

	public QuoteSysContext getQuoteSysCtx() {
		return quoteSysCtx;
	}

	public void addQuoteReceiver(QuoteReceiver receiver) {
		if (receiver != null)
			quoteReceivers.addIfAbsent(receiver);
	}

	public void removeQuoteReceiver(QuoteReceiver receiver) {
		quoteReceivers.remove(receiver);
	}

	public void addHistoryDataListener(HistoryDataListener listener) {
		store.addHistoryDataListener(listener);
	}

	public void removeHistoryDataListener(HistoryDataListener listener) {
		store.removeHistoryDataListener(listener);
	}

	public void addHistoryDataLoadProgressListener(HistoryDataLoadProgressListener listener) {
		store.addHistoryDataLoadProgressListener(listener);
	}

	public void removeHistoryDataLoadProgressListener(HistoryDataLoadProgressListener listener) {
		store.removeHistoryDataLoadProgressListener(listener);
	}

	public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
		return store.addHistoryDataCumulateListener(listener);
	}

	public void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
		store.removeHistoryDataCumulateListener(listener);
	}

	public HistoryData[] getHistoryDataArray(HistoryDataType type) {
		return store.getHistoryDataArray(type);
	}

	public HistoryData[] regetHistoryData(HistoryDataType type, long time, long count) {
		return store.regetHistoryData(type, time, count);
	}

	public boolean isRequestingHistoryData(HistoryDataType type) {
		return store.isRequestingHistoryData(type);
	}

	public HistoryDataStoreParamFactory getHistoryDataStoreParamFactory() {
		return store.getHistoryDataStoreParamFactory();
	}
}
