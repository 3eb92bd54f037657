/*
 * Forwards trend changes from a trend source to a TrendPanel, and hands out its own parameter
 * store when asked.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.trendjudge.GuideTrendParamStore;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;

/**
 * Hands new forecast trends to a trend panel.
 */
final class TrendResultAdapter implements TrendListener {
	private final TrendPanel panel;
	/**
	 * A new store is created for each adapter, and the same one is returned on every call.
	 */
	private final GuideTrendParamStore params = new GuideTrendParamStore();

	TrendResultAdapter(TrendPanel panel) {
		this.panel = panel;
	}

	@Override
	public final GuideTrendParamStore getParamSource() {
		return params;
	}

	@Override
	public final void onTrendsChanged(TrendPoint[] newtrends) {
		panel.updataTrendResult(newtrends);
	}
}
