/*
 * Implements a canvas shape whose order field steps through 1 (waiting for the first press), 2
 * (drawing from the anchor while the mouse drags) and 4 (finished, where a press selects it and a
 * drag moves it or resizes it from the sizeBlock handle). Mouse points go through toCanvas first,
 * each drag and refresh puts the handle back at the bottom-right corner, and paint draws the
 * frame, the clipped text and, when selected, the handle.
 */
package unnamed;

import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.analyzeshape.TextEditPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.tools.IconLoader;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/**
 * The text rectangle tool: a rectangle drawn by press and drag, holding a notation text (double-click edits the
 * text). It can be moved whole or resized by its bottom-right handle.
 */
public final class TextRectArea extends AnalyzeShape {
	private final Rectangle rect = new Rectangle();
	private final OperateBlock sizeBlock = new OperateBlock(this);
	private Point anchor;
	private Point dragFrom;
	private boolean resizing;

	public TextRectArea() {
		super();
	}

	/**
	 * Subtracts both offsets, e.g. a click at (250,120) with pane offset (10,20) and canvas offset
	 * (40,0) gives (200,100).
	 */
	private Point toCanvas(MouseEvent e) {
		Point p = e.getPoint();
		Point pane = canvas.getBaseCanvas().getPaneOffset();
		Point offset = canvas.getCanvasOffset();
		p.x -= pane.x + offset.x;
		p.y -= pane.y + offset.y;
		return p;
	}

	@Override
	public final boolean containsPoint(Point p) {
		Point q = new Point(p.x - origin.x, p.y - origin.y);
		return rect.contains(q) || sizeBlock.contains(p);
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		if (canvas == null || e.getButton() != MouseEvent.BUTTON1)
			return;
		Point p = toCanvas(e);
		if (order == 1) {
			anchor = p;
			rect.setBounds(p.x, p.y, 0, 0);
			order = 2;
			return;
		}
		// A press on the handle starts a resize and one inside the rectangle a move; a press
		// elsewhere deselects and clears dragFrom, so later drags change nothing.
		if (order == 4) {
			resizing = sizeBlock.contains(p);
			boolean hit = resizing || rect.contains(p);
			setSelected(hit);
			dragFrom = hit ? p : null;
		}
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		if (canvas == null)
			return;
		Point p = toCanvas(e);
		if (order == 2 && anchor != null) {
			// Normalises the corners: anchor (100,100) and drag point (60,140) give x 60, y 100,
			// width 40, height 40.
			rect.setFrameFromDiagonal(anchor, p);
		} else if (order == 4 && dragFrom != null && movable && !locked) {
			// A resize keeps the top-left corner and at least 10 px each way; a move shifts by the
			// step since the previous event, since dragFrom is updated after each one.
			if (resizing)
				rect.setSize(Math.max(10, p.x - rect.x), Math.max(10, p.y - rect.y));
			else
				rect.translate(p.x - dragFrom.x, p.y - dragFrom.y);
			dragFrom = p;
		}
		sizeBlock.setOperatorBlock(new Point(rect.x + rect.width, rect.y + rect.height), 1.0D);
		needsRedraw = true;
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		if (order == 2) {
			order = 4;
			// A click or thin drag is widened to at least 80 by 30: 0x0 becomes 80x30 and 5x50
			// becomes 80x50.
			if (rect.width < 10 || rect.height < 10)
				rect.setSize(Math.max(rect.width, 80), Math.max(rect.height, 30));
			sizeBlock.setOperatorBlock(new Point(rect.x + rect.width, rect.y + rect.height), 1.0D);
			TextEditPanel.doWork(this);
		}
		dragFrom = null;
		resizing = false;
	}

	@Override
	public final void refresh() {
		sizeBlock.setOperatorBlock(new Point(rect.x + rect.width, rect.y + rect.height), 1.0D);
	}

	@Override
	public final void paint(Graphics g) {
		if (canvas == null || order < 2 || !isVisible())
			return;
		// Works on a copy of the Graphics, disposed in finally, so the colour, stroke, font and
		// clip set here don't reach the caller's context.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			if (getLineColor() != null)
				g2.setColor(getLineColor());
			g2.setStroke(new BasicStroke(getLineWidth()));
			g2.draw(rect);
			String text = getText();
			if (text != null && text.length() > 0) {
				Font font = getFont();
				if (font != null)
					g2.setFont(font);
				g2.clip(rect);
				FontMetrics fm = g2.getFontMetrics();
				String[] lines = text.split("\n");
				// Each line starts 3 px in; with ascent 12 and height 15 the baselines fall at
				// rect.y+14, rect.y+29 and so on, and text past the rectangle is clipped.
				for (int i = 0; i < lines.length; i++)
					g2.drawString(lines[i], rect.x + 3, rect.y + fm.getAscent() + 2 + i * fm.getHeight());
				g2.setClip(null);
			}
			if (isSelected())
				g2.draw(sizeBlock);
		} finally {
			g2.dispose();
		}
	}

	/** the point of the rectangle's border nearest to the given point */
	@Override
	public final Point2D closestPoint(Point p) {
		// Clamping gives the nearest border point for a point outside; a point inside is left
		// unchanged, so the block below moves it to its nearest edge.
		double x = Math.max(rect.getMinX(), Math.min(p.x, rect.getMaxX()));
		double y = Math.max(rect.getMinY(), Math.min(p.y, rect.getMaxY()));
		if (rect.contains(p)) {
			double dl = p.x - rect.getMinX(), dr = rect.getMaxX() - p.x;
			double dt = p.y - rect.getMinY(), db = rect.getMaxY() - p.y;
			double m = Math.min(Math.min(dl, dr), Math.min(dt, db));
			// Ties go left, right, top, then bottom; for rect (0,0,100,50) and p (10,30) the
			// distances are 10, 90, 30 and 20, giving (0,30).
			if (m == dl)
				x = rect.getMinX();
			else if (m == dr)
				x = rect.getMaxX();
			else if (m == dt)
				y = rect.getMinY();
			else
				y = rect.getMaxY();
		}
		return new Point2D.Double(x, y);
	}

	@Override
	public final void markDirty() {
		needsRedraw = true;
	}

	/** a text rectangle follows no trend rules */
	@Override
	public final void applyRules(TrendPoint[] data) {
	}

	@Override
	public final Icon getIcon() {
		return IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Analyze_TextRect);
	}

	@Override
	public final String getTypeName() {
		return "TextRectArea";
	}

	@Override
	public final float getScale() {
		return 0.0F;
	}

	@Override
	public final String getDescription() {
		return WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TextRect);
	}
}
