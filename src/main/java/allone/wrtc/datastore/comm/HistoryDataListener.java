package allone.wrtc.datastore.comm;

import java.util.EventListener;

public interface HistoryDataListener extends EventListener {
	HistoryDataType getHistoryDataType();

	/** @param append true when the whole array was (re)loaded, false when a quote changed it */
	void historyDataChanged(HistoryData[] dataArray, boolean append);
}
