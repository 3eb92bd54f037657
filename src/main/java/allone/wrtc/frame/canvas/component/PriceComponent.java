package allone.wrtc.frame.canvas.component;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * The canvas part of an {@link IndexLine}: a dashed horizontal line across the canvas at the line's value.
 */
public final class PriceComponent extends ComponentPart {
	private static final Stroke DASH = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f,
			new float[] {4f, 3f}, 0f);
	private final IndexLine indexLine;

	PriceComponent(IndexLine indexLine) {
		this.indexLine = indexLine;
	}

	@Override
	public void paint(Graphics g) {
		if (!indexLine.isShown())
			return;
		int y = indexLine.getY();
		int width = indexLine.getPen().getHandler().getCanvas().getSize().width;
		Graphics2D g2 = (Graphics2D) g;
		Stroke old = g2.getStroke();
		g2.setStroke(DASH);
		g2.setColor(indexLine.getIndexProperty().getLineColor());
		g2.drawLine(0, y, width, y);
		g2.setStroke(old);
	}
}
