/*
 * Draws an editable Fibonacci-ratio tool on a chart canvas: nine horizontal lines at 0, 23.6,
 * 38.2, 50, 61.8, 100, 161.8, 261.8 and 423.6 percent of the price move between a start point and
 * an end point. Placement runs through the inherited order field: the first left click sets order
 * 2 and fixes the start, mouse moves preview the end, and a second click sets order 4 and shows
 * the handles. After that, dragging a handle recomputes every level and dragging a line shifts
 * them all together. recalcLevels turns pixels into chart values and formatted label text.
 * updateLayout maps the lines back to pixels snapped to bar positions, and paint draws lines,
 * labels and handles.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.FormatUtil;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/**
 * State such as order, needsRedraw, movable, dirty, canvas, textLabel, operator, line, locked,
 * lastPoint and lastOffset is not declared here, so it comes from LineShape; the methods below
 * read and reset it to move between placing, previewing and editing.
 */
public class GoldenSectionTool extends LineShape {
	/**
	 * Set by recalcLevels when the two points are more than 5 px apart horizontally; drawContent
	 * then adds dashed full-width copies of every level.
	 */
	private boolean extendLines;
	/**
	 * Chart-relative position of the previous drag event; null outside a drag, and while it is
	 * non-null updateLayout does nothing.
	 */
	private Point lastPoint2;
	private Point currentPoint;
	/**
	 * Used as the dash array of the stroke for the extended lines, so {3, 5} gives 3 units drawn
	 * then 5 units skipped.
	 */
	private float[] textHeight;
	private Font labelFont;
	/**
	 * When true, a label whose line starts off the chart is drawn at x = 5 instead of following
	 * the line.
	 */
	private boolean clamplabel;
	/**
	 * All nine level lines share the horizontal extent of this zero line; they differ only in y.
	 */
	private BasicAnalyzeLine zeroLevelLine;
	private BasicAnalyzeLine level236Line;
	private BasicAnalyzeLine level382Line;
	private BasicAnalyzeLine level50Line;
	private BasicAnalyzeLine level618Line;
	private BasicAnalyzeLine level100Line;
	private BasicAnalyzeLine level1618Line;
	private BasicAnalyzeLine level2618Line;
	private BasicAnalyzeLine level4236Line;

	/**
	 * Prefixes are padded to seven characters so the value text that follows starts in the same
	 * column on every level.
	 */
	private final String zeroLabel = "0%    :";
	private final String level236Label = "23.6% :";
	private final String level382Label = "38.2% :";
	private final String level50Label = "50%   :";
	private final String level618Label = "61.8% :";
	private final String level100Label = "100%  :";
	private final String level1618Label = "161.8%:";
	private final String level2618Label = "261.8%:";
	private final String level4236Label = "423.6%:";

	/**
	 * Level values formatted with the instrument's digit count; they are rebuilt whenever a level
	 * is recomputed or dragged.
	 */
	private String zeroValueText;
	private String level236ValueText;
	private String level382ValueText;
	private String level50ValueText;
	private String level618ValueText;
	private String level100ValueText;
	private String level1618ValueText;
	private String level2618ValueText;
	private String level4236ValueText;

	/**
	 * Chart-scale prices of each level, written only by recalcLevels.
	 */
	private float zeroLevelPrice;
	private float level236Price;
	private float level382Price;
	private float level50Price;
	private float level618Price;
	private float level100Price;
	private float level1618Price;
	private float level2618Price;
	private float level4236Price;

	/**
	 * Grab blocks at the zero line's start and the 100% line's end; dragging one of them reshapes
	 * the tool.
	 */
	private OperateBlock startHandle;
	private OperateBlock endHandle;
	private boolean handlesShown;

	/**
	 * A new tool starts with order taken from the superclass and no handles shown; every line and
	 * handle is bound to this shape through its constructor argument.
	 */
	public GoldenSectionTool() {
		extendLines = true;
		textHeight = (new float[] { 3F, 5F });
		labelFont = new Font("宋体", Font.PLAIN, 14);
		clamplabel = true;
		handlesShown = false;
		zeroLevelLine = new BasicAnalyzeLine(this);
		level236Line = new BasicAnalyzeLine(this);
		level382Line = new BasicAnalyzeLine(this);
		level50Line = new BasicAnalyzeLine(this);
		level618Line = new BasicAnalyzeLine(this);
		level100Line = new BasicAnalyzeLine(this);
		level1618Line = new BasicAnalyzeLine(this);
		level2618Line = new BasicAnalyzeLine(this);
		level4236Line = new BasicAnalyzeLine(this);
		startHandle = new OperateBlock(this);
		endHandle = new OperateBlock(this);
	}

