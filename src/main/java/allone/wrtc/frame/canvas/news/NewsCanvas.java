/*
 * Draws a news item as a small marker box at the top of the chart, over the bar the news falls in,
 * and tracks mouse hover so the headline can be shown beside it. The marker's position is worked
 * out again from the current bars on every paint and hit test, so it follows scrolling without
 * keeping any position state.
 */
package allone.wrtc.frame.canvas.news;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * The marker of one news item on the chart: a small "N" box above the bar of the news' time; the mouse over it
 * shows the headline.
 */
public class NewsCanvas extends ActiveComponent implements MouseMotionListener {
	private static final int SIZE = 12;

	private final NewsItem item;
	private final NewsActionProvider provider;
	private ChartCanvas canvas;
	private final Rectangle marker = new Rectangle();
	private boolean hover;

	public NewsCanvas(NewsItem item) {
		this.item = item;
		this.provider = new NewsActionProvider(item);
	}

	public final NewsActionProvider getNewsPanel() {
		return provider;
	}

	public final void setCanvas(ChartCanvas canvas) {
		this.canvas = canvas;
	}

	/** newest-first index of the bar the news belongs to (the newest bar not later than the news); -1 if none */
	private int barIndex() {
		// Bar data is reached only through a ChartCanvas2 owner; any other owner, or no canvas at
		// all, means there is no marker.
		if (canvas == null || !(canvas.getOwner() instanceof ChartCanvas2))
			return -1;
		ChartCanvas2 owner = (ChartCanvas2) canvas.getOwner();
		int count = owner.getHistoryCount();
		// Scanning from the newest bar, the first bar whose time is not after the news time is
		// taken; for example, bar times 30, 20, 10 and a news time of 25 give index 1.
		for (int i = 0; i < count; i++) {
			HistoryData data = owner.getHistoryDataAt(i);
			if (data != null && data.getDataTime() <= item.getNewsTime())
				return i;
		}
		return -1;
	}

	private boolean layoutMarker() {
		int index = barIndex();
		if (index < 0)
			return false;
		int x = ChartGeometry.indexToX(index, canvas);
		// Centers the 12-pixel box on the bar's x, 2 pixels below the top edge.
		marker.setBounds(x - SIZE / 2, 2, SIZE, SIZE);
		return true;
	}

	public boolean hitTest(Point p) {
		return layoutMarker() && marker.contains(p);
	}

	@Override
	public boolean containsPoint(Point p) {
		return hitTest(p);
	}

	public void paintItem(Graphics g) {
		if (!isVisible() || !layoutMarker())
			return;
		g.setColor(isSelected() ? Color.RED : Color.ORANGE);
		g.fillRect(marker.x, marker.y, marker.width, marker.height);
		g.setColor(Color.BLACK);
		g.drawRect(marker.x, marker.y, marker.width, marker.height);
		g.drawString("N", marker.x + 3, marker.y + marker.height - 2);
		if (hover && item.getTitle() != null)
			g.drawString(item.getTitle(), marker.x + marker.width + 4, marker.y + marker.height - 2);
	}

	@Override
	public void paint(Graphics g) {
		paintItem(g);
	}

	public void mouseMoved(MouseEvent e) {
		// Only the flag changes here; the headline appears at the next paint.
		hover = hitTest(e.getPoint());
	}

	public void mouseDragged(MouseEvent e) {
	}
}
