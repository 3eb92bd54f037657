/*
 * Callbacks around a history load for one type: a start, then a result.
 */
package allone.wrtc.datastore.comm;

import java.util.EventListener;

public interface HistoryDataLoadProgressListener extends EventListener {
	HistoryDataType getHistoryDataType();

	void startLoadHistoryData();

	void loadHistoryDataFinished(HistoryDataLoadResult result);
}
