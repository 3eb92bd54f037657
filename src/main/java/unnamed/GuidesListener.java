/*
 * Consumer used by GuidesCache: getDataType selects which loads reach it, and onDataLoaded
 * receives the resolved points.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.EventListener;

/**
 * Generic data consumer listener
 * 
 *
 */
public interface GuidesListener extends EventListener {

	public GuidesDataType getDataType();
	
	public void onDataLoaded(DataPoint[] pts);
	
}
