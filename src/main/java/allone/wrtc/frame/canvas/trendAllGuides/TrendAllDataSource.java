/*
 * Holds the latest trend results and passes each new result array to the registered TrendListener
 * objects. Callers register listeners with addListener; setTrendResults then stores the array and
 * calls onTrendsChanged on every listener with that same array. reset drops both the listeners and
 * the stored results.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;

import java.util.HashSet;

/**
 * 数据桥梁
 */
public final class TrendAllDataSource {

    private Instrument instrument;
    private GuidesDataType guidesDataType;
    private TrendPoint[] trendResults;
    /**
     * Raw set of TrendListener: a listener added twice is kept once, and listeners are called in
     * hash-set order, not in the order they were added.
     */
    private HashSet listeners = new HashSet();

    public final GuidesDataType getGuidesDataType() {
        return this.guidesDataType;
    }

    // 返回品种的副本, 失败时返回 null
    public final Instrument getInstrument() {
        try {
            // If no instrument was set, the NullPointerException is caught here as well, so the
            // caller gets null.
            return this.instrument.clone();
        } catch (Exception e) {
            return null;
        }
    }

    public final TrendPoint[] getTrendResults() {
		return this.trendResults;
	}

    public final void setTrendResults(TrendPoint[] results) {
        this.trendResults = results;
        TrendPoint[] trendsNow = this.trendResults;
        // Takes a snapshot of the set before the loop, so a listener that adds or removes
        // listeners inside onTrendsChanged does not disturb the iteration.
        TrendListener[] listenersArray = (TrendListener[]) this.listeners.toArray(new TrendListener[0]);
        for (int i = 0; i < listenersArray.length; ++i) {
            listenersArray[i].onTrendsChanged(trendsNow);
        }

    }

    private void notifyListeners(TrendPoint[] results) {
        TrendListener[] listenersArray = (TrendListener[]) this.listeners.toArray(new TrendListener[0]);
        for (int i = 0; i < listenersArray.length; ++i) {
            listenersArray[i].onTrendsChanged(results);
        }
    }

    public final void reset() {
        this.listeners.clear();
        // After reset, getTrendResults returns null until new results arrive, and listeners must
        // be added again.
        this.trendResults = null;
    }

    private void clearState() {
        this.listeners.clear();
        this.trendResults = null;
    }

    public final void addListener(TrendListener listener) {
        // Null is ignored, so the notify loops never call a null entry.
        if (listener == null) {
            return;
        }
        this.listeners.add(listener);
    }

    public final void removeListener(TrendListener listener) {
        this.listeners.remove(listener);
    }


}
