package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A drag handle of a drawing tool: a small square centred on a point of the shape (model: GuidesSelectBlock).
 */
public class OperateBlock extends Rectangle2D.Float {
	private static final long serialVersionUID = -2796301735296880913L;

	private static final double OPERATOR_REC_INNER_WIDTH = 5;

	protected AnalyzeShape analyzeShape;

	public OperateBlock(AnalyzeShape analyzeShape) {
		super();
		this.analyzeShape = analyzeShape;
	}

	/** true when the point (canvas pixels) is inside the handle */
	public boolean contains(Point p) {
		Point point = new Point(p);
		point.x -= analyzeShape.getOrigin().x;
		point.y -= analyzeShape.getOrigin().y;
		return contains(point.x, point.y);
	}

	/** places the handle around the point, widened on each side by extraWidth */
	public void setOperatorBlock(Point2D p, double extraWidth) {
		super.setRect(p.getX() - 2.0 - extraWidth, p.getY() - 2.0 - extraWidth,
				OPERATOR_REC_INNER_WIDTH + extraWidth * 2, OPERATOR_REC_INNER_WIDTH + extraWidth * 2);
	}
}
