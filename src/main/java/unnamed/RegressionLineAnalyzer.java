/*
 * Draws a regression channel on a price chart: a least-squares line through the close prices of
 * every bar between two chosen bars, plus two parallel lines offset by the largest perpendicular
 * pixel distance of any bar's open or close from that line. Placement is driven by the inherited
 * order field. The first left click (order 1) anchors the start at a bar's close. Mouse moves
 * (order 2) refit a preview to the pointer, and the second click fixes the shape (order 4). After
 * that, presses pick a handle, the line or the label, and drags refit the channel through fitLine
 * or fitLineRaw, which share the running sum fields.
 */
package unnamed;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/**
 * The three lines and two handle blocks are created once and then only reshaped by setLine,
 * setNewLine and calcAwtLocation, so paint and hitTest always work on the same objects.
 */
public class RegressionLineAnalyzer extends LineShape
{

  
  private BasicAnalyzeLine regressionLine;
  private BasicAnalyzeLine upperLine;
  private BasicAnalyzeLine lowerLine;
 
  private OperateBlock startBlock;
  private OperateBlock endBlock;
  
  /**
   * firstDragPoint is non-null only between the first drag event and the next press or release;
   * refreshGeometry skips its work while it is set.
   */
  private Point firstDragPoint, lastDragPoint;
  /**
   * Endpoints handed to the fit methods; those methods overwrite their y values, and fitLine also
   * overwrites the end's x.
   */
  private Point lineStart, lineEnd;
  
  /**
   * Running least-squares sums; both fit methods add into them without clearing first, so they
   * must be zero on entry, which mousePressed, mouseReleased and the end of each fit ensure.
   */
  private double sumX, sumY;
  private double sumXX, sumXY;
  private double sumYY; 
  private int pointCount;
  /**
   * Dash of 3 px on, 5 px off, used for the edge extensions and the vertical end markers.
   */
  private float[] dashPattern =  { 3.0f, 5.0f };
  /**
   * Scratch output of computeEdgePoints, overwritten for each line just before paint uses it.
   */
  private int leftX, leftY;
  private int rightX, rightY;
  private double maxDeviation;
  /**
   * Set on the second click so a later press in order 2 cannot fix the line again.
   */
  private boolean lineFixed = false;

  
  public RegressionLineAnalyzer() {
    lineStart = new Point();
    lineEnd = new Point();

    regressionLine = new BasicAnalyzeLine(this);
    upperLine = new BasicAnalyzeLine(this);
    lowerLine = new BasicAnalyzeLine(this);
    
    startBlock = new OperateBlock(this);
    endBlock = new OperateBlock(this);
   }

