package unnamed;

import allone.wrtc.datastore.guides.GuidesData;

/**
 * Resolve an guide object using source data
 * 
 *
 */
public interface GuidesResolver {

	/**
	 * The cache looks resolvers up by this id, one resolver per id.
	 */
	public String getGuideId();
	
	public DataPoint[] resolve(GuidesData gdata);
	
}
