package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.ChartCanvas;

/** Layout helper of the chart views. */
public final class LayoutUtil {

	private LayoutUtil() {
	}

	/** the chart canvas got a new place or size: compute its view range and pixels again. */
	public static void relayout(ChartCanvas canvas) {
		if (canvas == null)
			return;
		canvas.reloadData();
		canvas.updateLayout();
	}
}