  @Override
  public void mousePressed(final MouseEvent e)  {
    if(!isShapeVisible())
      return;
    
    // Clearing the drag points lets refreshGeometry run again until a drag actually starts.
    firstDragPoint = lastDragPoint = null;
    sumX = sumY = sumXX = sumXY = sumYY = 0;
    pointCount = 0;
    maxDeviation = 0;
    
    lastPoint = e.getPoint();
    
    AxisRange r = canvas.getAxisRange();
    Point start = canvas.getChart().getChartOffset();
    Point off = canvas.getCanvasOffset();
    // Bar index under the press, in chart coordinates; projectPoint measures whole-line drags
    // against it.
    lastOffset = ChartGeometry.indexAt(lastPoint.x-start.x-off.x, canvas, true);
    
    if(e.getButton() == MouseEvent.BUTTON1){
      if(order == 1) {
        order = 2;

        // The first anchor snaps to the bar's x and to the pixel height of that bar's close, and
        // the line starts with zero length.
        int index = ChartGeometry.indexAt(lastPoint.x-start.x-off.x,canvas, true);
        int x = ChartGeometry.indexToX(index,canvas);
        lineStart.x = x;
        float v = getCloseValue(index);
        lineStart.y = ChartGeometry.scaleToPixel(v, r.getRangeStart(),r.getRangeEnd(),0,canvas.getCanvasSize().height);

        regressionLine.setLine(lineStart, lineStart);
      }
      else if(order == 2 && !lineFixed) {
        lineFixed = true;
        order = 4;
        // The start comes from the stored line, in chart coordinates, while lineEnd is the raw
        // click in screen coordinates, which is the split fitLine expects.
        lineStart.setLocation(regressionLine.getX1(), regressionLine.getY1());
        lineEnd = lastPoint;
        fitLine(lineStart, lineEnd);
        // The label goes 40 px above the end point, or 40 px below when that would leave the
        // canvas top, centred on the line's midpoint x.
        int py = (int)(regressionLine.getP2().getY()-40);
        if(py < 0)
          py = (int)(regressionLine.getP2().getY()+40);
        label.initPosition(new Point((int)(regressionLine.getP1().getX()+regressionLine.getP2().getX())/ 2,py));
      }
      else if(order == 4) {
        setSelected(true);

        // Hit tests work in chart coordinates, so the screen offsets are removed first.
        lastPoint.x = lastPoint.x - (start.x + off.x);
        lastPoint.y = lastPoint.y - (start.y + off.y);

        boolean hitQuad = regressionLine.contains(lastPoint);
        boolean hitStartBlock = startBlock.contains(lastPoint);
        boolean hitEndBlock = endBlock.contains(lastPoint);
        boolean hitLabel = label.contains(lastPoint);

        // Priority is label, then start handle, then end handle, then line body; only the first
        // hit is recorded for mouseDragged.
        if(hitLabel) {
          locked = true;
        }
        else // try to operating in case of not label.
        {
          if(hitStartBlock) {
            operator = startBlock;
            return;
          }
          else if(hitEndBlock) {
            operator = endBlock;
            return;
          }
          // line drag ?
          else if(hitQuad) {
            line = regressionLine;            
            return;
          }
        }
      }
    }
    else {
      // A non-left button in order 4 only selects the shape and starts no operation.
      if(order == 4) {
        setSelected(true);
      }
    }
  }
  
  // least-squares fit of the close prices between the two points; the end point is in screen coordinates
  private void fitLine(final Point p1, final Point p2) {
    // p1.x is already in chart coordinates, but p2 is a screen point, so only x2 has the chart and
    // canvas offsets removed.
    AxisRange r = canvas.getAxisRange();
    Point start = canvas.getChart().getChartOffset();
    Point off = canvas.getCanvasOffset();

    int x1 = ChartGeometry.indexAt(p1.x,canvas, true);
    int x2 = ChartGeometry.indexAt(p2.x-start.x-off.x,canvas, true);


    int high = Math.max(x1,x2);
    int low = Math.min(x1,x2);
    // One bar would make the slope denominator zero (n*Sxx - Sx*Sx = i*i - i*i), and a negative
    // index is rejected, so the line is left unchanged.
    if(x1 == x2)
      return;
    if(low < 0)
      return;

    for(int i = low; i <= high; i++) {
      float v1 = getCloseValue(i);
      sumX += i;
      sumY += v1;
      sumXX += i*i;
      sumXY += i*v1;
      sumYY += v1*v1;
    }
    // Slope a = (n*Sxy - Sx*Sy)/(n*Sxx - Sx*Sx) and intercept b = avgY - a*avgX. Example: bars
    // 2..4 with closes 10, 12, 14 give n=3, Sx=9, Sy=36, Sxx=29, Sxy=112, so a = (336-324)/(87-81)
    // = 2 and b = 12 - 2*3 = 6, so bar 2 maps to 10.
    pointCount = high-low+1;
    float avgX = (float) sumX/pointCount;
    float avgY = (float) sumY/pointCount;
    float a = (float)((pointCount*sumXY-sumX*sumY)/(pointCount*sumXX-sumX*sumX));
    float b = avgY-a*avgX;
    // Only the y values come from the fit; p1 keeps its x, and p2's x is snapped to its bar on the
    // next line.
    p1.y = ChartGeometry.scaleToPixel(a*x1+b, r.getRangeStart(), r.getRangeEnd(),0, canvas.getCanvasSize().height);
    p2.y = ChartGeometry.scaleToPixel(a*x2+b, r.getRangeStart(), r.getRangeEnd(),0, canvas.getCanvasSize().height);
    
    p2.x = ChartGeometry.indexToX(x2,canvas);

    regressionLine.setLine(p1,p2);
    
    // The channel half-width is measured on the fitted line before the parallel lines are built
    // from it.
    maxDeviation = computeMaxDeviation(low,high, regressionLine);
    
    offsetLineUp(maxDeviation,regressionLine,upperLine);
    offsetLineDown(maxDeviation,regressionLine,lowerLine);
    
    //posterior clean
    sumX = sumY = sumXX = sumXY = sumYY = 0;    
    maxDeviation = 0;
  }
  
