/*
 * Square hit area around a point on a guide line, built from a center and an extra margin.
 * contains converts a point by subtracting the canvas and owner offsets before testing it against
 * the rectangle.
 */
package allone.wrtc.frame.canvas.guides;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import allone.wrtc.frame.canvas.ChartCanvas;

/**
 * <p>Description: 操作区块的类</p>
 * GuidesSelectBlock.java
 */
public class GuidesSelectBlock extends Rectangle2D.Float
{
  private static final long serialVersionUID = 8686305147501286465L;

  /**
   * Base side length of the square before the extra margin.
   */
  private final double OPERATOR_REC_INNER_WIDTH = 5; // 操作外框的大小

  protected GuidesHandler guidesLine;

  public GuidesSelectBlock(GuidesHandler guidesLine)
  {
    super();
    this.guidesLine = guidesLine;
  }

  public boolean contains(Point p)
  {
    // Works on a copy so the caller's Point stays unchanged.
    Point point = new Point(p);
    ChartCanvas canvas = guidesLine.getCanvas();
    Point canvasLocation = canvas.getOwner().getOffset();
    Point compLocation = canvas.getOffset();
    // Subtracts both offsets so the point is in the same coordinates as the rectangle.
    point.x -= compLocation.x + canvasLocation.x;
    point.y -= compLocation.y + canvasLocation.y;
    return contains(point.x, point.y);
  }

  /** 设置操作区，由中心点扩散 */
  public void setOperatorBlock(Point2D p, double extraWidth)
  {
    // Top-left is the center minus 2 minus the margin, side 5 plus twice the margin; e.g. center
    // (10, 10) and margin 1 give a 7 by 7 square from (7, 7) to (14, 14).
    super.setRect(p.getX() - 2.0
            - extraWidth, p.getY() - 2.0
            - extraWidth, OPERATOR_REC_INNER_WIDTH + extraWidth * 2,
            OPERATOR_REC_INNER_WIDTH + extraWidth * 2);
  }
}
