package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.ComponentLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds one indicator pen on a canvas: it paints the pen (and its handles when selected), hands it data and
 * layout changes, and answers whether a point hits the pen's lines.
 */
public abstract class CanvasHandler extends ActiveComponent {

	/** the canvas the pen is drawn on */
	protected ChartCanvas canvas;

	/** the pen */
	protected GuidePenParam content;

	/** true when the last mouse event hit the pen */
	protected boolean handled = false;

	public CanvasHandler() {
		super();
	}

	public void setCanvas(ChartCanvas canvas) {
		this.canvas = canvas;
	}

	public ChartCanvas getCanvas() {
		return canvas;
	}

	public ChartCanvas getGuidesCanvas() {
		return canvas;
	}

	public void setContent(GuidePenParam content) {
		this.content = content;
	}

	public void setPenParam(GuidePenParam pen) {
		setContent(pen);
		pen.setHandler(this);
	}

	@Override
	public boolean isReady() {
		return canvas != null && content != null && canvas.isReady();
	}

	/** paints the pen */
	public abstract void paintComponent(Graphics g);

	@Override
	public void paint(Graphics g) {
		paintComponent(g);
	}

	/** paints the pen on the main chart, with its handles when selected */
	public void paintGuide(Graphics g) {
		if (!isVisible())
			return;
		paintComponent(g);
		paintHandles(g);
	}

	/** small squares along the lines of the selected pen */
	public void paintHandles(Graphics g) {
		if (content == null || !(isSelected() || content.isSelected()))
			return;
		Map lines = content.getLinePoints();
		if (lines == null)
			return;
		g.setColor(Color.GRAY);
		for (Iterator it = lines.values().iterator(); it.hasNext();) {
			Point[] pts = (Point[]) it.next();
			if (pts == null)
				continue;
			int step = Math.max(1, pts.length / 10);
			for (int i = 0; i < pts.length; i += step)
				g.fillRect(pts[i].x - 2, pts[i].y - 2, 5, 5);
		}
	}

	public ComponentLayout getGuidesLayout() {
		ComponentLayout layout = new ComponentLayout();
		if (canvas != null) {
			layout.setBarWidth(canvas.getCycleWidth());
			layout.setCycleSpacing(canvas.getCycleStep());
		}
		return layout;
	}

	/** value range of the pen's visible lines */
	public AxisRange getRange() {
		return content == null ? null : content.getValueRange();
	}

	public void onLayoutUpdated() {
		refreshLayout();
	}

	public void onDataRefreshed() {
		reloadData();
	}

	public void refreshLayout() {
		if (content != null)
			content.refresh();
	}

	public void reloadData() {
		if (content != null)
			content.refresh();
	}

	@Override
	public void refresh() {
		refreshLayout();
	}

	@Override
	public void updateClientColor() {
		if (content != null)
			content.updateClientColor();
	}

	@Override
	public boolean containsPoint(Point p) {
		return content != null && content.containsPoint(p);
	}
}
