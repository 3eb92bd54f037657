package jedi.v7.P1.client.frame.component;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

/** paints the three-colour background of the Gradient* widgets */
final class GradientPainter
{
	private GradientPainter()
	{
	}

	/**
	 * paintType SwingConstants.VERTICAL (1): colours run left to right; any other value: top to bottom.
	 * start -> mid over the first half, mid -> end over the second.
	 */
	static void paint(JComponent c, Graphics g, int paintType, Color start, Color mid, Color end)
	{
		if (start == null)
			return;
		if (mid == null)
			mid = start;
		if (end == null)
			end = mid;
		Graphics2D g2 = (Graphics2D) g.create();
		int w = c.getWidth(), h = c.getHeight();
		if (paintType == SwingConstants.VERTICAL)
		{
			g2.setPaint(new GradientPaint(0, 0, start, w / 2f, 0, mid));
			g2.fillRect(0, 0, w / 2, h);
			g2.setPaint(new GradientPaint(w / 2f, 0, mid, w, 0, end));
			g2.fillRect(w / 2, 0, w - w / 2, h);
		}
		else
		{
			g2.setPaint(new GradientPaint(0, 0, start, 0, h / 2f, mid));
			g2.fillRect(0, 0, w, h / 2);
			g2.setPaint(new GradientPaint(0, h / 2f, mid, 0, h, end));
			g2.fillRect(0, h / 2, w, h - h / 2);
		}
		g2.dispose();
	}
}
