/*
 * Bridges GuidesManager to GuidesCache: each guides data delivery for its fixed data type goes to
 * the owning cache's storeAndNotify, while clear notifications are ignored.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataListener;
import allone.wrtc.datastore.guides.GuidesDataType;

final class GuidesLoadCallback implements GuidesDataListener {
	
	private GuidesCache owner;
	private GuidesDataType dataType;
	
	GuidesLoadCallback(GuidesCache owner, GuidesDataType dataType) {
		this.owner = owner;
		this.dataType = dataType;
	}

	@Override
	public final GuidesDataType getDataType() {
		return dataType;
	}

	@Override
	public final void onGuidesData(GuidesData gdata) {
		owner.storeAndNotify(dataType, gdata);
	}

	/**
	 * Clearing does nothing here; stored data is dropped only by GuidesCache itself.
	 */
	@Override
	public final void onCleared() {
	}

}
