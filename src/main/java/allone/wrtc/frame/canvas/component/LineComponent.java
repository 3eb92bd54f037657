package allone.wrtc.frame.canvas.component;

import java.awt.Graphics;

/**
 * The value-axis part of an {@link IndexLine}: the line's value written beside the axis at its height.
 */
public final class LineComponent extends OverlayComponent {
	private final IndexLine indexLine;

	LineComponent(IndexLine indexLine) {
		this.indexLine = indexLine;
	}

	@Override
	public void paint(Graphics g) {
		if (!indexLine.isShown())
			return;
		int y = indexLine.getY();
		g.setColor(indexLine.getIndexProperty().getLineColor());
		g.drawLine(0, y, 3, y);
		g.drawString(indexLine.getText(), 5, y + g.getFontMetrics().getAscent() / 2);
	}
}
