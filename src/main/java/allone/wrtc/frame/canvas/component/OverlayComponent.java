package allone.wrtc.frame.canvas.component;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Arrays;

import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ChartLabel;

/**
 * What a chart canvas draws over its bars: the grid (horizontal lines at the value marks of its view's
 * ordinate area, vertical lines at the time marks) and the indicator labels added to it.
 */
public class OverlayComponent extends ComponentPart {

	private ChartCanvas canvas;

	private final ArrayList<ChartLabel> labels = new ArrayList<ChartLabel>();

	private ChartLabel[] hLines = new ChartLabel[0];

	private ChartLabel[] vLines = new ChartLabel[0];

	public void setCanvas(ChartCanvas canvas) {
		this.canvas = canvas;
	}

	public ChartCanvas getCanvas() {
		return canvas;
	}

	public void addLabels(ChartLabel[] add) {
		if (add == null)
			return;
		synchronized (labels) {
			labels.addAll(Arrays.asList(add));
		}
	}

	public void removeLabels(ChartLabel[] remove) {
		if (remove == null)
			return;
		synchronized (labels) {
			labels.removeAll(Arrays.asList(remove));
		}
	}

	/** the data changed: take the grid marks again. */
	public void clearDirty() {
		refresh();
	}

	/** the layout changed: take the grid marks again. */
	public void clearPending() {
		refresh();
	}

	@Override
	public void refresh() {
		if (canvas == null || canvas.getOwner() == null || canvas.getChartParam() == null)
			return;
		BaseCanvas owner = canvas.getOwner();
		CanvasLayout right = owner.getOrdinateArea();
		hLines = right == null ? new ChartLabel[0] : right.getAnnotations();
		ChartLabel[] v = owner.getGriddingParams();
		vLines = v == null ? new ChartLabel[0] : v;
	}

	@Override
	public void paint(Graphics g) {
		if (canvas == null)
			return;
		Dimension d = canvas.getSize();
		if (isVisible()) {
			g.setColor(WrtcColor.Color_HCoordinate_ScaleLine);
			for (int i = 0; i < hLines.length; i++)
				g.drawLine(0, hLines[i].y, d.width, hLines[i].y);
			for (int i = 0; i < vLines.length; i++)
				g.drawLine(vLines[i].x, 0, vLines[i].x, d.height);
		}
		ChartLabel[] ls;
		synchronized (labels) {
			ls = labels.toArray(new ChartLabel[0]);
		}
		if (ls.length == 0)
			return;
		FontMetrics fm = g.getFontMetrics();
		for (int i = 0; i < ls.length; i++) {
			if (ls[i].text == null)
				continue;
			g.setColor(ls[i].positive ? WrtcColor.Color_HisDataLine_Rise : WrtcColor.Color_HisDataLine_Fall);
			g.drawString(ls[i].text, ls[i].x, ls[i].y + fm.getAscent() / 2);
		}
	}
}
