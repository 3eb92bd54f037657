/*
 * Caption of an analysis shape, kept as a rectangle in canvas pixels plus origP, the same corner
 * as a data step and axis value. calcOrigLocation turns the pixel position into origP and
 * calcAwtLocation turns it back, so the label can follow the chart when its view moves. drawShape
 * sizes the box from the font, fills it, writes the text and draws a dashed connector from the box
 * center to the nearest point of the shape. Dragging moves it by mouse deltas, and nothing is
 * drawn until initPosition has run.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class TextLabel extends Rectangle2D.Float implements MouseListener,
		MouseMotionListener 
{
	protected Point dragStart;

	protected Point dragEnd;

	private final double MAX_GAP_FOR_CONTAIN = 1.0;

	private final double OPERATOR_REC_INNER_WIDTH = 2.0;

	protected int strMargin = 1;

	protected int tbMargin = 0;

	protected boolean selected = false;

	private Point2D.Float origP = new Point2D.Float();


	private double borderW;

	private String text = "";

	private boolean visible = false;

	protected int textSubX = 0;

	protected int textSubY = 0;

	protected AnalyzeShape analyzeShape;

	private boolean initedPositoin = false;

	protected Point2D linkP_TextRect;

	protected Point2D linkP_Line;

	protected float[] dashArray = { 3f, 5f };

	protected Font font = new Font("Dialog", Font.PLAIN, 12);

	public TextLabel(AnalyzeShape analyzeShape) {
		this.analyzeShape = analyzeShape;
	}

	public TextLabel() {

	}

	public Font getFont() {
		return this.font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Needs the shape's canvas set, since calcOrigLocation reads its view state and axis range.
	 */
	public void initPosition(Point p) {
		this.x = (float) p.x;
		this.y = (float) p.y;
		calcOrigLocation();	
		calcLinkPostion();
		this.initedPositoin = true;
	}

	public void calcLinkPostion()
	{
		// Center of the box: with x 100 and width 40 the center x is (200 + 40) / 2 = 120.
		Point pA = new Point((int) ((getX() * 2 + width) / 2),
				(int) ((getY() * 2 + height) / 2));
		this.linkP_Line = this.analyzeShape.closestPoint(pA);
		this.linkP_TextRect = pA;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean contains(Point point) {
		Point p = new Point(point);
		p.x = p.x - this.analyzeShape.getOrigin().x;
		p.y = p.y - this.analyzeShape.getOrigin().y;
		Rectangle rect = new Rectangle();
		// The hit box starts one pixel up and left of the label and grows by 2*(borderW + 1) + 2
		// each way; with borderW at its default 0 a label 40 wide tests 44 pixels.
		rect.setBounds((int) (getX() - MAX_GAP_FOR_CONTAIN),
				(int) (getY() - MAX_GAP_FOR_CONTAIN),
				(int) (2 * (borderW + MAX_GAP_FOR_CONTAIN) + OPERATOR_REC_INNER_WIDTH
						+ width),
				(int) (2 * (borderW + MAX_GAP_FOR_CONTAIN)
						+ OPERATOR_REC_INNER_WIDTH + height));
		return rect.contains(p);
	}

	public void drawShape(Graphics g) {
		if (initedPositoin && text.length() > 0) {
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				// Size is measured again on each paint: text 30 pixels wide with strMargin 1 and
				// line width 1 gives a box 34 wide.
				width = g2.getFontMetrics(font).stringWidth(text) + 2
						* (strMargin + analyzeShape.getLineWidth());
				height = g2.getFontMetrics(font).getHeight() + 2
						* (tbMargin + analyzeShape.getLineWidth());
				// On the first paint only, the box moves left by half its width, so the point
				// given to initPosition becomes the top center.
				if (!flag) {
					this.x -= width / 2f;
					flag = true;
				}
				calcLinkPostion();
				float[] arr = { 1, 2 };

				g2.setStroke(new BasicStroke(analyzeShape.getLineWidth(),
						BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, arr,
						1f));
				// The background fill covers what lies under the text only while the shape is
				// visible; the dashed border is drawn only when selected.
				if (analyzeShape.isVisible()) {

					g2.setColor(analyzeShape.getCanvas().getBaseCanvas().getColorScheme()
						.getCanvasAreaBackground());

					g2.fill(this);
				}
				drawText(g2);
				if (analyzeShape.isSelected()) {

					g2.draw(this);
				}
			} finally {
				g2.dispose();
			}
		}

	}

	private boolean flag = false;

	private void drawText(Graphics2D g2) {
		if (text == null || text.trim().equals(""))
			return;

		int stringHeight = g2.getFontMetrics(getFont()).getHeight();
		g2.setStroke(new BasicStroke(analyzeShape.getLineWidth()));
		g2.setFont(getFont());
		g2.setColor(analyzeShape.getLineColor());
		// The baseline sits three quarters of the font height below the top inset; for height 16
		// that is 12 pixels below y + line width + tbMargin.
		g2.drawString(text, this.x + this.strMargin + analyzeShape.getLineWidth(), (int)(this.y
				+ this.analyzeShape.getLineWidth() + this.tbMargin + 3 * stringHeight / 4d));

		// The connector needs both link points, which calcLinkPostion sets.
		if (this.linkP_Line == null || this.linkP_TextRect == null)
			return;

		g2.setStroke(new BasicStroke(analyzeShape.getLineWidth(),
				BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, dashArray, 1f));
		g2.drawLine((int) this.linkP_Line.getX(), (int) this.linkP_Line
				.getY(), (int) this.linkP_TextRect.getX(),
				(int) this.linkP_TextRect.getY());
	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {
	}

	/**
	 * Clearing the drag points makes the next drag start with a zero move.
	 */
	public void mouseReleased(MouseEvent e) {

		this.dragEnd = null;
		this.dragStart = null;
	}

	public Point2D getOrigP() {
		return origP;
	}

	public void setOrigP(double x, double y) {
		origP.setLocation(x, y);

	}

	public void calcOrigLocation() {
		ChartCanvas pal = analyzeShape.getCanvas();
		int cycle = pal.getCycleStep();
		DataUnitsRange dur = pal.getViewState();
		int beginStep = dur.getBeginStep();
		int endX = dur.getEndX();

		AxisRange range = pal.getData();
		Dimension pal_dim = pal.getCanvasSize();
		float min = range.getMin();
		float max = range.getMax();
		// Pixel x counts back from the view's right edge: with endX 600, x 400, cycle 10 and
		// beginStep 20 the step is 200/10 + 20 = 40.
		float xscale = (float) ((endX - this.getX()) / cycle + beginStep);
		float yscale = ChartGeometry.pixelToScale((int) getY(), min, max, 0,
				pal_dim.height);
		origP.setLocation(xscale, yscale);
	}

	public void calcAwtLocation() {
		Point p = new Point();
		ChartCanvas pal = analyzeShape.getCanvas();
		DataUnitsRange dur = pal.getViewState();
		int endX = dur.getEndX();

		AxisRange range = pal.getData();
		Dimension pal_dim = pal.getCanvasSize();
		int cycle = pal.getCycleStep();
		int beginStep = dur.getBeginStep();
		// Inverse of calcOrigLocation: step 40 gives 600 - (40 - 20)*10 = 400; width and height
		// are kept.
		p.x = (int) (endX - (origP.x - beginStep) * cycle);
		p.y = ChartGeometry.scaleToPixel(origP.y, range.getMin(),
				range.getMax(), 0, pal_dim.height);
		this.setRect(p.x, p.y, getWidth(), getHeight());
		calcLinkPostion();
	}

	public void mouseDragged(MouseEvent e) {
		Point p = e.getPoint();

		Point spOffsetP = analyzeShape.getCanvas().getBaseCanvas().getPaneOffset();
		Point canvasOffset = analyzeShape.getCanvas().getCanvasOffset();
		dragEnd = new Point();
		dragEnd.x = p.x - canvasOffset.x - spOffsetP.x;
		dragEnd.y = p.y - canvasOffset.y - spOffsetP.y;

		// The first drag event only records the start, so the label does not jump; later events
		// add the move since the previous event and update origP, and the link points are renewed
		// at the next paint.
		if (dragStart == null)
			dragStart = dragEnd;
		int absX = dragEnd.x - dragStart.x;
		int absY = dragEnd.y - dragStart.y;
		x += absX;
		y += absY;
		calcOrigLocation();
		dragStart = dragEnd;
	}

	public void mouseMoved(MouseEvent e) {

	}

	public boolean isSelected() {
		return this.selected;
	}

	public void setSelected(boolean b) {
		this.selected = b;
	}

}
