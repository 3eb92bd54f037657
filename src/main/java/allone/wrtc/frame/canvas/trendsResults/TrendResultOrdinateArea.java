/*
 * Right-hand value axis area of the trend result view. It formats axis values with
 * NumberFormatter.zeroPattern(2) and is bound to its owning TrendResultView through bindCanvas.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.tools.NumberFormatter;

/**
 * <p>Title: 趋势结果指标区域</p>
 */
public final class TrendResultOrdinateArea extends CanvasLayout {

	public TrendResultOrdinateArea(OrdinateType type) {
		super(type);
	}

	@Override
	public final String getValuePattern() {
		return NumberFormatter.zeroPattern(2);
	}

	public final void bindCanvas(TrendResultView view) {
		super.setOwner((BaseCanvas) view);
	}

}
