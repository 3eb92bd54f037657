package allone.wrtc.frame.canvas.chart;

import allone.wrtc.frame.canvas.news.NewsCanvas;

/**
 * The drawing area of a price chart that takes picture (news) markers.
 */
public interface ChartArea {
	void addLinePicture(NewsCanvas picCanvas);
}
