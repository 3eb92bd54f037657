package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;

/**
 * Generic cached data source, does not care data is retrieved remotely or from a local resolver.
 *
 */
public interface GuidesSource {

	/**
	 * Fetch data of type
	 */
	public DataPoint[] getData(GuidesDataType dt);
	
	/**
	 * GuidesCache answers false here, and getData gives null for an unstored type.
	 */
	public boolean isRemote();
	
}
