package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.guides.pen.BasePen;
import allone.wrtc.frame.canvas.guides.pen.DataLinePen;
import allone.wrtc.frame.comm.AxisRange;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * A canvas component that takes the mouse and the keyboard: the canvas hands its events on to the
 * components it holds. Events a component does not handle are ignored.
 */
public abstract class CanvasComponent extends ActiveComponent implements MouseListener, MouseMotionListener,
		KeyListener {

	public CanvasComponent() {
		super();
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	/** paints what the component shows besides the components it holds. */
	public void paintExtras(Graphics g) {
		paint(g);
	}

	/** the data shown changed: reload what is drawn. */
	public void refreshData() {
	}

	/** the size or place changed: compute the pixel places again. */
	public void updateLayout() {
		updatePosition();
	}

	// ---- pen of a trend component (TrendResultComponent, TrendAllGuideComponent); added by C3b

	/** the canvas the component draws on */
	protected ChartCanvas canvas;

	/** the pen drawing the component's lines */
	protected BasePen pen;

	public void setCanvas(ChartCanvas canvas) {
		this.canvas = canvas;
	}

	public ChartCanvas getCanvas() {
		return canvas;
	}

	/** the canvas view holding the component's canvas */
	public BaseCanvas getChart() {
		return canvas == null ? null : canvas.getOwner();
	}

	public void setPen(BasePen pen) {
		this.pen = pen;
	}

	@SuppressWarnings("unchecked")
	public <T extends BasePen> T getPen() {
		return (T) pen;
	}

	/** true when the point hits the pen's lines */
	public boolean contains(Point p) {
		return pen != null && pen.containsPoint(p);
	}

	public AxisRange getAxisRange() {
		return pen == null ? null : pen.getValueRange();
	}

	/** the pen's lines alone */
	public void paintMarks(Graphics g) {
		if (pen != null)
			pen.paintMarks(g);
	}

	/** the pen's lines and titles */
	public void paintGuides(Graphics g) {
		if (pen != null)
			pen.paint(g);
	}

	/** the data changed: the pen computes its points again */
	public void refreshGuides() {
		if (pen != null)
			pen.refresh();
	}

	/** the layout changed: the pen computes its points before it next paints */
	public void updateGuides() {
		if (pen instanceof DataLinePen)
			((DataLinePen) pen).updateLayout();
		else if (pen != null)
			pen.refresh();
	}
}
