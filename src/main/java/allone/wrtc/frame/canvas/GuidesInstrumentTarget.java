package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesParam;

/**
 * An indicator panel (GuidesPanel2): takes new indicator parameters and the indicator type/instrument it shows.
 */
public interface GuidesInstrumentTarget extends GuidesCanvasControl {
	public void setGuidesParam(GuidesParam param);

	/** the largest number of indicator values shown */
	public int getMaxItemCount();
}
