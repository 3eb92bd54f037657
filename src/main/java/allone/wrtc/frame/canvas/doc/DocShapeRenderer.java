package allone.wrtc.frame.canvas.doc;

import java.awt.Graphics2D;

/** Draws the label of an analysis region on a canvas. */
public interface DocShapeRenderer
{
	public void initPosition(Graphics2D g, DocShape shape, Object canvas, int labelHeight);

	public void drawShape(Graphics2D g, Object canvas, DocShape shape);
}