	/**
	 * The zero line is returned as the representative line of this tool.
	 */
	@Override
	protected final BasicAnalyzeLine getShapeType() {
		return zeroLevelLine;
	}

	@Override
	public final Icon getIcon() {
		return null;
	}

	/**
	 * Rebuilds pixel geometry from stored chart values, snapping both ends to bar x positions. It
	 * runs only when the tool is active, marked by needsRedraw or movable, fully placed (order 4)
	 * and not mid-drag.
	 */
	@Override
	public final void updateLayout() {
		int i = 0;
		int j = 0;
		int k = 0;
		int i1 = 0;
		if (!isActive()) {
			return;
		}
		if (!needsRedraw && !movable) {
			return;
		}
		if (order != 4) {
			return;
		}
		if (lastPoint2 != null) {
			return;
		}
		// j1 keeps the label's horizontal offset from the line start so the label can be moved
		// with the line when the dirty branch shifts it.
		Rectangle rectangle = textLabel.getBounds();
		int j1 = (int) (zeroLevelLine.getP1().getX() - (double) rectangle.x);
		// Each line first recomputes its pixel position; the x values below are then snapped to
		// bar positions.
		zeroLevelLine.calcAwtLocation();
		level236Line.calcAwtLocation();
		level382Line.calcAwtLocation();
		level50Line.calcAwtLocation();
		level618Line.calcAwtLocation();
		level100Line.calcAwtLocation();
		level1618Line.calcAwtLocation();
		level2618Line.calcAwtLocation();
		level4236Line.calcAwtLocation();
		Point2D point2d = zeroLevelLine.getP1();
		Point2D point2d1 = zeroLevelLine.getP2();
		// indexAt followed by indexToX snaps a pixel x to a bar position, so both ends always sit
		// on bar positions.
		i = ChartGeometry.indexAt((int) point2d.getX(), canvas, true);
		j = ChartGeometry.indexAt((int) point2d1.getX(), canvas, true);
		// In the dirty branch both ends move forward by one bar index and the label is carried
		// along by j1; for example, with j1 = 30 and a new start x of 210, the label's left edge
		// becomes 180.
		if (dirty) {
			i++;
			j++;
			k = ChartGeometry.indexToX(i, canvas);
			i1 = ChartGeometry.indexToX(j, canvas);
			point2d.setLocation(k, point2d.getY());
			point2d1.setLocation(i1, point2d1.getY());
			zeroLevelLine.setLine(point2d, point2d1);
			// Each level keeps its own y but takes the zero line's x ends, which keeps all nine
			// lines the same length.
			level236Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level236Line.getY1()), new Point((int) zeroLevelLine.getX2(), (int) level236Line.getY2()));
			level382Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level382Line.getY1()), new Point((int) zeroLevelLine.getX2(), (int) level382Line.getY2()));
			level50Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level50Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level50Line.getY2()));
			level618Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level618Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level618Line.getY2()));
			level100Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level100Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level100Line.getY2()));
			level1618Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level1618Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level1618Line.getY2()));
			level2618Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level2618Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level2618Line.getY2()));
			level4236Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level4236Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level4236Line.getY2()));
			rectangle.x = (int) zeroLevelLine.getP1().getX() - j1;
			textLabel.setRect(rectangle);
			textLabel.calcLinkPostion();
			textLabel.calcOrigLocation();
			dirty = false;
		} else {
			// Without the dirty flag the snapped indices are used as is, and setNewLine is used
			// instead of setLine.
			k = ChartGeometry.indexToX(i, canvas);
			i1 = ChartGeometry.indexToX(j, canvas);
			point2d.setLocation(k, point2d.getY());
			point2d1.setLocation(i1, point2d1.getY());
			zeroLevelLine.setNewLine(point2d, point2d1);
			level236Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level236Line.getY1()), new Point((int) zeroLevelLine.getX2(), (int) level236Line.getY2()));
			level382Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level382Line.getY1()), new Point((int) zeroLevelLine.getX2(), (int) level382Line.getY2()));
			level50Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level50Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level50Line.getY2()));
			level618Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level618Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level618Line.getY2()));
			level100Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level100Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level100Line.getY2()));
			level1618Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level1618Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level1618Line.getY2()));
			level2618Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level2618Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level2618Line.getY2()));
			level4236Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level4236Line.getY1()),
					new Point((int) zeroLevelLine.getX2(), (int) level4236Line.getY2()));
			textLabel.calcAwtLocation();
		}
		// Clearing both flags makes further calls return at once until markDirty2 or a line drag
		// sets them again.
		needsRedraw = false;
		movable = false;
	}

	/**
	 * Nothing is drawn while the tool is inactive.
	 */
	@Override
	public final void paint(Graphics g) {
		if (!isActive()) {
			return;
		}
		// Drawing goes to a copy of the graphics so that the stroke and color set later do not
		// leak back to the caller; the finally block disposes it even if drawing throws.
		Graphics2D graphics2d = (Graphics2D) g.create();
		try {
			drawContent(graphics2d);
		} finally {
			graphics2d.dispose();
		}
	}

	/**
	 * Moves the start handle onto the zero line's start and the end handle onto the 100% line's
	 * end with size factor 1.0, so the handles follow the lines before every paint.
	 */
	private void defaultMode() {
		Point2D point2d = zeroLevelLine.getP1();
		startHandle.setOperatorBlock(point2d, 1.0D);
		point2d = level100Line.getP2();
		endHandle.setOperatorBlock(point2d, 1.0D);
	}

	/**
	 * Draws in layers: the optional dashed full-width lines, then the solid level lines, then the
	 * labels, the text label, and the handles if the tool is selected.
	 */
	private void drawContent(Graphics2D g2d) {
		boolean flag;
		defaultMode();
		g2d.setColor(getLineColor());
		// The dashed extensions run from x = 0 to the chart width at each level's y; they are
		// drawn only once a start point exists (order not 1) and the two points are far enough
		// apart.
		if (extendLines && resizable && order != 1) {
			g2d.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0F, textHeight, 1.0F));
			g2d.drawLine(0, (int) zeroLevelLine.getP1().getY(), canvas.getChartSize().width, (int) zeroLevelLine.getP1().getY());
			g2d.drawLine(0, (int) level236Line.getP1().getY(), canvas.getChartSize().width, (int) level236Line.getP1().getY());
			g2d.drawLine(0, (int) level382Line.getP1().getY(), canvas.getChartSize().width, (int) level382Line.getP1().getY());
			g2d.drawLine(0, (int) level50Line.getP1().getY(), canvas.getChartSize().width, (int) level50Line.getP1().getY());
			g2d.drawLine(0, (int) level618Line.getP1().getY(), canvas.getChartSize().width, (int) level618Line.getP1().getY());
			g2d.drawLine(0, (int) level100Line.getP1().getY(), canvas.getChartSize().width, (int) level100Line.getP1().getY());
			g2d.drawLine(0, (int) level1618Line.getP1().getY(), canvas.getChartSize().width, (int) level1618Line.getP1().getY());
			g2d.drawLine(0, (int) level2618Line.getP1().getY(), canvas.getChartSize().width, (int) level2618Line.getP1().getY());
			g2d.drawLine(0, (int) level4236Line.getP1().getY(), canvas.getChartSize().width, (int) level4236Line.getP1().getY());
		}
		// The solid stroke replaces the dashed one before the actual level segments are drawn.
		g2d.setStroke(new BasicStroke(getLineWidth()));
		if (order != 1) {
			g2d.draw(zeroLevelLine);
			g2d.draw(level236Line);
			g2d.draw(level382Line);
			g2d.draw(level50Line);
			g2d.draw(level618Line);
			g2d.draw(level100Line);
			g2d.draw(level1618Line);
			g2d.draw(level2618Line);
			g2d.draw(level4236Line);
		}
		// labels are only drawn when the lines are wide enough to hold them
		int j = g2d.getFontMetrics(labelFont).stringWidth("000000000");
		// The span must exceed the width of nine zeros in labelFont; a narrower tool gets no level
		// labels at all.
		if (Math.abs(zeroLevelLine.getX1() - zeroLevelLine.getX2()) > (double) j) {
			flag = true;
		} else {
			flag = false;
		}
		if (flag) {
			// Labels start 5 px right of the left end, whichever of the two x values is smaller.
			int k = Math.min((int) zeroLevelLine.getX1(), (int) zeroLevelLine.getX2()) + 5;
			if (clamplabel) {
				int l = Math.min((int) zeroLevelLine.getX1(), (int) zeroLevelLine.getX2());
				// With clamping on, a left end below 0 or beyond the chart width pins the labels
				// to x = 5.
				if (l < 0 || l > canvas.getChartSize().width) {
					k = 5;
				}
			} else if ((zeroLevelLine.getX1() > 0.0D && zeroLevelLine.getX1() < (double) canvas.getChartSize().width)
					|| (zeroLevelLine.getX2() > 0.0D && zeroLevelLine.getX2() < (double) canvas.getChartSize().width)) {
				// Without clamping, if either end lies inside the chart, the left end is clamped
				// at 0, so labels start at x = 5 or further right.
				k = Math.max(0, Math.min((int) zeroLevelLine.getX1(), (int) zeroLevelLine.getX2())) + 5;
			}
			// Each label is drawn only if its line is more than half the font height plus 3 px
			// from a neighbouring line; with a 16 px font height that is 11 px. Close lines
			// therefore do not print overlapping text, and each label sits 2 px above its line.
			if (Math.abs(level618Line.getY1() - level100Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(zeroLabel).append(zeroValueText).toString(), k, (int) zeroLevelLine.getY1() - 2);
			}
			if (Math.abs(zeroLevelLine.getY1() - level236Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(level236Label).append(level236ValueText).toString(), k, (int) level236Line.getY1() - 2);
			}
			if (Math.abs(level236Line.getY1() - level382Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(level382Label).append(level382ValueText).toString(), k, (int) level382Line.getY1() - 2);
			}
			if (Math.abs(level50Line.getY1() - level382Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(level50Label).append(level50ValueText).toString(), k, (int) level50Line.getY1() - 2);
			}
			if (Math.abs(level618Line.getY1() - level50Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(level618Label).append(level618ValueText).toString(), k, (int) level618Line.getY1() - 2);
			}
			if (Math.abs(level100Line.getY1() - level618Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(level100Label).append(level100ValueText).toString(), k, (int) level100Line.getY1() - 2);
			}
			if (Math.abs(level1618Line.getY1() - level100Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(level1618Label).append(level1618ValueText).toString(), k, (int) level1618Line.getY1() - 2);
			}
			if (Math.abs(level2618Line.getY1() - level1618Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(level2618Label).append(level2618ValueText).toString(), k, (int) level2618Line.getY1() - 2);
			}
			if (Math.abs(level4236Line.getY1() - level2618Line.getY1()) > (double) (g2d.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
				g2d.drawString((new StringBuilder()).append(level4236Label).append(level4236ValueText).toString(), k, (int) level4236Line.getY1() - 2);
			}
		}
		textLabel.drawShape(g2d);
		// Handles are drawn only when the tool is selected and the second click has turned them
		// on.
		if (isSelected()) {
			g2d.setStroke(new BasicStroke(getLineWidth()));
			if (handlesShown) {
				g2d.draw(startHandle);
				g2d.draw(endHandle);
			}
		}
	}

	/**
	 * Tests in this order: zero line, the other levels, the start handle, the end handle and the
	 * text label. While order is 2, any point counts as a hit, so the tool keeps receiving events
	 * while the end point is being chosen.
	 */
	@Override
	public final boolean hitTest(Point point) {
		boolean flag;
		if (order == 2) {
			return true;
		}
		flag = zeroLevelLine.contains(point);
		if (flag) {
			return true;
		}
		flag = level236Line.contains(point);
		if (flag) {
			return true;
		}
		flag = level382Line.contains(point);
		if (flag) {
			return true;
		}
		flag = level50Line.contains(point);
		if (flag) {
			return true;
		}
		flag = level618Line.contains(point);
		if (flag) {
			return true;
		}
		flag = level100Line.contains(point);
		if (flag) {
			return true;
		}
		flag = level1618Line.contains(point);
		if (flag) {
			return true;
		}
		flag = level2618Line.contains(point);
		if (flag) {
			return true;
		}
		flag = level4236Line.contains(point);
		if (flag) {
			return true;
		}
		flag = startHandle.contains(point);
		if (flag) {
			return true;
		}
		flag = endHandle.contains(point);
		if (flag) {
			return true;
		}
		flag = textLabel.contains(point);
		return flag;
	}

	/**
	 * Sets the two flags that let updateLayout run, but only once the canvas reports itself ready.
	 */
	@Override
	public final void markDirty2() {
		if (canvas.isReady()) {
			needsRedraw = true;
			movable = true;
		}
	}

	/**
	 * Converts the click to chart coordinates by subtracting the container and canvas origins. A
	 * left click either advances placement or picks what a later drag will move.
	 */
	@Override
	public void mousePressed(MouseEvent event) {
		if (!isActive()) {
			return;
		}
		// Clearing lastPoint2 makes the next drag start with a vertical delta of 0.
		currentPoint = null;
		lastPoint2 = null;
		Point point = event.getPoint();
		Point point1 = new Point();
		lastPoint = point;
		Point point2 = canvas.getContainer().getOrigin();
		Point point3 = canvas.getOrigin();
		point1.x = point.x - (point3.x + point2.x);
		point1.y = point.y - (point3.y + point2.y);
		// lastOffset is taken before point is shifted below; lastPoint refers to that same object,
		// so it ends up chart-relative too.
		lastOffset = ChartGeometry.indexAt(lastPoint.x - point2.x - point3.x, canvas, true);
		if (event.getButton() == MouseEvent.BUTTON1) {
			// first click places the start point, second click the end point
			if (order == 1) {
				order = 2;
				// The start x is snapped to a bar, and start and end are both this point, so all
				// nine levels collapse onto one price until the mouse moves.
				int i = ChartGeometry.indexAt(point1.x, canvas, true);
				point1.x = ChartGeometry.indexToX(i, canvas);
				recalcLevels(point1, point1);
				return;
			}
			// Second click: the end is the snapped click, and the start is read back from the zero
			// line.
			if (order == 2 && !handlesShown) {
				handlesShown = true;
				order = 4;
				int i = ChartGeometry.indexAt(point1.x, canvas, true);
				point1.x = ChartGeometry.indexToX(i, canvas);
				recalcLevels(new Point((int) zeroLevelLine.getP1().getX(), (int) zeroLevelLine.getP1().getY()), point1);
				// The label goes 40 px above the end point, or 40 px below if that would be
				// negative; for example, an end y of 25 gives 65. Its x is midway between the line
				// ends.
				int d = (int) (zeroLevelLine.getP2().getY() - 40D);
				if (d < 0) {
					d = (int) (zeroLevelLine.getP2().getY() + 40D);
				}
				textLabel.initPosition(
						new Point((int) (zeroLevelLine.getP1().getX() + zeroLevelLine.getP2().getX()) / 2, d));
				return;
			}
			// Once placed, a click selects the tool and sets exactly one drag target. The text
			// label wins over the handles, and the handles win over the lines, so an overlap of a
			// handle and a line drags the handle.
			setSelected(true);
			point.x -= point3.x + point2.x;
			point.y -= point3.y + point2.y;
			boolean flag;
			boolean flag1;
			boolean flag2;
			boolean flag3;
			boolean flag4;
			boolean flag5;
			boolean flag6;
			boolean flag7;
			boolean flag8;
			boolean flag10;
			boolean flag11;
			boolean flag15;
			flag = zeroLevelLine.contains(point);
			flag1 = level236Line.contains(point);
			flag2 = level382Line.contains(point);
			flag3 = level50Line.contains(point);
			flag4 = level618Line.contains(point);
			flag5 = level100Line.contains(point);
			flag6 = level1618Line.contains(point);
			flag7 = level2618Line.contains(point);
			flag8 = level4236Line.contains(point);
			flag10 = startHandle.contains(point);
			flag11 = endHandle.contains(point);
			flag15 = textLabel.contains(point);
			if (flag15) {
				locked = true;
				return;
			}
			if (flag10) {
				operator = startHandle;
				return;
			}
			if (flag11) {
				operator = endHandle;
				return;
			}
			if (flag) {
				line = zeroLevelLine;
				return;
			}
			if (flag1) {
				line = level236Line;
				return;
			}
			if (flag2) {
				line = level382Line;
				return;
			}
			if (flag3) {
				line = level50Line;
				return;
			}
			if (flag4) {
				line = level618Line;
				return;
			}
			if (flag5) {
				line = level100Line;
				return;
			}
			if (flag6) {
				line = level1618Line;
				return;
			}
			if (flag7) {
				line = level2618Line;
				return;
			}
			if (flag8) {
				line = level4236Line;
				return;
			}
		} else if (order == 4) {
			setSelected(true);
		}
	}

	/**
	 * Central recomputation from a start point and an end point in chart pixels. It converts both
	 * y values to axis values and each level price is start + (end − start) × ratio. For a start
	 * of 100 and an end of 110, the 23.6% level is 102.36, 61.8% is 106.18, 161.8% is 116.18 and
	 * 423.6% is 142.36.
	 */
	private void recalcLevels(Point point, Point point1) {
		AxisRange axisrange = canvas.getAxisRange();
		Dimension dimension = canvas.getChartSize();
		float f = axisrange.getMax();
		float f1 = axisrange.getMin();
		int i = canvas.getBarWidth();
		DataUnitsRange dataunitsrange = canvas.getDataUnitsRange();
		int j = dataunitsrange.getBaseIndex();
		int k = dataunitsrange.getBaseX();
		float f2 = ChartGeometry.pixelToScale((int) point.getY(), f, f1, 0, dimension.height);
		float f3 = ChartGeometry.pixelToScale((int) point1.getY(), f, f1, 0, dimension.height);
		// Horizontal positions become bar units relative to the data range: (baseX − x) / barWidth
		// + baseIndex. With baseX 800, x 600, bar width 10 and base index 50 this gives 70.
		float f4 = (float) ((double) (k - (int) point.getX()) / (double) i + (double) j);
		float f5 = (float) ((double) (k - (int) point1.getX()) / (double) i + (double) j);
		zeroLevelPrice = f2;
		level236Price = f2 + (f3 - f2) * 0.236F;
		level382Price = f2 + (f3 - f2) * 0.382F;
		level50Price = f2 + (f3 - f2) * 0.5F;
		level618Price = f2 + (f3 - f2) * 0.618F;
		level100Price = f2 + (f3 - f2);
		level1618Price = f2 + (f3 - f2) * 1.618F;
		level2618Price = f2 + (f3 - f2) * 2.618F;
		level4236Price = f2 + (f3 - f2) * 4.236F;
		// Both ends of a line get the same price, so every stored level is horizontal.
		zeroLevelLine.setOrigPoint(new Point2D.Float(f4, zeroLevelPrice), new Point2D.Float(f5, zeroLevelPrice));
		level236Line.setOrigPoint(new Point2D.Float(f4, level236Price), new Point2D.Float(f5, level236Price));
		level382Line.setOrigPoint(new Point2D.Float(f4, level382Price), new Point2D.Float(f5, level382Price));
		level50Line.setOrigPoint(new Point2D.Float(f4, level50Price), new Point2D.Float(f5, level50Price));
		level618Line.setOrigPoint(new Point2D.Float(f4, level618Price), new Point2D.Float(f5, level618Price));
		level100Line.setOrigPoint(new Point2D.Float(f4, level100Price), new Point2D.Float(f5, level100Price));
		level1618Line.setOrigPoint(new Point2D.Float(f4, level1618Price), new Point2D.Float(f5, level1618Price));
		level2618Line.setOrigPoint(new Point2D.Float(f4, level2618Price), new Point2D.Float(f5, level2618Price));
		level4236Line.setOrigPoint(new Point2D.Float(f4, level4236Price), new Point2D.Float(f5, level4236Price));
		// Label text uses the instrument's digit count, so its precision follows the traded
		// instrument.
		int l = canvas.getChartModel().getInstrument().getDigit();
		zeroValueText = FormatUtil.format(zeroLevelPrice, l);
		level236ValueText = FormatUtil.format(level236Price, l);
		level382ValueText = FormatUtil.format(level382Price, l);
		level50ValueText = FormatUtil.format(level50Price, l);
		level618ValueText = FormatUtil.format(level618Price, l);
		level100ValueText = FormatUtil.format(level100Price, l);
		level1618ValueText = FormatUtil.format(level1618Price, l);
		level2618ValueText = FormatUtil.format(level2618Price, l);
		level4236ValueText = FormatUtil.format(level4236Price, l);
		if (Math.abs(point.x - point1.x) > 5) {
			extendLines = true;
		} else {
			extendLines = false;
		}
		// Handles are placed with the current line width, unlike defaultMode, which uses 1.0.
		startHandle.setOperatorBlock(point, lineWidth);
		endHandle.setOperatorBlock(point1, lineWidth);
	}

	/**
	 * Ends any press or drag: the label handles its own release, positions are recomputed, and
	 * every drag field is cleared so the next press starts fresh.
	 */
	@Override
	public void mouseReleased(MouseEvent event) {
		textLabel.mouseReleased(event);
		refresh();
		currentPoint = null;
		lastPoint2 = null;
		operator = null;
		line = null;
		locked = false;
		lastPoint = null;
		lastOffset = 0;
	}

	/**
	 * Runs the same recomputation of every line and the label as refresh, so leaving the component
	 * leaves the stored positions up to date.
	 */
	@Override
	public void mouseExited(MouseEvent event) {
		zeroLevelLine.calcOrigLocation();
		level236Line.calcOrigLocation();
		level382Line.calcOrigLocation();
		level50Line.calcOrigLocation();
		level618Line.calcOrigLocation();
		level100Line.calcOrigLocation();
		level1618Line.calcOrigLocation();
		level2618Line.calcOrigLocation();
		level4236Line.calcOrigLocation();
		textLabel.calcOrigLocation();
	}

	/**
	 * Only a selected, fully placed tool reacts. The delta is measured against the previous drag
	 * event, not against the press point.
	 */
	@Override
	public void mouseDragged(MouseEvent event) {
		int i = event.getX();
		int l = event.getY();
		Point point = canvas.getContainer().getOrigin();
		Point point1 = canvas.getOrigin();
		Point point2 = new Point();
		point2.x = i - point1.x - point.x;
		point2.y = l - point1.y - point.y;
		currentPoint = point2;
		if (lastPoint2 == null) {
			lastPoint2 = currentPoint;
		}
		// i1 is the vertical pixel movement since the last event; it is 0 on the first event
		// because lastPoint2 was just set to the current point.
		int i1 = currentPoint.y - lastPoint2.y;
		if (isSelected() && order == 4) {
			if (operator != null) {
				// Dragging the start handle keeps the end at the 100% line's end and recomputes
				// every level from the snapped cursor.
				if (operator.equals(startHandle)) {
					int k = ChartGeometry.indexAt(point2.x, canvas, true);
					point2.x = ChartGeometry.indexToX(k, canvas);
					recalcLevels(point2,
							new Point((int) level100Line.getP2().getX(), (int) level100Line.getP2().getY()));
					textLabel.mouseDragged(event);
				} else if (operator.equals(endHandle)) {
					int j = ChartGeometry.indexAt(point2.x, canvas, true);
					point2.x = ChartGeometry.indexToX(j, canvas);
					recalcLevels(new Point((int) zeroLevelLine.getP1().getX(), (int) zeroLevelLine.getP1().getY()),
							point2);
					textLabel.mouseDragged(event);
				}
			} else if (line != null) {
				int k1 = i1;
				Point point3 = event.getPoint();
				dragLine(zeroLevelLine, k1, point3);
				shiftLineY( k1, zeroLevelLine, level236Line);
				shiftLineY( k1, zeroLevelLine, level382Line);
				shiftLineY( k1, zeroLevelLine, level50Line);
				shiftLineY( k1, zeroLevelLine, level618Line);
				shiftLineY( k1, zeroLevelLine, level100Line);
				shiftLineY( k1, zeroLevelLine, level1618Line);
				shiftLineY( k1, zeroLevelLine, level2618Line);
				shiftLineY( k1, zeroLevelLine, level4236Line);
				// After a line drag the handles are realigned, and the label text is read from
				// each line's getPoint1().y rather than from the price fields, which stay at their
				// last recalcLevels values.
				startHandle.setOperatorBlock(zeroLevelLine.getP1(), lineWidth);
				endHandle.setOperatorBlock(level100Line.getP2(), lineWidth);
				int i3 = canvas.getChartModel().getInstrument().getDigit();
				zeroValueText = FormatUtil.format(zeroLevelLine.getPoint1().y, i3);
				level236ValueText = FormatUtil.format(level236Line.getPoint1().y, i3);
				level382ValueText = FormatUtil.format(level382Line.getPoint1().y, i3);
				level50ValueText = FormatUtil.format(level50Line.getPoint1().y, i3);
				level618ValueText = FormatUtil.format(level618Line.getPoint1().y, i3);
				level100ValueText = FormatUtil.format(level100Line.getPoint1().y, i3);
				level1618ValueText = FormatUtil.format(level1618Line.getPoint1().y, i3);
				level2618ValueText = FormatUtil.format(level2618Line.getPoint1().y, i3);
				level4236ValueText = FormatUtil.format(level4236Line.getPoint1().y, i3);
				movable = true;
				textLabel.mouseDragged(event);
			} else if (locked) {
				textLabel.mouseDragged(event);
			}
		}
		// Stored last so the next event measures its delta from this one.
		lastPoint2 = currentPoint;
	}

	// moves line2 vertically by the given offset, keeping line1's horizontal extent
	private static void shiftLineY( int i, BasicAnalyzeLine line1, BasicAnalyzeLine line2) {
		// For example, with i = −4 and line2 at y 120 on both ends, line2 moves to y 116 and spans
		// line1's x1 to x2. The double values are cut to int.
		Point point = new Point();
		point.x = (int) line1.getX1();
		point.y = (int) (line2.getY1() + (double) i);
		Point point1 = new Point();
		point1.x = (int) line1.getX2();
		point1.y = (int) (line2.getY2() + (double) i);
		line2.setLine(point, point1);
	}

	/**
	 * Applies a vertical shift of i pixels to the whole set, the same sequence as the line-drag
	 * branch of mouseDragged but without forwarding the event to the text label.
	 */
	private void shiftAllLines(int i, Point point) {
		dragLine(zeroLevelLine, i, point);
	  shiftLineY( i, zeroLevelLine, level236Line);
		  shiftLineY( i, zeroLevelLine, level382Line);
		  shiftLineY( i, zeroLevelLine, level50Line);
		  shiftLineY( i, zeroLevelLine, level618Line);
		  shiftLineY( i, zeroLevelLine, level100Line);
		  shiftLineY( i, zeroLevelLine, level1618Line);
		  shiftLineY( i, zeroLevelLine, level2618Line);
		  shiftLineY( i, zeroLevelLine, level4236Line);
		startHandle.setOperatorBlock(zeroLevelLine.getP1(), lineWidth);
		endHandle.setOperatorBlock(level100Line.getP2(), lineWidth);
		int j = canvas.getChartModel().getInstrument().getDigit();
		zeroValueText = FormatUtil.format(zeroLevelLine.getPoint1().y, j);
		level236ValueText = FormatUtil.format(level236Line.getPoint1().y, j);
		level382ValueText = FormatUtil.format(level382Line.getPoint1().y, j);
		level50ValueText = FormatUtil.format(level50Line.getPoint1().y, j);
		level618ValueText = FormatUtil.format(level618Line.getPoint1().y, j);
		level100ValueText = FormatUtil.format(level100Line.getPoint1().y, j);
		level1618ValueText = FormatUtil.format(level1618Line.getPoint1().y, j);
		level2618ValueText = FormatUtil.format(level2618Line.getPoint1().y, j);
		level4236ValueText = FormatUtil.format(level4236Line.getPoint1().y, j);
		movable = true;
	}

	/**
	 * While order is 2 (start placed, end not yet), the cursor becomes a live preview of the end
	 * point, snapped to a bar; the start comes from the zero line.
	 */
	@Override
	public void mouseMoved(MouseEvent event) {
		int i = 0;
		if (order == 2) {
			int k = event.getX();
			int j1 = event.getY();
			Point point = canvas.getContainer().getOrigin();
			Point point1 = canvas.getOrigin();
			Point point2 = new Point();
			point2.x = k - point1.x - point.x;
			point2.y = j1 - point1.y - point.y;
			i = ChartGeometry.indexAt(point2.x, canvas, true);
			point2.x = ChartGeometry.indexToX(i, canvas);
			recalcLevels(
					new Point((int) zeroLevelLine.getP1().getX(), (int) zeroLevelLine.getP2().getY()),
					point2);
		}
	}

	/**
	 * Keyboard events have no effect on this tool.
	 */
	@Override
	public void keyPressed(KeyEvent keyevent) {
	}

	@Override
	public void keyReleased(KeyEvent keyevent) {
	}

	@Override
	public void keyTyped(KeyEvent keyevent) {
	}

	@Override
	public void changeLookAndFeel(String s) {
	}

	@Override
	public void updateClientColor() {
	}

	private static void emptyHookOne() {
	}

	private static void emptyHookTwo() {
	}

	/**
	 * Calls calcOrigLocation on every line and on the text label; mouseReleased calls this after
	 * each press.
	 */
	@Override
	public final void refresh() {
		zeroLevelLine.calcOrigLocation();
		level236Line.calcOrigLocation();
		level382Line.calcOrigLocation();
		level50Line.calcOrigLocation();
		level618Line.calcOrigLocation();
		level100Line.calcOrigLocation();
		level1618Line.calcOrigLocation();
		level2618Line.calcOrigLocation();
		level4236Line.calcOrigLocation();
		textLabel.calcOrigLocation();
	}

	@Override
	public final String getLabel() {
		return "GoldenSectionLine";
	}

	/**
	 * The tool reports a scale of 0 and no type name.
	 */
	@Override
	public final float getScale() {
		return 0.0F;
	}

	@Override
	public final String getTypeName() {
		return null;
	}
}
