/*
 * Fixed 80 by 20 pixel Swing icon that draws a horizontal sample line at the stroke width set
 * through setStrokeWidth, in the color held by LineWidthList.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

final class LineWidthIcon implements Icon {
	private Color color;

	private int width;

	private int height;

	private int strokeWidth = 1;

	public LineWidthIcon() {
		this(Color.gray, 80, 20);
	}

	private LineWidthIcon(Color color, int width, int height) {
		this.color = color;
		this.width = 80;
		this.height = 20;

	}

	public final void paintIcon(Component component, Graphics g, int x, int y) {
		g.setColor(LineWidthList.color);
		// The color is set on g before the copy is made so the copy inherits it; stroke changes
		// stay on the copy, which is disposed in finally.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setStroke(new BasicStroke(strokeWidth, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_MITER));
			// The line runs from x 5 to width - 10, that is 70, at half the height, 10.
			g2.drawLine(5, height / 2, width - 10, height / 2);
			g2.setStroke(new BasicStroke(1f));
		} finally {
			g2.dispose();
		}

	}

	public final void setStrokeWidth(int strokeWith) {
		this.strokeWidth = strokeWith;
	}

	private Color getColor() {
		return color;
	}

	private void setColor(Color color) {
		this.color = color;
	}

	public final int getIconWidth() {
		return width;
	}

	public final int getIconHeight() {
		return height;
	}


}