  /**
   * Converts each bar's open and close to pixel y, takes the larger absolute distance to the line,
   * and returns the maximum over start..end inclusive. A bar without CycleData counts with price 0
   * for both.
   */
  private double computeMaxDeviation(int start, int end, BasicAnalyzeLine l) {
    double max1 = 0, max2 = 0;
    AxisRange r = canvas.getAxisRange();
 
    for(int i = start; i <= end; i++) {
      HistoryData his = ((ChartCanvas2)canvas.getChart()).getHistoryData(i);
      float open=0;
      if(his instanceof CycleData)
        open = ((CycleData)his).getOpenPrice();

      int py = ChartGeometry.scaleToPixel(open, r.getRangeStart(), r.getRangeEnd(),0, canvas.getCanvasSize().height);
      int py1 = ChartGeometry.scaleToPixel(getCloseValue(i), r.getRangeStart(), r.getRangeEnd(),0, canvas.getCanvasSize().height);
      
      int px = ChartGeometry.indexToX(i,canvas);
      max1 = Math.max(Math.abs(ChartGeometry.signedDistanceToLine(new Point(px,py),l)),
                      Math.abs(ChartGeometry.signedDistanceToLine(new Point(px,py1),l)));
      if(max1 > max2) {
        max2 = max1;
      }
      
    }
    return max2;
  }
  
  // parallel line shifted by the given perpendicular distance
  private static void offsetLineUp(final double distance, final BasicAnalyzeLine original, final BasicAnalyzeLine dest) { 
    // A vertical shift of distance/cos(theta) keeps the perpendicular gap equal to distance.
    // Example: slope 1 gives cos 0.707, so a distance of 10 moves y by about 14.14, truncated to
    // 14.
    double slope = (original.getY2()-original.getY1())/(original.getX2()-original.getX1());
    double theta = Math.atan(slope);
    double p = Math.cos(theta);
    int oy1 = (int)(original.getY1() + distance/p);
    int oy2 = (int)(original.getY2() + distance/p);
    dest.setLine(new Point((int)original.getX1(),oy1), new Point((int)original.getX2(),oy2));
  }

  /**
   * Mirror of offsetLineUp: the same vertical shift, subtracted from both y values.
   */
  private static void offsetLineDown(final double distance, final BasicAnalyzeLine original, final BasicAnalyzeLine dest) { 
    double slope = (original.getY2()-original.getY1())/(original.getX2()-original.getX1());
    double theta = Math.atan(slope);
    double p = Math.cos(theta);
    int oy1 = (int)(original.getY1() - distance/p);
    int oy2 = (int)(original.getY2() - distance/p);
    dest.setLine(new Point((int)original.getX1(),oy1), new Point((int)original.getX2(),oy2));
  }

