package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DataPoint;
import unnamed.GuidesListener;

/**
 * The data of a trend result view: the indicator type and instrument it follows, the indicator's signals and
 * the forecast trend; listeners are told of new signals (GuidesListener) and new trends (TrendListener).
 */
public final class TrendResultDataStore {
	private GuidesDataType guidesDataType;
	private Instrument instrument;
	private DataPoint[] guidesData;
	private TrendPoint[] trendResults;
	private final CopyOnWriteArrayList<GuidesListener> guidesListeners = new CopyOnWriteArrayList<GuidesListener>();
	private final CopyOnWriteArrayList<TrendListener> trendListeners = new CopyOnWriteArrayList<TrendListener>();

	public final void addListener(GuidesListener listener) {
		if (listener != null)
			guidesListeners.addIfAbsent(listener);
	}

	public final void removeListener(GuidesListener listener) {
		guidesListeners.remove(listener);
	}

	public final void addListener(TrendListener listener) {
		if (listener != null)
			trendListeners.addIfAbsent(listener);
	}

	public final void removeListener(TrendListener listener) {
		trendListeners.remove(listener);
	}

	public final void setGuidesData(DataPoint[] data) {
		this.guidesData = data;
		for (GuidesListener l : guidesListeners)
			l.onDataLoaded(data);
	}

	public final DataPoint[] getGuidesData() {
		return guidesData;
	}

	public final void setTrendResults(TrendPoint[] results) {
		this.trendResults = results;
		for (TrendListener l : trendListeners)
			l.onTrendsChanged(results);
	}

	/** follows another indicator type or instrument: the old data no longer applies */
	public final void switchGuidesDataType(GuidesDataType type, Instrument instrument) {
		this.guidesDataType = type;
		this.instrument = instrument;
		this.guidesData = null;
		this.trendResults = null;
	}

	public final GuidesDataType getGuidesDataType() {
		return guidesDataType;
	}

	public final Instrument getInstrument() {
		return instrument;
	}

	public final void clear() {
		guidesData = null;
		trendResults = null;
		guidesListeners.clear();
		trendListeners.clear();
	}
}
