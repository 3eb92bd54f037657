/*
 * Holds one HistoryDataType's series in a linked list whose head is the newest item. receiveQuote
 * turns each matching quote either into a new tick (cycle 300) or, through the overridable
 * transferToCycleData, into a new or updated head bar. Only newly created items are passed to the
 * cumulate listeners, and only after the list lock is released. combineHistoryData appends older
 * items at the tail, and the array getters snapshot the list, all under a lock on the list itself.
 */
package allone.wrtc.datastore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.util.DefaultCycleTransferUtil;

/** The data of one HistoryDataType, newest first; quotes update the newest bar or start a new one. */
public class DefaultHistoryDataStoreParam implements HistoryDataStoreParam {
	private final HistoryDataType type;
	private final boolean isBid;
	/**
	 * Index 0 is the newest item; every read and write locks on this list.
	 */
	private final LinkedList<HistoryData> data = new LinkedList<>();
	/**
	 * Copy-on-write lets the notification loop iterate while other threads add or remove
	 * listeners.
	 */
	private final CopyOnWriteArrayList<HistoryDataCumulateListener> cumulateListeners = new CopyOnWriteArrayList<>();

	public DefaultHistoryDataStoreParam(HistoryDataType type, HistoryData[] dataArray, boolean withBidAsk, boolean isBid,
			boolean isCompel) {
		this.type = type;
		this.isBid = isBid;
		// Null entries are dropped and order is kept as given, so the initial array must already
		// be newest first.
		if (dataArray != null)
			for (HistoryData d : dataArray)
				if (d != null)
					data.add(d);
	}

	/**
	 * Hook for the cumulation rule; FeibHistoryDataStoreParam overrides it.
	 */
	protected CycleData transferToCycleData(CycleData last, QuoteData quote, int dataCycle, boolean isBid) {
		return DefaultCycleTransferUtil.transferToCycleData(last, quote, dataCycle, isBid);
	}

	public boolean receiveQuote(QuoteData quote) {
		// A quote for another instrument is ignored and reports no change.
		if (quote == null || !type.getInstruemnt().equals(quote.getInstrument()))
			return false;
		HistoryData created;
		synchronized (data) {
			if (type.getDataCycle() == 300) {
				created = DefaultCycleTransferUtil.transferToTikData(quote);
				data.addFirst(created);
			} else {
				CycleData last = data.isEmpty() ? null : (CycleData) data.getFirst();
				CycleData bar;
				try {
					bar = transferToCycleData(last, quote, type.getDataCycle(), isBid);
				} catch (Exception e) {
					// A quote the cumulation step rejects by throwing leaves the store unchanged
					// and returns false.
					return false;
				}
				// An empty store or a bar flagged new grows the list at the head; otherwise the
				// returned bar replaces bar 0 and the size stays the same.
				if (last == null || bar.isNewData()) {
					data.addFirst(bar);
					created = bar;
				} else {
					data.set(0, bar);
					created = null;
				}
			}
		}
		// Listeners run outside the lock so they can read this store back; an update to an
		// existing bar notifies no one.
		if (created != null)
			for (HistoryDataCumulateListener l : cumulateListeners)
				l.newHistoryDataCreated(created);
		return true;
	}

	/** Arrays are CycleData[] or TikData[] (callers cast the array). */
	private HistoryData[] newArray() {
		// The typed empty array makes toArray return the runtime class that callers cast to.
		return type.getDataCycle() == 300 ? new TikData[0] : new CycleData[0];
	}

	public HistoryData[] getHistoryDataArray() {
		synchronized (data) {
			return data.toArray(newArray());
		}
	}

	public HistoryData[] getHistoryDataArray(boolean validDataOnly) {
		if (!validDataOnly)
			return getHistoryDataArray();
		// Filters on isValid while holding the lock, then builds the array after releasing it.
		ArrayList<HistoryData> out = new ArrayList<>();
		synchronized (data) {
			for (HistoryData d : data)
				if (d.isValid())
					out.add(d);
		}
		return out.toArray(newArray());
	}

	public HistoryDataType getHistoryDataType() {
		return type;
	}

	public String getInstrument() {
		return type.getInstruemnt();
	}

	public boolean combineHistoryData(HistoryData[] older) {
		if (older == null)
			return false;
		boolean added = false;
		synchronized (data) {
			for (HistoryData d : older) {
				// Only items strictly older than the current tail are appended. For example, with
				// the tail at 1000, an item at 900 is added, while items at 1000 or 1100 are
				// skipped. The input must be newest first for every item to land.
				if (d == null || (!data.isEmpty() && d.getDataTime() >= data.getLast().getDataTime()))
					continue;
				data.addLast(d);
				added = true;
			}
		}
		return added;
	}

	public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
		// Null, or a listener already registered, returns false.
		return listener != null && cumulateListeners.addIfAbsent(listener);
	}

	public void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
		cumulateListeners.remove(listener);
	}
}