  // same fit as fitLine, but both points are already in chart coordinates
  private void fitLineRaw(final Point p1, final Point p2) {
    AxisRange r = canvas.getAxisRange();

    // Both indices come straight from chart-coordinate x, and unlike fitLine the end x is not
    // re-snapped to its bar.
    int x1 = ChartGeometry.indexAt(p1.x,canvas, true);
    int x2 = ChartGeometry.indexAt(p2.x,canvas, true);

    int high = Math.max(x1,x2);
    int low = Math.min(x1,x2);
    if(x1 == x2)
      return;
    if(low < 0)
      return;

    for(int i = low; i <= high; i++) {
      float v1 = getCloseValue(i);
      sumX += i;
      sumY += v1;
      sumXX += i*i;
      sumXY += i*v1;
      sumYY += v1*v1;
    }
    pointCount = high-low+1;
    float avgX = (float) sumX/pointCount;
    float avgY = (float) sumY/pointCount;
    float a = (float)((pointCount*sumXY-sumX*sumY)/(pointCount*sumXX-sumX*sumX));
    float b = avgY-a*avgX;
    p1.y = ChartGeometry.scaleToPixel(a*x1+b, r.getRangeStart(), r.getRangeEnd(),0, canvas.getCanvasSize().height);
    p2.y = ChartGeometry.scaleToPixel(a*x2+b, r.getRangeStart(), r.getRangeEnd(),0, canvas.getCanvasSize().height);
    
    regressionLine.setLine(p1,p2);
    
    maxDeviation = computeMaxDeviation(low,high, regressionLine);
    
    offsetLineUp(maxDeviation,regressionLine,upperLine);
    offsetLineDown(maxDeviation,regressionLine,lowerLine);
    
    //posterior clean
    sumX = sumY = sumXX = sumXY = sumYY = 0;    
  }

  /**
   * Returns 0 when the bar's data is not CycleData, the same rule computeMaxDeviation applies
   * inline.
   */
  private float getOpenValue(int index) {
    float open=0;
    HistoryData his = ((ChartCanvas2)canvas.getChart()).getHistoryData(index);
    if(his instanceof CycleData)
      open = ((CycleData)his).getOpenPrice();
    return open;
  }
  
  /**
   * Returns 0 when the bar's data is not CycleData, so such bars pull the fit toward zero.
   */
  private float getCloseValue(int index) {
    float close = 0;

    ChartCanvas2 chartView = (ChartCanvas2)canvas.getChart();

      HistoryData his = chartView.getHistoryData(index);
      if(his instanceof CycleData)
        close = ((CycleData)his).getClosePrice();

    return close;
  }
  
  @Override
  protected final BasicAnalyzeLine getShapeType() {
    return regressionLine;
  }

  @Override
  public final void refresh() {
    regressionLine.calcOrigLocation();
    upperLine.calcOrigLocation();
    lowerLine.calcOrigLocation();
    label.calcOrigLocation();
  }

  @Override
  public final String getLabel() {
    return "RegressionLine";
  }

  @Override
  public final Icon getIcon() {
    return null;
  }

  @Override
  public final float getScale()
  {
    return 0;
  }

