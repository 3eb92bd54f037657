/*
 * The drawing moves through the inherited order state: 1 waits for the first press, 2 stretches
 * the end while the mouse drags, and 4 means finished and editable. Each mouse point is first
 * shifted into canvas coordinates and applied to the BasicAnalyzeLine. The two OperateBlock
 * handles are then re-placed on its ends, so hit tests and painting match the line. Painting and
 * refresh do nothing before order 2.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.tools.IconLoader;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

/**
 * The tangent (trend) line tool: a segment between two points of the chart. The first press places the start,
 * dragging draws the end, the release fixes it; afterwards its end handles move one end and the line itself is
 * dragged whole. Its ends are kept in bars and prices, so it follows the chart when it scrolls or zooms.
 */
public final class AnalyzeLineShape extends LineShape {
	/**
	 * The geometry being drawn, also returned as the shape type to the base class.
	 */
	private final BasicAnalyzeLine baseLine = new BasicAnalyzeLine(this);
	private final OperateBlock startBlock = new OperateBlock(this);
	private final OperateBlock endBlock = new OperateBlock(this);
	/**
	 * Set on a press in order 4 and cleared on release: the handle, or the whole line, that the
	 * current drag moves, and the last point of that drag.
	 */
	private OperateBlock dragBlock;
	private boolean dragLine;
	private Point dragFrom;

	public AnalyzeLineShape() {
		super();
	}

	@Override
	protected final BasicAnalyzeLine getShapeType() {
		return baseLine;
	}

	/**
	 * Subtracts the pane offset and the canvas offset from the event point; a click at (150, 90)
	 * with pane offset (10, 20) and canvas offset (5, 5) gives (135, 65).
	 */
	private Point toCanvas(MouseEvent e) {
		Point p = e.getPoint();
		Point pane = canvas.getBaseCanvas().getPaneOffset();
		Point offset = canvas.getCanvasOffset();
		p.x -= pane.x + offset.x;
		p.y -= pane.y + offset.y;
		return p;
	}

	/**
	 * Called after every change to the line, so the handles never lag behind its ends.
	 */
	private void placeBlocks() {
		startBlock.setOperatorBlock(baseLine.getP1(), 1.0D);
		endBlock.setOperatorBlock(baseLine.getP2(), 1.0D);
	}

	@Override
	public final boolean containsPoint(Point p) {
		// A hit on either handle also counts, so a press on a handle that reaches past the line's
		// end still selects it.
		return baseLine.contains(p) || startBlock.contains(p) || endBlock.contains(p);
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		if (canvas == null || e.getButton() != MouseEvent.BUTTON1)
			return;
		Point p = toCanvas(e);
		// First press: a zero-length line at the press point, whose end the following drag pulls.
		if (order == 1) {
			baseLine.setNewLine(p, p);
			placeBlocks();
			order = 2;
			return;
		}
		// Handles are tested before the line body, so a press on an end resizes rather than moves;
		// a press that hits nothing deselects.
		if (order == 4) {
			dragBlock = null;
			dragLine = false;
			if (startBlock.contains(p))
				dragBlock = startBlock;
			else if (endBlock.contains(p))
				dragBlock = endBlock;
			else if (baseLine.contains(p))
				dragLine = true;
			setSelected(dragBlock != null || dragLine);
			dragFrom = p;
		}
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		if (canvas == null)
			return;
		Point p = toCanvas(e);
		// While drawing, the start stays put and the end follows the mouse.
		if (order == 2) {
			baseLine.setNewLine(baseLine.getP1(), p);
		} else if (order == 4 && movable && !locked) {
			if (dragBlock == startBlock) {
				baseLine.setNewLine(p, baseLine.getP2());
			} else if (dragBlock == endBlock) {
				baseLine.setNewLine(baseLine.getP1(), p);
			} else if (dragLine && dragFrom != null) {
				// Moves both ends by the step since the last drag event, then makes the current
				// point the new base, so steps add up: dragging from (10,10) to (12,13) and then
				// to (15,13) moves the line by (2,3) and then by (3,0).
				int dx = p.x - dragFrom.x;
				int dy = p.y - dragFrom.y;
				baseLine.setNewLine(new Point((int) baseLine.getX1() + dx, (int) baseLine.getY1() + dy),
						new Point((int) baseLine.getX2() + dx, (int) baseLine.getY2() + dy));
				dragFrom = p;
			}
		}
		// Runs on every drag, even when nothing moved, so the handles and the redraw flag stay
		// current.
		placeBlocks();
		needsRedraw = true;
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		// Releasing after the first drag finishes the line; in any other state a release only ends
		// the current drag.
		if (order == 2)
			order = 4;
		dragBlock = null;
		dragLine = false;
		dragFrom = null;
	}

	/** the chart moved: the ends go back to their bars and prices */
	@Override
	public final void refresh() {
		if (canvas == null || order < 2)
			return;
		// The line's screen positions are recomputed first, so the handles land on the new
		// positions.
		baseLine.calcAwtLocation();
		placeBlocks();
	}

	@Override
	public final void paint(Graphics g) {
		if (canvas == null || order < 2 || !isVisible())
			return;
		// Draws on a copy of the Graphics so the colour and stroke set here do not carry over to
		// other shapes; the copy is disposed even if drawing throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			// With no line colour, the copy keeps the colour of the caller's Graphics.
			if (getLineColor() != null)
				g2.setColor(getLineColor());
			g2.setStroke(new BasicStroke(getLineWidth()));
			g2.draw(baseLine);
			// Handles show only while selected, which a press in order 4 sets.
			if (isSelected()) {
				g2.draw(startBlock);
				g2.draw(endBlock);
			}
		} finally {
			g2.dispose();
		}
	}

	@Override
	public final Icon getIcon() {
		return IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Analyze_Tang);
	}

	@Override
	public final String getTypeName() {
		return "AnalyzeLineShape";
	}

	@Override
	public final float getScale() {
		return 0.0F;
	}

	@Override
	public final String getDescription() {
		return WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TangentLine);
	}
}
