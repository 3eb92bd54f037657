package allone.wrtc.frame.canvas.component;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import allone.wrtc.frame.canvas.config.WrtcColorHandler;

/**
 * Something drawn on a chart canvas at an origin (its own coordinates start there): a line, a label,
 * a shape or a whole layer. It can be visible, active (shown and following the mouse), selected and
 * focused; it is redrawn through draw(), which places the graphics at the origin and paints.
 */
public abstract class ActiveComponent implements WrtcColorHandler {

	/** place of this component in the canvas (the graphics are translated to it before painting). */
	protected Point origin = new Point(0, 0);

	/** where the component is drawn, relative to its canvas. */
	protected Point position = new Point(0, 0);

	/** the area this component covers, relative to its origin. */
	protected Rectangle bounds = new Rectangle();

	/** size of the component (canvasSize is the same). */
	protected Dimension size = new Dimension(0, 0);

	protected Dimension canvasSize = size;

	protected boolean visible = true;

	protected boolean active = true;

	protected boolean selected = false;

	protected boolean focused = false;

	protected boolean ready = true;

	public ActiveComponent() {
	}

	/** paints the component when visible, the graphics moved to its origin and position. */
	public void draw(Graphics g) {
		if (!isVisible())
			return;
		Graphics g2 = g.create();
		try {
			g2.translate(origin.x + position.x, origin.y + position.y);
			paint(g2);
		} finally {
			g2.dispose();
		}
	}

	/** paints the component, the graphics already at its origin. */
	public void paint(Graphics g) {
	}

	protected void paintBackground(Graphics g) {
	}

	protected void fillBackground(Graphics g) {
	}

	/** recomputes the pixel places after the canvas changed size or range. */
	public void updatePosition() {
	}

	/** brings the component up to date before a repaint. */
	public void refresh() {
		updatePosition();
	}

	/** the component's properties changed (colours, texts). */
	public void update() {
		refresh();
	}

	/** a timer tick: blinking or delayed work. */
	public void onTick() {
	}

	public void updateClientColor() {
	}

	public void changeLookAndFeel(String lookAndFeel) {
		updateClientColor();
	}

	public boolean containsPoint(Point p) {
		Rectangle r = new Rectangle(bounds);
		r.translate(origin.x, origin.y);
		return r.contains(p);
	}

	/** the data changed: compute again before the next paint. */
	public void clearDirty() {
		refresh();
	}

	/** the layout changed: take the new places before the next paint. */
	public void clearPending() {
		updatePosition();
	}

	/** where the component is, in its canvas. */
	public Point getOffset() {
		return getOrigin();
	}

	/** whether the component takes mouse and keys now. */
	public boolean isOperable() {
		return isVisible() && isActive();
	}

	public Point getOrigin() {
		return new Point(origin);
	}

	public void setOrigin(Point origin) {
		this.origin = new Point(origin);
	}

	public Point getPosition() {
		return new Point(position);
	}

	public Dimension getSize() {
		return new Dimension(size);
	}

	public Dimension getCanvasSize() {
		return getSize();
	}

	public void setDimension(Dimension d) {
		bounds.setSize(d);
		this.size = new Dimension(d);
		this.canvasSize = this.size;
	}

	/** the data changed: take it again. */
	public void reloadData() {
		refresh();
	}

	/** the layout changed: take the new places. */
	public void refreshLayout() {
		updatePosition();
	}


	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelectable() {
		return isVisible();
	}

	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public boolean isReady() {
		return ready;
	}
}
