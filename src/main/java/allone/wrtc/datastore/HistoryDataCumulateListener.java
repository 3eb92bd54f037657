package allone.wrtc.datastore;

import java.util.EventListener;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;

/** Told when a quote starts a new bar (or adds a tick). */
public interface HistoryDataCumulateListener extends EventListener {
	HistoryDataType getHistoryDataType();

	void newHistoryDataCreated(HistoryData data);
}