  @Override
  public final void refreshGeometry()
  {
    int off = 0;
    int heigh = 0;
    int avgHeigh = 0;
    int yCenter = 0;
    
    // Runs once per markDirty5 request while the shape is fixed and no drag is in progress, then
    // clears both flags.
    if(isShapeVisible() && (needsRedraw || movable)) {
      if(order == 4) {
        if(firstDragPoint == null) {
          Rectangle r = label.getBounds();
          // off is the label's horizontal distance from the upper line's start; reusing it after
          // the ends move keeps the label at the same offset.
          off = (int)(upperLine.getP1().getX() - r.x);
          regressionLine.calcAwtLocation();
          Point2D p1 = regressionLine.getP1();
          Point2D p2 = regressionLine.getP2();
          // The current ends are turned back into bar indices so they can be re-snapped to each
          // bar's current x.
          int previousStart = ChartGeometry.indexAt((int)p1.getX(),canvas, true);
          int previousEnd = ChartGeometry.indexAt((int)p2.getX(),canvas, true);

          // When dirty, both ends advance by one bar index. The upper and lower lines take the new
          // x values but keep their own y values, and the label follows by the same horizontal
          // offset.
          if(dirty) {
            previousStart++;
            previousEnd++;
            int xStart = ChartGeometry.indexToX(previousStart, canvas);
            int xEnd = ChartGeometry.indexToX(previousEnd, canvas);
            p1.setLocation(xStart,p1.getY());
            p2.setLocation(xEnd, p2.getY());

            regressionLine.setLine(p1,p2);
            upperLine.setLine(new Point((int)regressionLine.getX1(),(int)upperLine.getY1()),new Point((int)regressionLine.getX2(),(int)upperLine.getY2()));
            lowerLine.setLine(new Point((int)regressionLine.getX1(),(int)lowerLine.getY1()),new Point((int)regressionLine.getX2(),(int)lowerLine.getY2()));
            r.x = (int)upperLine.getP1().getX() - off;
            label.setRect(r);
            label.calcLinkPostion();
            label.calcOrigLocation();
            dirty = false;
          }
          else {
            // Otherwise the ends are re-snapped to the same bars' current x positions, and the
            // side lines and label are re-placed the same way.
            int xStart = ChartGeometry.indexToX(previousStart, canvas);
            int xEnd = ChartGeometry.indexToX(previousEnd, canvas);
            p1.setLocation(xStart,p1.getY());
            p2.setLocation(xEnd, p2.getY());
            regressionLine.setNewLine(p1,p2);
            upperLine.calcAwtLocation();
            upperLine.setNewLine(new Point((int)regressionLine.getX1(),(int)upperLine.getY1()),new Point((int)regressionLine.getX2(),(int)upperLine.getY2()));
            lowerLine.calcAwtLocation();
            lowerLine.setNewLine(new Point((int)regressionLine.getX1(),(int)lowerLine.getY1()),new Point((int)regressionLine.getX2(),(int)lowerLine.getY2()));
            label.calcAwtLocation();
          }
          needsRedraw = false;
          movable = false;
        }
      }
    }
  }

  // points where the extended line meets the left and right canvas edges
  private void computeEdgePoints(BasicAnalyzeLine l) {
    // A vertical line spans the full canvas height. Otherwise the line is extended to x=0 and
    // x=width. Example: (10,100)-(20,80) has slope -2, so leftY = 100 + 2*10 = 120, and with width
    // 200, rightY = 100 - 2*190 = -280.
    Dimension dim = canvas.getCanvasSize();
    if(l.getX1() == l.getX2()) {
      leftX = rightX = (int)l.getX1();
      leftY = 0;
      rightY = dim.height;    
    }
    else {
      leftX = 0;
      rightX = dim.width;
      leftY = (int)((float)l.getY1() - (float)(l.getY1()-l.getY2())/(float)(l.getX1()-l.getX2()) * (float)(l.getX1()-leftX));
      rightY = (int)((float)l.getY1() - (float)(l.getY1()-l.getY2())/(float)(l.getX1()-l.getX2()) * (float)(l.getX1()-rightX));
    }
  }

