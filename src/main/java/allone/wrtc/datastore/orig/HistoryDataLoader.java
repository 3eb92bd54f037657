package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.exception.RequestHistoryDataException;

/** Asks the store's provider for one type's history off the caller's thread. */
class HistoryDataLoader extends Thread {
	private final HistoryDataStore store;
	private final HistoryDataType type;

	HistoryDataLoader(HistoryDataStore store, HistoryDataType type) {
		super("HistoryDataLoader " + type.getKey());
		setDaemon(true);
		this.store = store;
		this.type = type;
	}

	@Override
	public void run() {
		try {
			store.requireHistoryData(type);
		} catch (RequestHistoryDataException e) {
			// the load progress listeners were told the failure
		}
	}
}
