package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.datastore.guides.GuidesManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The indicator model of one indicator panel: its data type, instrument and latest data. Its listeners are
 * registered with the GuidesManager; when the type changes they are registered again so that they receive the
 * data of the new type.
 */
public final class GuidesModel {
	private GuidesDataType dataType;
	private Instrument instrument;
	private GuidesData guidesData;
	private final CopyOnWriteArrayList<GuidesListener> listeners = new CopyOnWriteArrayList<GuidesListener>();

	public final GuidesDataType getDataType() {
		return dataType;
	}

	public final Instrument getInstrument() {
		return instrument;
	}

	public final GuidesData getGuidesData() {
		return guidesData;
	}

	public final void setGuidesData(GuidesData guidesData) {
		this.guidesData = guidesData;
	}

	/** a new type or instrument: the listeners follow the new type, the old data is dropped. */
	public final void updateModel(GuidesDataType type, Instrument instrument) {
		for (GuidesListener l : listeners)
			GuidesManager.getInstance().removeListener(l);
		this.dataType = type;
		this.instrument = instrument;
		this.guidesData = null;
		for (GuidesListener l : listeners)
			GuidesManager.getInstance().addListener(l);
	}

	public final void addListener(GuidesListener listener) {
		if (listener != null && listeners.addIfAbsent(listener))
			GuidesManager.getInstance().addListener(listener);
	}

	public final void removeListener(GuidesListener listener) {
		if (listener != null && listeners.remove(listener))
			GuidesManager.getInstance().removeListener(listener);
	}

	public final void dispose() {
		for (GuidesListener l : listeners)
			GuidesManager.getInstance().removeListener(l);
		listeners.clear();
		guidesData = null;
	}
}