  @Override
  public final void paint(final Graphics g) {
    if(!isShapeVisible())
      return;
      
    // Drawing on a copy disposed in finally keeps the stroke changes away from the caller's
    // Graphics.
    final Graphics2D g2 = (Graphics2D)g.create();
    try {
      Point2D startPoint = regressionLine.getP1();
      Point2D endPoint = regressionLine.getP2();

      startBlock.setOperatorBlock(startPoint,getLineWidth());
      endBlock.setOperatorBlock(endPoint,getLineWidth());
      // draw the regression line.
      g2.setColor(getLineColor());

      // Edge points must be recomputed right before each line's extensions because
      // computeEdgePoints writes into shared fields.
      computeEdgePoints(regressionLine);
      g2.setStroke(new BasicStroke(getLineWidth(),BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dashPattern, 1.0f));
      
      if(order != 1 && resizable) {
        // The left edge joins whichever endpoint has the smaller x, and the right edge joins the
        // other, so the dashes never cross the solid segment.
        if(regressionLine.x1 > regressionLine.x2) {
          g2.drawLine(leftX, leftY, (int)regressionLine.x2, (int)regressionLine.y2);
          g2.drawLine((int)regressionLine.x1, (int)regressionLine.y1, rightX, rightY);
        }
        else {
          g2.drawLine(leftX, leftY, (int)regressionLine.x1, (int)regressionLine.y1);
          g2.drawLine((int)regressionLine.x2, (int)regressionLine.y2, rightX, rightY);
        }
      }
      
      computeEdgePoints(upperLine);
      if(order != 1 && resizable) {
        if(upperLine.x1 > upperLine.x2) {
          g2.drawLine(leftX, leftY, (int)upperLine.x2, (int)upperLine.y2);
          g2.drawLine((int)upperLine.x1, (int)upperLine.y1, rightX, rightY);
        }
        else {
          g2.drawLine(leftX, leftY, (int)upperLine.x1, (int)upperLine.y1);
          g2.drawLine((int)upperLine.x2, (int)upperLine.y2, rightX, rightY);
        }
      }

      computeEdgePoints(lowerLine);
      if(order != 1 && resizable) {
        if(lowerLine.x1 > lowerLine.x2) {
          g2.drawLine(leftX, leftY, (int)lowerLine.x2, (int)lowerLine.y2);
          g2.drawLine((int)lowerLine.x1, (int)lowerLine.y1, rightX, rightY);
        }
        else {
          g2.drawLine(leftX, leftY, (int)lowerLine.x1, (int)lowerLine.y1);
          g2.drawLine((int)lowerLine.x2, (int)lowerLine.y2, rightX, rightY);
        }
      }

      g2.setStroke(new BasicStroke(getLineWidth()));
      // The solid segments, the handles when selected, the label and the dashed vertical markers
      // through both ends are drawn only after the first click.
      if(order != 1) {
        g2.draw(regressionLine);
        g2.draw(upperLine);
        g2.draw(lowerLine);

        if(isSelected()) {
          g2.draw(startBlock);
          g2.draw(endBlock);
        }
     
        label.drawShape(g2);
        
        g2.setStroke(new BasicStroke(lineWidth,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dashPattern,1.0f));
        g2.drawLine((int)regressionLine.getX1(),0, (int)regressionLine.getX1(),canvas.getCanvasSize().height);
        g2.drawLine((int)regressionLine.getX2(),0, (int)regressionLine.getX2(),canvas.getCanvasSize().height);
      } 
    }
    finally
    {
      g2.dispose();     
    }
  }


  @Override
  public final void markDirty5() {
    // Flags are set only while the canvas reports an update; refreshGeometry consumes them.
    if(canvas.isUpdating()) {
      needsRedraw = true;
      movable = true;
    }
  }
  
  @Override
  public void changeLookAndFeel(String laf)
  {
  
  }
  
  @Override
  public void updateClientColor()
  {
  
  }

  @Override
  public void mouseReleased(final MouseEvent e) {
    lastDragPoint = firstDragPoint = null;

    label.mouseReleased(e);
    refresh();
    operator = null;
    line = null;
    locked = false;
    // Sums and deviation are zeroed so the next fit starts from clean totals.
    sumX = sumY = sumXX = sumXY = sumYY = 0;
    lastPoint = null;
    maxDeviation = 0;
    lastOffset = 0;
  }

