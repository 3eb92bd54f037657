package allone.wrtc.datastore.guides;

import java.util.EventListener;

/**
 * Listener registered with {@link GuidesManager}.
 */
public interface GuidesListener extends EventListener{
	/**
	 * @return GuidesDataType
	 */
	GuidesDataType getDataType();
	/**
	 * @param gdData {@link GuidesData}
	 */
	void onGuidesData(final GuidesData gdData);
	
	/**
	 * Takes no argument, unlike onGuidesData, so no GuidesData is passed.
	 */
	void onCleared();
}
