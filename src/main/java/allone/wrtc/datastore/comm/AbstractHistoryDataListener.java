/*
 * Base for history listeners that fixes the HistoryDataType at construction; subclasses supply
 * only historyDataChanged.
 */
package allone.wrtc.datastore.comm;

public abstract class AbstractHistoryDataListener implements HistoryDataListener {
	private final HistoryDataType historyDataType;

	protected AbstractHistoryDataListener(HistoryDataType historyDataType) {
		this.historyDataType = historyDataType;
	}

	public HistoryDataType getHistoryDataType() {
		return historyDataType;
	}
}
