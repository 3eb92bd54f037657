package unnamed;

import javax.swing.event.EventListenerList;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

/**
 * Keeps the guides drawn on a chart and tells its GuidesListener2s when they change: when guides are added
 * or removed, and when the chart's data type changes (the guides then follow the new instrument and cycle).
 */
public final class DataEventDispatcher {

	private final EventListenerList listeners = new EventListenerList();

	private GuidesDataType[] types = new GuidesDataType[0];

	public final void addListener(GuidesListener2 l) {
		GuidesData.addListener(l, GuidesListener2.class, listeners);
	}

	public final void removeListener(GuidesListener2 l) {
		GuidesData.removeListener(l, GuidesListener2.class, listeners);
	}

	public final void setGuidesDataTypes(GuidesDataType[] types) {
		this.types = types == null ? new GuidesDataType[0] : types;
		fireGuidesListChanged();
	}

	public final GuidesDataType[] getGuidesDataTypes() {
		return types.clone();
	}

	/** the chart shows another data type: its guides now compute on that instrument and cycle. */
	public final void setChartParam(ChartDataTypeParam param) {
		if (param == null || param.getInstrument() == null)
			return;
		for (int i = 0; i < types.length; i++) {
			if (types[i] != null)
				types[i].setHisDataType(new HistoryDataType(param.getInstrument().getInstrument(), param.getCycle(),
						param.isBid()));
		}
		fireGuidesListChanged();
	}

	private void fireGuidesListChanged() {
		GuidesListener2[] ls = listeners.getListeners(GuidesListener2.class);
		for (GuidesListener2 l : ls) {
			try {
				l.guidesListChanged(types.clone());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
