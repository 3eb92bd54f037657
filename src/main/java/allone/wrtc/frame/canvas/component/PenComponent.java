package allone.wrtc.frame.canvas.component;

import java.awt.Graphics;
import java.awt.Point;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.guides.pen.GuidePen;
import allone.wrtc.frame.comm.AxisRange;

/**
 * A layer of a chart canvas drawn by a pen (the history bars of the main chart): the component gives the
 * pen its canvas and hands data reloads, layout and painting on to it.
 */
public abstract class PenComponent extends ActiveComponent {

	protected GuidePen pen;

	private ChartCanvas canvas;

	protected void setCanvas(ChartCanvas canvas) {
		this.canvas = canvas;
	}

	protected ChartCanvas getCanvas() {
		return canvas;
	}

	protected void setPen(GuidePen pen) {
		if (this.pen != null && this.pen != pen)
			this.pen.dispose();
		this.pen = pen;
		if (pen != null)
			pen.setOwner(this);
	}

	public abstract boolean hitTest(Point p);

	public abstract GuidePen getGuidePen();

	/** value range of what the pen draws. */
	public AxisRange getRange() {
		return pen == null ? null : pen.getValueRange();
	}

	/** the data changed: the pen computes its points again. */
	public void reloadData() {
		if (pen != null)
			pen.refreshData();
	}

	/** the layout changed: the pen takes the new geometry. */
	public void refreshLayout() {
		if (pen != null)
			pen.updatePosition();
	}

	public void paintComponent(Graphics g) {
		if (pen != null && isVisible() && pen.isVisible())
			pen.paint(g);
	}

	@Override
	public boolean containsPoint(Point p) {
		return hitTest(p);
	}

	@Override
	public void updateClientColor() {
		if (pen != null)
			pen.updateClientColor();
	}
}
