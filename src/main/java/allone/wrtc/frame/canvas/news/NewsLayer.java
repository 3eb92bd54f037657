package allone.wrtc.frame.canvas.news;

import allone.wrtc.frame.canvas.chart.ChartCanvas;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The news of a chart: a marker (NewsCanvas) per news item, added to the chart; it answers which marker is
 * under the mouse and gives that news' action.
 */
public final class NewsLayer {
	private final ChartCanvas canvas;
	private final CopyOnWriteArrayList<NewsCanvas> markers = new CopyOnWriteArrayList<NewsCanvas>();
	private NewsCanvas current;

	public NewsLayer(ChartCanvas canvas) {
		this.canvas = canvas;
	}

	public final void addNews(NewsItem item) {
		NewsCanvas marker = new NewsCanvas(item);
		markers.add(marker);
		canvas.addNewsCanvas(marker);
	}

	/** true when a news marker is at the point; it becomes the current one */
	public final boolean hitTest(Point p) {
		for (NewsCanvas marker : markers) {
			if (marker.hitTest(p)) {
				current = marker;
				return true;
			}
		}
		return false;
	}

	public final void mouseMoved(MouseEvent e) {
		hitTest(e.getPoint());
	}

	/** the action of the news last hit (none when no news was hit) */
	public final NewsActionProvider getActionProvider() {
		return current != null ? current.getNewsPanel() : new NewsActionProvider(null);
	}
}
