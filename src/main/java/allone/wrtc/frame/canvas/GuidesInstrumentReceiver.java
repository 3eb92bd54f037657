package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesParam;

/**
 * The trend-of-all-indicators chart (TrendAllChart): takes new parameters and the type/instrument it follows.
 */
public interface GuidesInstrumentReceiver extends GuidesCanvasControl {
	public void setGuidesParam(GuidesParam param);

	/** the number of trend values shown */
	public int getTrendCount();
}
