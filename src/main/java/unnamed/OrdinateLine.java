/*
 * Draws a vertical line across the full canvas height at one bar index, with that bar's date
 * written down the line. A first left press while order is 1 snaps the line to the bar under the
 * pointer and switches to order 4. Later presses choose the handle, line or label, and each drag
 * snaps the whole line to the bar under the pointer through moveLine. updateLayout snaps it again
 * after canvas changes and advances one bar when dirty is set. Two operator blocks sit on the
 * line's ends as selection handles.
 */
package unnamed;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.DateFormats;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Date;

import javax.swing.Icon;

public final class OrdinateLine extends LineShape {
	private OperateBlock startBlock, endBlock;
	private BasicAnalyzeLine verticalLine;
	private Point lastPoint;
	private Point dragPoint;
	private String dateText = "";

	public OrdinateLine() {
		startBlock = new OperateBlock(this);
		endBlock = new OperateBlock(this);
		verticalLine = new BasicAnalyzeLine(this);
	}

	/**
	 * Rebuilds the line through calcOrigLocation, puts both handles on its ends and clears
	 * movable, so refresh only does this once after each move.
	 */
	private void defaultMode() {
		verticalLine.calcOrigLocation();
		startBlock.setOperatorBlock(verticalLine.getP1(), 1.0D);
		endBlock.setOperatorBlock(verticalLine.getP2(), 1.0D);
		movable = false;
	}

	public final boolean isReady() {
		if (canvas == null)
			return false;
		// Needs a canvas that is ready and an active shape.
		if (active && canvas.isReady()) {
			return true;
		}
		return false;
	}

	public final boolean hitTest(Point point) {
		// The point is tested as given, so callers must pass canvas-local coordinates.
		boolean onLine = verticalLine.contains(point);
		boolean onStart = startBlock.contains(point);
		boolean onEnd = endBlock.contains(point);
		boolean onLabel = label.contains(point);
		if (onLine || onStart || onEnd || onLabel)
			return true;
		else
			return false;
	}

	protected final BasicAnalyzeLine getShapeType() {
		return verticalLine;
	}

	public final void refresh() {
		if (order == 4 && movable)
			defaultMode();
		label.calcOrigLocation();
	}

	private void setPoints(Point2D start, Point2D end) {
		verticalLine.setLine(start, end);
		startBlock.setOperatorBlock(start, 1.0D);
		endBlock.setOperatorBlock(end, 1.0D);
		// movable marks that the line has moved, and refresh then rebuilds it from the new
		// location.
		movable = true;
	}

	public final Icon getIcon() {
		return null;
	}

	public final void updateLayout() {
		int i = 0;
		int j = 0;
		// Skipped during a drag, when nothing is pending, or before placement.
		if (lastPoint != null || !needsRedraw || order != 4)
			return;
		Dimension dimension = canvas.getDimension();
		Rectangle rectangle = label.getBounds();
		// The label's horizontal offset from the line, kept so the label follows the snapped line.
		int offset = (int) (verticalLine.getP1().getX() - (double) rectangle.x);
		verticalLine.calcAwtLocation();
		Point2D start = verticalLine.getP1();
		Point2D end = verticalLine.getP2();
		int x = (int) start.getX();
		int index = ChartGeometry.indexAt(x, canvas, true);
		// When dirty, the line moves to the next bar, index + 1, and the label is shifted by the
		// kept offset. Otherwise it snaps to the bar under its current x.
		if (dirty) {
			int nextIndex = index + 1;
			int nextX = ChartGeometry.indexToX(nextIndex, canvas);
			dateText = formatLabel(nextIndex);
			start.setLocation(nextX, 0.0D);
			end.setLocation(nextX, dimension.height);
			verticalLine.setLine(start, end);
			rectangle.x = (int) verticalLine.getP1().getX() - offset;
			label.setRect(rectangle);
			label.calcLinkPostion();
			label.calcOrigLocation();
			dirty = false;
		} else {
			int lineX = ChartGeometry.indexToX(index, canvas);
			dateText = formatLabel(index);
			start.setLocation(lineX, 0.0D);
			end.setLocation(lineX, dimension.height);
			verticalLine.setNewLine(start, end);
			label.calcAwtLocation();
		}
		startBlock.setOperatorBlock(verticalLine.getP1(), 1.0D);
		endBlock.setOperatorBlock(verticalLine.getP2(), 1.0D);
		// Clearing both flags stops the layout repeating until requestRedraw or another move.
		needsRedraw = false;
		movable = false;
	}

