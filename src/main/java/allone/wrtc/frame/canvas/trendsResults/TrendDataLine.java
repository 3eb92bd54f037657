package allone.wrtc.frame.canvas.trendsResults;

/**
 * The forecast line of an indicator chosen from the "analyze" action; its indicator id is set by the action.
 */
public final class TrendDataLine extends TrendResultItem {

	public final void setGuideId(String guideId) {
		this.guideId = guideId;
	}
}
