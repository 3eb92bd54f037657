package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.frame.canvas.config.WrtcColorHandler;
import allone.wrtc.frame.comm.AxisRange;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * A pen: draws the data lines of one indicator (or trend) for the component that holds it.
 * It can be hidden and selected, and follows colour and look-and-feel changes.
 */
public abstract class BasePen implements WrtcColorHandler {

	protected boolean visible = true;

	protected boolean selected = false;

	/** draws the lines; the graphics are those of the holding canvas. */
	public abstract void paint(Graphics g);

	/** draws the pen's marks (its lines) for a component; the whole pen by default. */
	public void paintMarks(Graphics g) {
		paint(g);
	}

	/** value range of what the pen draws; null when it has none. */
	public AxisRange getValueRange() {
		return null;
	}

	/** true when the point lies on what the pen draws */
	public boolean containsPoint(Point p) {
		return false;
	}

	/** computes the pixel places again (data, size or range changed). */
	public void refresh() {
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/** a click on the lines selects the pen. */
	public void mouseClicked(MouseEvent e) {
		selected = true;
	}

	public void mousePressed(MouseEvent e) {
		selected = true;
	}

	public abstract void changeLookAndFeel(String lookAndFeel);
}