  @Override
  public void mouseDragged(final MouseEvent e)
  {
    if(!isShapeVisible() || order != 4)
      return;
    lastDragPoint = e.getPoint();
    
    // Marks a drag as in progress, which keeps refreshGeometry from re-snapping the line mid-drag.
    if (firstDragPoint == null) {
      firstDragPoint = lastDragPoint;
    }
    Point start = canvas.getChart().getChartOffset();
    Point off = canvas.getCanvasOffset();
    if (isSelected() && order == 4) {
      if (operator != null) {
        if (operator.equals(startBlock)) {
          int index = ChartGeometry.indexAt(lastDragPoint.x-start.x-off.x,canvas, true);
          // The new start snaps to the bar under the pointer. Its y is only a placeholder because
          // the fit recomputes it, and the end is taken from the stored line so both points are in
          // chart coordinates for fitLineRaw.
          lineStart.x = ChartGeometry.indexToX(index, canvas);

          lineStart.y = lastDragPoint.y;
          lineEnd = new Point((int)regressionLine.getX2(),(int)regressionLine.getY2());

          fitLineRaw(lineStart,lineEnd);          
        }
        else if(operator.equals(endBlock)) {
          lineStart.setLocation(regressionLine.getX1(), regressionLine.getY1());
          // The end is the raw screen point, so fitLine strips the offsets and snaps it.
          lineEnd = lastDragPoint;
          fitLine(lineStart, lineEnd);
        }
      }
      else if (line != null) {
        projectPoint(lastDragPoint);
        label.mouseDragged(e);
      }
      else if (locked) {
        label.mouseDragged(e);
      }
    }
    
    firstDragPoint = lastDragPoint;
  }
  
  private void projectPoint(final Point last) {
    Point start = canvas.getChart().getChartOffset();
    Point off = canvas.getCanvasOffset();
    // Moves both ends by the pixel gap between the bar now under the pointer and the bar at
    // lastOffset. Example: from bar 10 at x=100 to bar 12 at x=116 adds 16 to both x values, and
    // the range is then refitted.
    int idx1 = ChartGeometry.indexAt(last.x - start.x - off.x,canvas, true);
    int orgX =  ChartGeometry.indexToX(idx1,canvas);
    int lastX =  ChartGeometry.indexToX(lastOffset,canvas);

    lineStart.x = (int)(regressionLine.getX1() + orgX - lastX);
    lineEnd.x = (int)(regressionLine.getX2() + orgX - lastX);

    fitLineRaw(lineStart,lineEnd);
    lastPoint = last;
    
    // Updating lastOffset makes each drag event move the line only by the change since the
    // previous event.
    lastOffset = ChartGeometry.indexAt(lastPoint.x-start.x-off.x,canvas, true);
  }

  @Override
  public void mouseMoved(final MouseEvent e)  
  {
    if(!isShapeVisible())
      return;

    // While the second point is pending, every move refits a preview from the fixed start to the
    // pointer.
    if(order == 2) {
      Point last = e.getPoint();
      lineStart.setLocation(regressionLine.getX1(),regressionLine.getY1());
      lineEnd = last;
      fitLine(lineStart,lineEnd);
    }
  }

  @Override
  public void keyPressed(KeyEvent e) {}
  @Override
  public void keyReleased(KeyEvent e) {}
  @Override
  public void keyTyped(KeyEvent e) {}

  private void defaultMode() {
    // Centres both handles on the line ends, sized by the line width, just as paint does before
    // drawing.
    Point2D startPoint = regressionLine.getP1();
    Point2D endPoint = regressionLine.getP2();

    startBlock.setOperatorBlock(startPoint,getLineWidth());
    endBlock.setOperatorBlock(endPoint, getLineWidth());
  }

  @Override
  public final String getTypeName() {
      return null;
  }

  @Override
  public final boolean hitTest(Point point) {
    // While the second point is being placed, any point counts as a hit.
    if(order == 2)
      return true;
    boolean hitQuad = regressionLine.contains(point);
    boolean hitUpperLine = upperLine.contains(point);
    boolean hitLowerLine = lowerLine.contains(point);
    boolean hitStartBlock = startBlock.contains(point);
    boolean hitEndBlock = endBlock.contains(point);
    boolean hitLabel = label.contains(point);

    // The side lines count as hits here, though mousePressed only checks the label, the handles
    // and the main line.
    if(hitQuad || hitStartBlock || hitEndBlock || hitLabel || hitUpperLine || hitLowerLine) {
      return true;
    }
    return false;
  }

}
