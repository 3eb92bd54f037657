package allone.wrtc.frame.tools;

import allone.wrtc.datastore.trendjudge.GuideTrendParamStore;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;

/** Takes the trend results of the analysed guide (with the action's judge parameters) to the chart's analysis shapes. */
final class AnalyzeTrendResultListener implements TrendListener {

	private final ActionFactory$AnalyzeAction action;

	AnalyzeTrendResultListener(ActionFactory$AnalyzeAction action) {
		this.action = action;
	}

	public void onTrendsChanged(TrendPoint[] trends) {
		if (action.name != null)
			action.factory.canvasContainer.analyzeShapeDataChange(trends, action.name);
	}

	public GuideTrendParamStore getParamSource() {
		return action.trendJudgeSet;
	}
}
