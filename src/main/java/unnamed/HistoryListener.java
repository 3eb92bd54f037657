/*
 * Listener told of a new position index and of changed history data.
 */
package unnamed;

import allone.wrtc.datastore.comm.HistoryData;

import java.util.EventListener;

public interface HistoryListener extends EventListener {
	public void indexChanged(int position);
	public void historyChanged(HistoryData data);
}
