package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.guides.GuidesDataType;

import unnamed.DataPoint;
import unnamed.GuidesListener;

/**
 * Hands the indicator signals of a trend panel's type to the panel.
 */
final class TrendForecastAdapter implements GuidesListener {
	private final TrendPanel panel;

	TrendForecastAdapter(TrendPanel panel) {
		this.panel = panel;
	}

	@Override
	public final GuidesDataType getDataType() {
		return panel.getGuidesDataType();
	}

	@Override
	public final void onDataLoaded(DataPoint[] pts) {
		panel.updateGuidesData(pts);
	}
}
