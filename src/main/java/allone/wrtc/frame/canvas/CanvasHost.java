package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesParam;

/** The main chart view the container drives: the chart operations plus the guides' parameters and the bar count. */
public interface CanvasHost extends ChartOperations {

	void setGuidesParam(GuidesParam param);

	int getHistoryCount();
}
