package allone.wrtc.frame.canvas.trendsResults;

/**
 * A trend result line added to a chart (CanvasAreaContainer.addTrendataLine): the pen of a trend panel that
 * knows the id of the indicator it forecasts before its data type has parameters.
 */
public class TrendResultItem extends TrendResultPen {

	protected String guideId;

	@Override
	public String getGuideId() {
		return guideId != null ? guideId : super.getGuideId();
	}

	@Override
	public String getGuidesID() {
		return guideId != null ? guideId : super.getGuidesID();
	}
}
