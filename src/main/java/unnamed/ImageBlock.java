/*
 * Draws an image loaded from a path as a chart annotation, anchored to a data position (fractional
 * bar index, axis value) so that it follows the chart as its view changes. The first press while
 * order is 1 places the block centred on the click and stores that position through
 * updatePosition. Later presses pick the block or its label, and drags move the pixel bounds by
 * the distance between successive drag events, then derive the position again. updateLayout goes
 * the other way and rebuilds the pixel bounds from the stored position through defaultMode. Mouse
 * points are made canvas-local by subtracting the canvas and owner origins.
 */
package unnamed;

import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.IconLoader;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ImageBlock extends AnalyzeShape {
	private Rectangle2D.Float bounds;
	private int marginX;
	private int marginY;
	private int imageWidth;
	private int imageHeight;
	private int blockHeight;
	private int blockWidth;
	private Image image;
	private Rectangle2D.Float selectedBounds;
	private Point lastPoint;
	private Point dragPoint;
	private boolean needsShift;
	private String imagePath;
	private Point2D.Float position;

	public ImageBlock(String s) {
		bounds = new Rectangle2D.Float();
		marginX = 1;
		marginY = 1;
		imageWidth = 1;
		imageHeight = 1;
		position = new Point2D.Float();
		image = null;
		needsShift = false;
		imagePath = s;
		ImageIcon icon;
		if ((icon = IconLoader.loadIcon(s)) != null)
			image = icon.getImage();
		if (image != null) {
			imageWidth = image.getWidth(null);
			imageHeight = image.getHeight(null);
			// The block is the image plus margin and line width on each side: a 16x16 image with
			// margins 1 and lineWidth 1 gives 16 + 2*(1+1) = 20 by 20. If loading fails, image
			// stays null, the sizes stay 0 and paint retries the load.
			blockWidth = imageWidth + 2 * (marginX + lineWidth);
			blockHeight = imageHeight + 2 * (marginY + lineWidth);
			bounds.height = blockHeight;
			bounds.width = blockWidth;
		}
	}

	public final boolean hitTest(Point point) {
		Point local = new Point(point);
		ChartCanvas chartCanvas;
		Point ownerOrigin = (chartCanvas = getCanvas()).getOwner().getOrigin();
		Point canvasOrigin = chartCanvas.getOrigin();
		// Both origins are subtracted so the event point matches the canvas-local bounds and
		// label.
		local.x -= canvasOrigin.x + ownerOrigin.x;
		local.y -= canvasOrigin.y + ownerOrigin.y;
		boolean onLabel = label.contains(local);
		if (bounds.contains(local) || onLabel)
			return true;
		else
			return false;
	}

	public final void refresh() {
	}

	public final Icon getIcon() {
		return null;
	}

	public final void updateLayout() {
		// Runs only for a placed block with a pending redraw and never during a drag, since
		// lastPoint is non-null until mouseReleased.
		if (!needsRedraw || order != 4 || lastPoint != null)
			return;
		Rectangle rectangle = label.getBounds();
		// The horizontal gap between block and label, kept so the label moves with the block when
		// it is shifted.
		int i = (int) (bounds.getX() - (double) rectangle.x);
		// needsShift is set by markDirty and advances the stored index by one bar before the
		// bounds are rebuilt.
		if (needsShift) {
			position.x++;
			defaultMode();
			rectangle.x = (int) bounds.getX() - i;
			label.setRect(rectangle);
			label.calcLinkPostion();
			label.calcOrigLocation();
			needsShift = false;
		} else {
			defaultMode();
			label.calcAwtLocation();
		}
		needsRedraw = true;
		movable = true;
	}

	public final void mousePressed(MouseEvent mouseevent) {
		Point point = mouseevent.getPoint();
		Point local = new Point();
		Point ownerOrigin = canvas.getOwner().getOrigin();
		Point canvasOrigin = canvas.getOrigin();
		// Order 1 means not yet placed. This press fixes the block and switches to order 4, which
		// paint and mouseDragged require.
		if (order == 1) {
			order = 4;
			local.x = point.x - (canvasOrigin.x + ownerOrigin.x);
			local.y = point.y - (canvasOrigin.y + ownerOrigin.y);
			bounds.setRect(local.x - blockWidth / 2, local.y - blockWidth
					/ 2, blockWidth, blockHeight);
			// The label goes 40 px above the block, or 40 px below it if that would be negative: a
			// block top of 25 gives -15, so 65 is used.
			int i = (int) (bounds.getY() - 40D);
			if (i < 0)
				i = (int) (bounds.getY() + 40D);
			label.initPosition(new Point((int) (bounds.getX() + bounds.getX())
					/ 2, i));
			updatePosition();
		} else if (order == 4) {
			setSelected(true);
			local.x = point.x - (canvasOrigin.x + ownerOrigin.x);
			local.y = point.y - (canvasOrigin.y + ownerOrigin.y);
			boolean onLabel = label.contains(local);
			boolean onBlock = bounds.contains(local);
			// The label takes precedence over the block. locked makes drags move the label, and a
			// non-null selectedBounds makes them move the block.
			if (onLabel) {
				locked = true;
				return;
			}
			if (onBlock) {
				selectedBounds = bounds;
				return;
			}
		}
	}

	public final void paint(Graphics g) {
		if (!isReady() || order != 4)
			return;
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.setColor(getLineColor());
			g2d.setFont(getFont());
			g2d.setStroke(new BasicStroke(getLineWidth()));
			try {
				if (image == null) {
					// If loadIcon returns null, the NullPointerException is caught below and the
					// selection outline is still drawn.
					image = IconLoader.loadIcon(imagePath).getImage();
				}
				label.drawShape(g2d);
				if (image != null) {
					// The size is recomputed on each paint because an AWT image reports -1 for
					// width and height until they are known.
					imageWidth = image.getWidth(null);
					imageHeight = image.getHeight(null);
					blockWidth = imageWidth + 2 * (marginX + lineWidth);
					blockHeight = imageHeight + 2 * (marginY + lineWidth);
					bounds.height = blockHeight;
					bounds.width = blockWidth;
					// Offsetting by half the spare space centres the image, which is an inset of
					// marginX + lineWidth.
					g2d.drawImage(image, (int) bounds.x
							+ (blockWidth - imageWidth) / 2, (int) bounds.y
							+ (blockHeight - imageHeight) / 2, null);
				}

			} catch (Exception _ex) {
			}
			if (isSelected()) {
				g2d.draw(bounds);
			}
		} finally {
			g2d.dispose();
		}
	}

	public final void markDirty() {
		needsShift = true;
	}

	public final void requestRedraw() {
		if (canvas.isEnabled()) {
			needsRedraw = true;
			movable = true;
		}
	}

	private void getShapeType() {
		defaultMode();
		updatePosition();
	}

	// maps the stored data position (index, value) back to pixel bounds
	private void defaultMode() {
		Point point = new Point();
		ChartCanvas chartCanvas;
		DataUnitsRange range = (chartCanvas = getCanvas())
				.getViewState();
		AxisRange axisRange = chartCanvas.getData();
		Dimension dimension = chartCanvas.getDimension();
		int step = chartCanvas.getCycleStep();
		int baseIndex = range.getBaseIndex();
		int baseX = range.getBaseX();
		point.x = (int) (baseX - (position.x - baseIndex) * step);
		point.y = ChartGeometry.scaleToPixel(position.y, axisRange.getMin(),
				axisRange.getMax(), 0, dimension.height);
		bounds.setRect(point.x, point.y, blockWidth, blockHeight);
	}

	// stores the block's pixel location as data position (index, value)
	public void updatePosition() {
		ChartCanvas chartCanvas;
		int step = (chartCanvas = getCanvas()).getCycleStep();
		DataUnitsRange range = chartCanvas.getViewState();
		int baseIndex = range.getBaseIndex();
		int baseX = range.getBaseX();
		AxisRange axisRange = chartCanvas.getData();
		Dimension dimension = chartCanvas.getDimension();
		float min = axisRange.getMin();
		float max = axisRange.getMax();
		// The index is kept as a float so positions between bars survive: (500 - 482) / 6 + 100 =
		// 103.
		float index = (float) (((double) baseX - bounds.getX()) / (double) step + (double) baseIndex);
		float value = ChartGeometry.pixelToScale((int) bounds.getY(), min, max, 0,
				dimension.height);
		position.setLocation(index, value);
	}

	public final void mouseReleased(MouseEvent mouseevent) {
		// Clearing lastPoint allows updateLayout to run again.
		dragPoint = null;
		lastPoint = null;
		label.mouseReleased(mouseevent);
		selectedBounds = null;
		locked = false;
	}

	public final void mouseDragged(MouseEvent mouseevent) {
		if (!isReady() || order != 4)
			return;
		Point point = mouseevent.getPoint();
		Point ownerOrigin = getCanvas().getOwner().getOrigin();
		Point canvasOrigin = getCanvas().getOrigin();
		Point current;
		(current = new Point()).x = point.x - canvasOrigin.x - ownerOrigin.x;
		current.y = point.y - canvasOrigin.y - ownerOrigin.y;
		dragPoint = current;
		// On the first drag event the delta is 0, so the block does not jump.
		if (lastPoint == null)
			lastPoint = dragPoint;
		int dx = dragPoint.x - lastPoint.x;
		int dy = dragPoint.y - lastPoint.y;
		if (isSelected() && order == 4) {
			if (selectedBounds != null) {
				int x = (int) bounds.getX();
				int y = (int) bounds.getY();
				// Bounds are truncated to int before the delta is added, and the position is
				// stored again so later layouts keep the move.
				bounds.setRect(x + dx, y + dy, blockWidth, blockHeight);
				updatePosition();
				label.mouseDragged(mouseevent);
			}
			if (locked)
				label.mouseDragged(mouseevent);
		}
		lastPoint = dragPoint;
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

	public final Point2D closestPoint(Point point) {
		// The block centre is returned whatever point is passed.
		Point2D.Float center;
		return (center = new Point2D.Float((float) bounds.getCenterX(),
				(float) bounds.getCenterY()));
	}

	public final String getLabel() {
		// The image path serves as the label text.
		return imagePath;
	}

	public final void applyRules(TrendPoint trendpoint[]) {
	}

	public final float getScale() {
		return 0.0F;
	}

	public final String getTypeName() {
		return null;
	}
}
