package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * One line segment of a drawing tool. Its ends are kept twice: in pixels of the shape's canvas (the Line2D
 * itself) and in chart terms (bar step, price), so that the line stays on the same bars and prices when the
 * chart scrolls or zooms: calcOrigLocation() takes the pixel ends into chart terms, calcAwtLocation() the
 * chart ends back into pixels (same conversion as TextLabel).
 */
public class BasicAnalyzeLine extends Line2D.Float {
	private static final long serialVersionUID = -4121593407327960542L;

	private static final double MAX_GAP_FOR_CONTAIN = 3.0;

	protected AnalyzeShape analyzeShape;

	private Point2D.Float origP1 = new Point2D.Float();

	private Point2D.Float origP2 = new Point2D.Float();

	public BasicAnalyzeLine(AnalyzeShape analyzeShape) {
		super();
		this.analyzeShape = analyzeShape;
	}

	/** sets the pixel ends and takes them into chart terms */
	public void setNewLine(Point2D p1, Point2D p2) {
		setLine(p1, p2);
		calcOrigLocation();
	}

	/** sets the ends in chart terms (bar step, price) and places the pixel ends there */
	public void setOrigPoint(Point2D.Float p1, Point2D.Float p2) {
		origP1.setLocation(p1);
		origP2.setLocation(p2);
		calcAwtLocation();
	}

	/** first end in chart terms: x = bar step, y = price */
	public Point2D.Float getPoint1() {
		return new Point2D.Float(origP1.x, origP1.y);
	}

	/** second end in chart terms */
	public Point2D.Float getPoint2() {
		return new Point2D.Float(origP2.x, origP2.y);
	}

	public void calcOrigLocation() {
		origP1.setLocation(toOrig(x1, y1));
		origP2.setLocation(toOrig(x2, y2));
	}

	public void calcAwtLocation() {
		Point p1 = toAwt(origP1);
		Point p2 = toAwt(origP2);
		setLine(p1, p2);
	}

	private Point2D.Float toOrig(float x, float y) {
		ChartCanvas pal = analyzeShape.getCanvas();
		int cycle = pal.getCycleStep();
		DataUnitsRange dur = pal.getViewState();
		AxisRange range = pal.getVisibleRange();
		Dimension dim = pal.getCanvasSize();
		float xscale = (dur.getEndX() - x) / cycle + dur.getBeginStep();
		float yscale = ChartGeometry.pixelToScale((int) y, range.getMax(), range.getMin(), 0, dim.height);
		return new Point2D.Float(xscale, yscale);
	}

	private Point toAwt(Point2D.Float orig) {
		ChartCanvas pal = analyzeShape.getCanvas();
		int cycle = pal.getCycleStep();
		DataUnitsRange dur = pal.getViewState();
		AxisRange range = pal.getVisibleRange();
		Dimension dim = pal.getCanvasSize();
		Point p = new Point();
		p.x = (int) (dur.getEndX() - (orig.x - dur.getBeginStep()) * cycle);
		p.y = ChartGeometry.scaleToPixel(orig.y, range.getMax(), range.getMin(), 0, dim.height);
		return p;
	}

	/** true when the point (canvas pixels) lies within 3 pixels of the segment */
	public boolean contains(Point point) {
		Point p = new Point(point);
		p.x -= analyzeShape.getOrigin().x;
		p.y -= analyzeShape.getOrigin().y;
		return ptSegDist(p) <= MAX_GAP_FOR_CONTAIN;
	}
}