	public final void paint(Graphics g) {
		if (!isReady())
			return;
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.setColor(getLineColor());
			g2d.setStroke(new BasicStroke(getLineWidth()));
			g2d.draw(verticalLine);
			// The text width is measured so the rotated string ends at the line's bottom point.
			int i = (int) g2d.getFontMetrics().getStringBounds(dateText, g2d)
					.getWidth();
			// the date text is drawn turned a quarter along the line
			g2d.translate((int) verticalLine.getP1().getX() + 3, (int) verticalLine.getP2()
					.getY()
					- i);
			// A quarter turn clockwise on screen makes the text run downward from the translated
			// origin, 3 px right of the line. The rotation and translation are then undone for the
			// later drawing.
			g2d.rotate(1.5707963267948966D);
			g2d.drawString(dateText, 0, 0);
			g2d.rotate(-1.5707963267948966D);
			g2d.translate((-(int) verticalLine.getP1().getX()) - 3,
					-(int) verticalLine.getP2().getY() + i);
			// Handles are drawn only while selected.
			if (isSelected()) {
				g2d.draw(startBlock);
				g2d.draw(endBlock);
			}
			label.drawShape(g2d);
		} finally {
			g2d.dispose();
		}
	}

	public final void requestRedraw() {
		if (canvas.isEnabled()) {
			needsRedraw = true;
		}
	}

	public final void mousePressed(MouseEvent mouseevent) {
		if (!isReady())
			return;
		dragPoint = null;
		lastPoint = null;
		Point point = mouseevent.getPoint();
		Point ownerOrigin = canvas.getOwner().getOrigin();
		Point canvasOrigin = canvas.getOrigin();
		Dimension dimension = canvas.getDimension();
		// Only the left button places or picks. Other buttons just select a placed line.
		if (mouseevent.getButton() == MouseEvent.BUTTON1) {
			if (order == 1) {
				Point top = new Point();
				Point bottom = new Point();
				int pixel = (int) point.getX() - ownerOrigin.x - canvasOrigin.x;
				int index = ChartGeometry.indexAt(pixel, canvas, true);
				int lineX = ChartGeometry.indexToX(index, canvas);
				dateText = formatLabel(index);
				top.x = lineX;
				top.y = 0;
				bottom.x = lineX;
				bottom.y = dimension.height;
				setPoints(top, bottom);
				order = 4;
				int labelX = (int) (verticalLine.getP2().getX() - 40D);
				// When the label x would be negative, the y value of the line's bottom point plus
				// 40 is used instead.
				if (labelX < 0)
					labelX = (int) (verticalLine.getP2().getY() + 40D);
				label.initPosition(new Point(labelX, dimension.height / 2));
			} else if (order == 4) {
				setSelected(true);
				point.x -= canvasOrigin.x + ownerOrigin.x;
				point.y -= canvasOrigin.y + ownerOrigin.y;
				boolean onLine = verticalLine.contains(point);
				boolean onStart = startBlock.contains(point);
				boolean onEnd = endBlock.contains(point);
				boolean onLabel;
				// Priority order is label, then start handle, then end handle, then line. Only the
				// first match is recorded for the drag.
				if (onLabel = label.contains(point))
					locked = true;
				else if (onStart)
					operator = startBlock;
				else if (onEnd)
					operator = endBlock;
				else if (onLine)
					line = verticalLine;
			}
		} else {
			if (order == 4)
				setSelected(true);
		}
	}

	public final void mouseReleased(MouseEvent mouseevent) {
		dragPoint = null;
		lastPoint = null;
		label.mouseReleased(mouseevent);
		refresh();
		operator = null;
		line = null;
		locked = false;
	}

	public final void mouseDragged(MouseEvent mouseevent) {
		if (!isReady() || order != 4)
			return;
		Point point = mouseevent.getPoint();
		Point ownerOrigin = canvas.getOwner().getOrigin();
		Point canvasOrigin = canvas.getOrigin();
		Dimension dimension = canvas.getDimension();
		Point current;
		(current = new Point()).x = point.x - canvasOrigin.x - ownerOrigin.x;
		// Only the x is made local. moveLine takes the raw event point and subtracts the origins
		// itself.
		current.y = point.y;
		dragPoint = current;
		if (lastPoint == null)
			lastPoint = dragPoint;
		if (isSelected() && order == 4) {
			if (operator != null) {
				// Handle drags and line drags all move the whole line to the pointer's bar,
				// because the line always spans the full height.
				if (operator.equals(startBlock)) {
					moveLine(dimension, point);
					label.mouseDragged(mouseevent);
				} else if (operator.equals(endBlock)) {
					moveLine(dimension, point);
					label.mouseDragged(mouseevent);
				}
			} else if (line != null) {
				moveLine(dimension, point);
				label.mouseDragged(mouseevent);
			} else if (locked)
				label.mouseDragged(mouseevent);
		}
		lastPoint = dragPoint;
	}

	private String formatLabel(int index) {
		ChartCanvas2 chart = (ChartCanvas2) canvas.getOwner();
		HistoryData data =chart.getHistoryData(index);
		ChartDataTypeParam param = canvas.getChartParam();
		// getDataTime is passed to Date(long), so it is read as epoch milliseconds and formatted
		// for the chart's cycle. Any other data type, or no data, gives null.
		if (data instanceof CycleData) {
			CycleData cycleData = (CycleData) data;
			Date date = new Date(cycleData.getDataTime());
			String label = DateFormats.formatDate(date, param.getCycle());
			return label;
			
		}else if(data instanceof TikData){
			TikData tikData = (TikData) data;
			Date date = new Date(tikData.getDataTime());
			String label = DateFormats.formatDate(date, param.getCycle());
			return label;
		}
		return null;
	}

	private void moveLine(Dimension dimension, Point point) {
		Point ownerOrigin = canvas.getOwner().getOrigin();
		Point canvasOrigin = canvas.getOrigin();
		Point top = new Point();
		int pixel = (int) point.getX();
		// The pointer x is made canvas-local, snapped to the nearest bar index, and turned back
		// into that bar's x so the line sits exactly on a bar.
		int index = ChartGeometry.indexAt(pixel - ownerOrigin.x - canvasOrigin.x,
				canvas, true);
		int lineX = ChartGeometry.indexToX(index, canvas);
		dateText = formatLabel(index);
		top.x = lineX;
		top.y = 0;
		Point bottom;
		(bottom = new Point()).x = lineX;
		bottom.y = dimension.height;
		setPoints(top, bottom);
	}

	public final void mouseMoved(MouseEvent mouseevent) {
	}

	public final void keyPressed(KeyEvent keyevent) {
	}

	public final void keyReleased(KeyEvent keyevent) {
	}

	public final void keyTyped(KeyEvent keyevent) {
	}

	public final void changeLookAndFeel(String s) {
	}

	public final void updateClientColor() {
	}

	public final String getLabel() {
		// A fixed name is returned in place of any per-instance text.
		return "OrdinateLine";
	}

	public final float getScale() {
		return 0.0F;
	}

	public final String getTypeName() {
		return null;
	}
}
