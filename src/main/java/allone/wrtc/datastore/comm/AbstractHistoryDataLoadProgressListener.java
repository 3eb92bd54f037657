/*
 * Base for load-progress listeners holding a fixed HistoryDataType; subclasses implement the start
 * and finished callbacks.
 */
package allone.wrtc.datastore.comm;

public abstract class AbstractHistoryDataLoadProgressListener implements HistoryDataLoadProgressListener {
	private final HistoryDataType historyDataType;

	protected AbstractHistoryDataLoadProgressListener(HistoryDataType historyDataType) {
		this.historyDataType = historyDataType;
	}

	public HistoryDataType getHistoryDataType() {
		return historyDataType;
	}
}
