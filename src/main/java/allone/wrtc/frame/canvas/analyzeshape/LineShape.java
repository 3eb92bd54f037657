/*
 * Abstract base for analysis tools built on one line segment, which subclasses supply through
 * getShapeType. closestPoint projects a point onto that segment, clamped to its ends, and
 * TextLabel uses it to anchor its connector. shiftLine moves a segment with the mouse in whole
 * data steps horizontally, keeping lastPoint and lastOffset between calls of one drag.
 * refreshLayout runs the change and geometry hooks in a fixed order around updateLayout.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.Point;
import java.awt.geom.Point2D;

public abstract class LineShape extends AnalyzeShape {

	protected BasicAnalyzeLine line;

	protected Point lastPoint;

	protected int lastOffset;
	
	protected boolean dirty;

	/** the text label is being dragged */
	protected boolean dragComponent;

	protected BasicAnalyzeLine getAnalyzeLine() {
		return getShapeType();
	}

	/** the segment the tool is built on */
	protected abstract BasicAnalyzeLine getShapeType();

	/** geometry hooks: each tool recomputes its lines in one of them */
	public void updateLocations() {
	}

	public void refreshLines() {
	}

	public void refreshGeometry() {
	}

	/** change hooks: each tool marks what the canvas change asks it to recompute in one of them */
	public void markChanged() {
	}

	public void onLayoutChanged() {
	}

	public void onCanvasChanged() {
	}

	public void markDirty2() {
	}

	public void markDirty5() {
	}

	@Override
	public void refreshLayout() {
		onCanvasChanged();
		markChanged();
		onLayoutChanged();
		markDirty2();
		markDirty5();
		updateLayout();
		updateLocations();
		refreshLines();
		refreshGeometry();
		onRefresh();
	}

	/**
	 * The vertical move is the given step added to both ends' y. The horizontal move is the pixel
	 * gap between the data index under the mouse and lastOffset, so the segment snaps to data
	 * steps: if the new index maps to x 220 and lastOffset to x 200, both ends move 20 pixels
	 * right. lastOffset starts at 0, so it has to be set when a drag begins.
	 */
	public final void shiftLine(BasicAnalyzeLine analyzeLine, int step,
			Point p) {
		Point spOffsetP = canvas.getBaseCanvas().getPaneOffset();
		Point canvasOffset = canvas.getCanvasOffset();
		Point2D p1 = analyzeLine.getP1();
		Point start = new Point();
		start.y = (int) (p1.getY() + step);
		Point2D p2 = analyzeLine.getP2();
		Point end = new Point();
		end.y = (int) (p2.getY() + step);
		int offset = ChartGeometry.indexAt(p.x - spOffsetP.x
				- canvasOffset.x, canvas, true);
		
		int offsetX = ChartGeometry.indexToX(offset, canvas);
		int lastX = ChartGeometry.indexToX(lastOffset, canvas);
		start.x = (int) p1.getX() + offsetX - lastX;
		end.x = (int) p2.getX() + offsetX - lastX;
		analyzeLine.setLine(start, end);
		lastPoint = p;
		lastOffset = ChartGeometry.indexAt(lastPoint.x - spOffsetP.x
				- canvasOffset.x, canvas, true);
	}

	public final void dragLine(BasicAnalyzeLine analyzeLine, int step, Point p) {
		shiftLine(analyzeLine, step, p);
	}

	@Override
	public final Point2D closestPoint(Point mousePoint) {
		BasicAnalyzeLine analyzeLine = this.getAnalyzeLine();
		Point2D p1 = analyzeLine.getP1();
		Point2D p2 = analyzeLine.getP2();
		double y1 = p1.getY();
		double x1 = p1.getX();
		double y2 = p2.getY();
		double x2 = p2.getX();

		double my = mousePoint.getY();
		double mx = mousePoint.getX();
		Point2D.Float pt = new Point2D.Float();
		double x = 0d;
		double y = 0d;
		// Horizontal and vertical segments are handled apart because the general formula divides
		// by y2 - y1 when it finds y.
		if (y1 == y2) {
			x = mx;
			y = y1;
		} else if (x1 == x2) {
			x = x1;
			y = my;
		} else {
			// Foot of the perpendicular from the mouse to the line; for the segment (0,0)-(10,10)
			// and the mouse at (10,0), x = 1000/200 = 5 and y = 0 - 10*(5-10)/10 = 5.
			x = ((x2 - x1) * (y2 - y1) * my + (x2 - x1) * (x2 - x1) * mx + (y2
					- y1)
					* (y2 * x1 - y1 * x2))
					/ ((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
			y = my - ((x2 - x1) * (x - mx)) / (y2 - y1);

		}

		// Clamps the foot to the segment: past either end it becomes that endpoint, so a mouse at
		// (20,20) on the same segment gives (10,10).
		if (x1 == x2) {
			if (y >= Math.max(y1, y2)) {
				y = Math.max(y1, y2);
			} else if (y <= Math.min(y1, y2)) {
				y = Math.min(y1, y2);
			}
		} else {
			if (x >= Math.max(x1, x2)) {
				if (x1 > x2) {
					x = x1;
					y = y1;
				} else {
					x = x2;
					y = y2;
				}
			} else if (x <= Math.min(x1, x2)) {
				if (x1 < x2) {
					x = x1;
					y = y1;
				} else {
					x = x2;
					y = y2;
				}
			}
		}

		pt.setLocation(x, y);
		return pt;
	}

	private Point2D projectPoint(Point mousePoint) {
		BasicAnalyzeLine analyzeLine = this.getAnalyzeLine();
		Point2D p1 = analyzeLine.getP1();
		Point2D p2 = analyzeLine.getP2();
		Point2D pt = new Point2D.Float();
		if (!(mousePoint.x < p1.getX() && mousePoint.x < p2.getX())
				&& !(mousePoint.x > p1.getX() && mousePoint.x > p2.getX())) {
			if (p1.getX() - p2.getX() != 0d) {
				float weight = ((float) (p1.getX() - mousePoint.x) / (float) (p1
						.getX() - p2.getX()));
				int sx = mousePoint.x;
				int sy = (int) (p1.getY() - (int) (weight * (float) (p1.getY() - p2
						.getY())));
				pt = new Point2D.Float(sx, sy);
			}
		} else {
			double dis_p1 = Point2D.distance(mousePoint.x, mousePoint.y, p1
					.getX(), p1.getY());
			double dis_p2 = Point2D.distance(mousePoint.x, mousePoint.y, p2
					.getX(), p2.getY());
			pt = p1;
			if (dis_p1 > dis_p2)
				pt = p2;
		}
		return pt;
	}
	
	/**
	 * 标记此图形为脏（需要重新计算）
	 */
	@Override
	public void markDirty() {
		this.dirty = true;
		this.needsRedraw = true;
	}

	@Override
	public final void applyRules(TrendPoint[] data) {
	}

}
