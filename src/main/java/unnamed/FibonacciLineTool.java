/*
 * Implements an interactive chart drawing made of a main line, a second line parallel to it, and
 * four level lines placed at 1.618, 2, 2.618 and 3.618 times the second line's distance from the
 * main line. Mouse input drives a state machine held in the inherited order field. Presses at
 * order 1 and 2 fix the main line's ends, and a third press fixes the second line and moves to
 * order 4. At order 4, presses select a handle, a line or the label for dragging. The paths that
 * move the second line end in updateLevelLines, as do main-line edits once the second line exists,
 * so the four level lines are always derived from that pair. x coordinates are snapped to bar
 * positions through ChartGeometry.indexAt and indexToX, updateLocations re-derives pixels from bar
 * indices after layout shifts, and paint draws dashed edge guides, solid lines, rotated labels and
 * handles.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/**
 * Holds two user-placed lines, four derived level lines, three drag handles and the inherited
 * label; the fields below are shared between the mouse handlers, the geometry helpers and paint.
 */
public class FibonacciLineTool extends LineShape
{

    /**
     * The two lines the user places and the four level lines derived from them; each level line's
     * name gives the multiple of the main-to-second distance at which updateLevelLines puts it.
     */
    private BasicAnalyzeLine mainLine, secondLine, line1618, line200, line2618,
            line3618;
    /**
     * Chart-space positions of the previous and current drag events; dragOrigin is null between
     * drags, which lets updateLocations tell that no drag is under way.
     */
    private Point            dragOrigin, dragCurrent;
    /**
     * Handles at the main line's two ends and at the second line's start; paint and updateBlocks
     * move them onto those points, and a press at order 4 stores the one hit in operator.
     */
    private OperateBlock     startBlock, endBlock, secondBlock;
    /**
     * Result of the last projectPoint call: the signed distance from the cursor to the main line,
     * by which the second line is offset.
     */
    private double           distanceOffset;
    private Font             labelFont       = new Font("Tahoma",
                                                     Font.PLAIN,
                                                     12);
    /**
     * Each label names the gap between its level line and the second line as a share of the
     * main-to-second spacing: line1618 sits 1.618 − 1 = 0.618 spacings beyond the second line, so
     * it shows 61.8%, and line3618 sits 2.618 beyond.
     */
    private String           labelRatio618   = "61.8%";
    private String           labelRatio100   = "100.0% :";
    private String           labelRatio1618  = "161.8% :";
    private String           labelRatio2618  = "261.8%   :";
    /**
     * Dash pattern for the guides drawn to the chart edges: 3 pixels drawn, 5 skipped.
     */
    private float[]          dashPattern     = { 3, 5 };
    /**
     * Scratch endpoints written by computeExtendedEnds and read by paint straight after each call;
     * the next call overwrites them, so each read must follow its own call.
     */
    private int              extX1, extY1, extX2, extY2;

    /**
     * Main-line guides are switched on by the first press, level guides by the first mouse move
     * after the first point is fixed.
     */
    private boolean          showMainGuides  = false, showLevelGuides = false;

    /**
     * firstPointSet is set by the second press and secondPointSet by the third; with order they
     * tell mouseMoved which line follows the cursor.
     */
    private boolean          firstPointSet   = false;
    private boolean          secondPointSet  = false;
    /**
     * Set by the third press; gates the last level label in the branches of paint that check it.
     */
    private boolean          showLastLevel   = false;

    /**
     * Main line slope and its arctangent, recomputed in paint and used as the rotation for level
     * labels.
     */
    private double           slope, angle;

    /**
     * Creates all six lines and three handles, each bound to this shape; none of these fields is
     * reassigned afterwards.
     */
    public FibonacciLineTool()
    {

        mainLine = new BasicAnalyzeLine(this);
        secondLine = new BasicAnalyzeLine(this);
        line1618 = new BasicAnalyzeLine(this);
        line200 = new BasicAnalyzeLine(this);
        line2618 = new BasicAnalyzeLine(this);
        line3618 = new BasicAnalyzeLine(this);

        startBlock = new OperateBlock(this);
        endBlock = new OperateBlock(this);
        secondBlock = new OperateBlock(this);
    }

    /**
     * Advances placement on left presses: order 1 starts the main line, the next press at order 2
     * ends it, the one after fixes the second line and moves to order 4, where a press picks what
     * a drag will move. Other buttons at order 4 only call updateState(true), and an inactive
     * shape ignores presses.
     */
    @Override
    public void mousePressed(MouseEvent event)
    {

        if (!isActive())
        {
            return;
        }

        // Clears drag tracking so the first mouseDragged of a new drag starts with dx and dy of
        // zero.
        dragCurrent = dragOrigin = null;
        Point pressPoint = event.getPoint();

        lastPoint = pressPoint;
        Point newLineStart = new Point();
        // Subtracting the parent panel's and the canvas's offsets from an event point gives the
        // coordinates the lines are stored in.
        Point canvasOffset = canvas.getParentPanel().getOffset();
        Point originOffset = canvas.getOffset();
        int snapped;
        // lastOffset is the bar index under the press; shiftLineTo measures a line drag's
        // horizontal movement from this bar.
        lastOffset = ChartGeometry.indexAt(lastPoint.x - canvasOffset.x
                - originOffset.x, canvas, true);

        if (event.getButton() == MouseEvent.BUTTON1)
        {
            if (order == 1)
            {
                // First press: both ends of the main line start at the snapped press point, and
                // mouseMoved then stretches the end to the cursor.
                order = 2;
                showMainGuides = true;

                // x is replaced by the pixel position of the bar index under the press, so the
                // line starts on a bar; y is only moved into chart space, not snapped.
                newLineStart.x = ChartGeometry.indexToX(snapped = ChartGeometry
                                                                .indexAt(pressPoint.x
                                                                                 - canvasOffset.x
                                                                                 - originOffset.x,
                                                                         canvas,
                                                                         true),
                                                        canvas);
                newLineStart.y = pressPoint.y
                        - (originOffset.y + canvasOffset.y);
                mainLine.setLine(newLineStart, newLineStart);

                return;
            } else if (order == 2 && !firstPointSet)
            {
                // Second press: keeps the start and fixes the end at the snapped press point,
                // replacing the unsnapped end that mouseMoved has been setting.
                firstPointSet = true;
                Point secondEnd = new Point();
                Point2D start = mainLine.getP1();

                secondEnd.y = pressPoint.y - originOffset.y - canvasOffset.y;
                secondEnd.x = ChartGeometry.indexToX(snapped = ChartGeometry
                                                             .indexAt(pressPoint.x
                                                                              - canvasOffset.x
                                                                              - originOffset.x,
                                                                      canvas,
                                                                      true),
                                                     canvas);
                mainLine.setLine(start, secondEnd);

                return;
            } else if (order == 2 && !secondPointSet)
            {
                // Third press: fixes the second line where the cursor is and switches to order 4,
                // the editing state.
                secondPointSet = true;
                showLastLevel = true;
                order = 4;
                // The raw event point is passed because projectPoint removes the offsets itself.
                projectPoint(pressPoint);

                int labelY;
                // Puts the label 40 pixels above the main line's end, or 40 below when above would
                // give a negative y; for an end at y 25, 25 − 40 = −15, so the label goes at y 65.
                // Its x is the main line's midpoint.
                if ((labelY = (int) (mainLine.getP2().getY() - 40)) < 0)
                {
                    labelY = (int) (mainLine.getP2().getY() + 40);
                }
                label.initPosition(new Point(
                                             (int) (mainLine.getP1().getX() + mainLine
                                                     .getP2().getX()) / 2,
                                             labelY));

                return;
            } else if (order == 4)
            {
                // Editing state: after updateState, the press point is moved into chart space in
                // place and tested against every part.
                updateState(true);
                pressPoint.x -= (originOffset.x + canvasOffset.x);
                pressPoint.y -= (originOffset.y + canvasOffset.y);

                boolean hitMain = mainLine.contains(pressPoint);
                boolean hitSecond = secondLine.contains(pressPoint);
                boolean hit1618 = line1618.contains(pressPoint);
                boolean hit200 = line200.contains(pressPoint);
                boolean hit2618 = line2618.contains(pressPoint);
                boolean hit3618 = line3618.contains(pressPoint);
                boolean hitStart = startBlock.contains(pressPoint);
                boolean hitEnd = endBlock.contains(pressPoint);
                boolean hitSecondBlock = secondBlock.contains(pressPoint);
                boolean hitLabel;

                // Only the first hit is taken, in this order: label, start, end and second
                // handles, then the main, second and level lines by rising multiplier, so a handle
                // wins over the line it sits on. A label hit sets locked, a handle sets operator
                // and a line sets line, which mouseDragged then reads.
                if (hitLabel = label.contains(pressPoint))
                {
                    locked = true;
                    return;
                } else if (hitStart)
                {
                    operator = startBlock;
                    return;
                } else if (hitEnd)
                {
                    operator = endBlock;
                    return;
                } else if (hitSecondBlock)
                {
                    operator = secondBlock;
                    return;
                } else if (hitMain)
                {
                    line = mainLine;
                    return;
                } else if (hitSecond)
                {
                    line = secondLine;
                    return;
                } // 节点、线选中
                else if (hit1618)
                {
                    line = line1618;
                    return;
                } else if (hit200)
                {
                    line = line200;
                    return;
                } else if (hit2618)
                {
                    line = line2618;
                    return;
                } else if (hit3618)
                {
                    line = line3618;
                    return;
                }
            }
        } else
        {
            // A non-left press in the editing state still calls updateState(true) but selects
            // nothing.
            if (order == 4)
            {
                updateState(true);
            }
        }
    }

    // 计算并初始化第二条直线
    private void projectPoint(Point point)
    {
        // Converts the raw point to chart space, measures its signed distance from the main line
        // and rebuilds the second line that far away, parallel to the main line, then the level
        // lines. mouseMoved calls this until the second point is set, and the third press calls it
        // once more.
        Point pressPoint = new Point();
        Point canvasOffset = canvas.getParentPanel().getOffset();
        Point originOffset = canvas.getOffset();
        pressPoint.x = point.x - originOffset.x - canvasOffset.x;
        pressPoint.y = point.y - originOffset.y - canvasOffset.y;
        distanceOffset = ChartGeometry.signedDistanceToLine(pressPoint,
                                                            mainLine); // 目前点到直线距离
        extendLineEnd(mainLine.getX1(),
                      mainLine.getY1(),
                      mainLine.getX2(),
                      mainLine.getY2(),
                      distanceOffset,
                      secondLine);
        updateLevelLines(true);
    }

    // 获得目前坐标垂直的第三个点初始化第二点
    private void placeSecondLineAt(Point point)
    {
        // Places the second line so it starts at point with the main line's direction vector, then
        // rebuilds the level lines; mouseDragged uses this for the second-line handle.
        setLineAtPoint(mainLine.getX1(),
                       mainLine.getY1(),
                       mainLine.getX2(),
                       mainLine.getY2(),
                       secondLine,
                       point);
        updateLevelLines(true);
    }

    // 保持第二条线起点, 使其与主线平行
    private void defaultMode()
    {
        // Keeps the second line's start and gives it the main line's new direction; called after a
        // main-line handle moves, so the pair stays parallel and the level lines are rebuilt from
        // it.
        setPerpendicularLine(mainLine.getX1(),
                             mainLine.getY1(),
                             mainLine.getX2(),
                             mainLine.getY2(),
                             secondLine);
        updateLevelLines(true);
    }

    // 更新斐波那对应坐标位置
    private void updateLevelLines(boolean z)
    {
        // offset is the signed distance of the second line's start from the main line; each level
        // line uses it times its multiplier, so a distance of 20 gives 32.36, 40, 52.36 and 72.36.
        double offset = ChartGeometry.signedDistanceToLine(new Point((int) secondLine
                                                                             .getX1(),
                                                                     (int) secondLine
                                                                             .getY1()),
                                                           mainLine);
        // At most one of the two paths writes the level lines: this branch when either end x of
        // the second line matches the main line's, the setIntersectionLine calls below otherwise,
        // since they return when either x matches.
        if (secondLine.getX1() == mainLine.getX1()
                || secondLine.getX2() == mainLine.getX2())
        {
            setPerpendicularOffset(mainLine.getX1(),
                                   mainLine.getY1(),
                                   mainLine.getX2(),
                                   mainLine.getY2(),
                                   offset * 1.618,
                                   line1618,
                                   z);
            setPerpendicularOffset(mainLine.getX1(),
                                   mainLine.getY1(),
                                   mainLine.getX2(),
                                   mainLine.getY2(),
                                   offset * 2.000,
                                   line200,
                                   z);
            setPerpendicularOffset(mainLine.getX1(),
                                   mainLine.getY1(),
                                   mainLine.getX2(),
                                   mainLine.getY2(),
                                   offset * 2.618,
                                   line2618,
                                   z);
            setPerpendicularOffset(mainLine.getX1(),
                                   mainLine.getY1(),
                                   mainLine.getX2(),
                                   mainLine.getY2(),
                                   offset * 3.618,
                                   line3618,
                                   z);
        }
        // Each level line is built from the main line shifted by offset times its multiplier and
        // clipped to the rails joining the two lines' ends.
        setIntersectionLine(mainLine.getX1(),
                            mainLine.getY1(),
                            mainLine.getX2(),
                            mainLine.getY2(),
                            secondLine.getX1(),
                            secondLine.getY1(),
                            secondLine.getX2(),
                            secondLine.getY2(),
                            offset * 1.618,
                            line1618,
                            z);
        setIntersectionLine(mainLine.getX1(),
                            mainLine.getY1(),
                            mainLine.getX2(),
                            mainLine.getY2(),
                            secondLine.getX1(),
                            secondLine.getY1(),
                            secondLine.getX2(),
                            secondLine.getY2(),
                            offset * 2.000,
                            line200,
                            z);
        setIntersectionLine(mainLine.getX1(),
                            mainLine.getY1(),
                            mainLine.getX2(),
                            mainLine.getY2(),
                            secondLine.getX1(),
                            secondLine.getY1(),
                            secondLine.getX2(),
                            secondLine.getY2(),
                            offset * 2.618,
                            line2618,
                            z);
        setIntersectionLine(mainLine.getX1(),
                            mainLine.getY1(),
                            mainLine.getX2(),
                            mainLine.getY2(),
                            secondLine.getX1(),
                            secondLine.getY1(),
                            secondLine.getX2(),
                            secondLine.getY2(),
                            offset * 3.618,
                            line3618,
                            z);
    }

    /**
     * Writes into line a copy of the segment shifted perpendicular to it by offset pixels, then
     * snaps both new x values to bars; a zero-length segment leaves line unchanged.
     */
    private void extendLineEnd(
            double startX, double startY, double endX, double endY, double offset, BasicAnalyzeLine line)
    {
        if (startX == endX && startY == endY)
        {
            return;
        }
        // a is minus the segment's angle, so (sin a, cos a) is a unit normal: a horizontal segment
        // gives a = 0 and a shift of (0, offset), a slope of 1 gives a = −π/4 and about (−0.707,
        // 0.707)·offset. A vertical segment divides by zero, and the infinite slope's arctangent
        // of ±π/2 makes the shift horizontal.
        double a = -Math.atan((endY - startY) / (endX - startX));
        double cosA = Math.cos(a);
        double sinA = Math.sin(a);
        double newStartX = startX + sinA * offset;
        double newStartY = startY + cosA * offset;
        double newEndX = endX + sinA * offset;
        double newEndY = endY + cosA * offset;
        // Each end is snapped on its own, so the result can differ from an exact parallel by part
        // of a bar; y is only truncated.
        int newStartXPixel = ChartGeometry.indexToX(ChartGeometry
                                                            .indexAt((int) newStartX,
                                                                     canvas,
                                                                     true),
                                                    canvas);
        int newEndXPixel = ChartGeometry.indexToX(ChartGeometry
                                                          .indexAt((int) newEndX,
                                                                   canvas,
                                                                   true),
                                                  canvas);
        line.setLine(new Point(newStartXPixel, (int) newStartY),
                     new Point(newEndXPixel, (int) newEndY));
    }

    /**
     * Writes into line a segment starting at point with the same direction vector as start→end; a
     * segment 100 wide and 30 high moved to (50, 200) ends at (150, 230) before both x values are
     * snapped to bars.
     */
    private void setLineAtPoint(
            double startX, double startY, double endX, double endY, BasicAnalyzeLine line, Point point)
    {
        if (startX == endX && startY == endY)
        {
            return;
        }
        int pointX = (int) point.getX();
        int pointY = (int) point.getY();
        int newEndX = (int) (pointX + endX - startX);
        int newEndY = (int) (pointY + endY - startY);
        int pointXPixel = ChartGeometry.indexToX(ChartGeometry.indexAt(pointX,
                                                                       canvas,
                                                                       true),
                                                 canvas);
        int newEndXPixel = ChartGeometry.indexToX(ChartGeometry.indexAt(newEndX,
                                                                        canvas,
                                                                        true),
                                                  canvas);
        line.setLine(new Point(pointXPixel, pointY), new Point(newEndXPixel,
                                                               newEndY));
    }

    /**
     * Keeps line's current start as it is and sets its end to that start plus the given segment's
     * start→end vector, snapping only the new end's x.
     */
    private void setPerpendicularLine(double startX, double startY, double endX,
            double endY, BasicAnalyzeLine line)
    {
        if (startX == endX && startY == endY)
        {
            return;
        }
        int lineX1 = (int) line.getX1();
        int lineY1 = (int) line.getY1();
        int newEndX = (int) (lineX1 + endX - startX);
        int newEndY = (int) (lineY1 + endY - startY);
        int newEndXPixel = ChartGeometry.indexToX(ChartGeometry.indexAt(newEndX,
                                                                        canvas,
                                                                        true),
                                                  canvas);
        line.setLine(new Point(lineX1, lineY1), new Point(newEndXPixel,
                                                          newEndY));
    }

    // 将主线按偏移量平移后, 与经过第二条线两端点的直线求交点
    private static void setIntersectionLine(double startX, double startY,
            double endX, double endY, double secondX1, double secondY1,
            double secondX2, double secondY2, double offset,
            BasicAnalyzeLine line, boolean z)
    {
        // Builds one level line whose ends lie where the main line, shifted perpendicular by
        // offset, crosses two rails: the line through the main start and second start, and the
        // line through the main end and second end. z picks setLine when true and setNewLine when
        // false.
        if (startX == endX && startY == endY)
        {
            return;
        }
        double newX1;
        double newY1;
        double newX2;
        double newY2;
        // A rail whose two points share x is vertical and would divide by zero below, so these
        // cases return here and updateLevelLines covers them with setPerpendicularOffset.
        if (startX == secondX1)
        {
            return;
        }
        if (endX == secondX2)
        {
            return;
        }
        // Cross product of start→secondStart and start→end: near zero means the second line's
        // start lies on the main line, and line is left as it was.
        if (Math.abs((secondY1 - startY) * (endX - startX)
                             - (endY - startY) * (secondX1 - startX)) > 0.00001)
        {
            // The same perpendicular shift as extendLineEnd, without bar snapping.
            double a = -Math.atan((endY - startY) / (endX - startX));
            double cosA = Math.cos(a);
            double sinA = Math.sin(a);
            double newStartX = startX + sinA * offset;
            double newStartY = startY + cosA * offset;
            double newEndX = endX + sinA * offset;
            double newEndY = endY + cosA * offset;
            // Solves for the x where the start rail meets the shifted line, then reads y off the
            // rail: with main (0,0)–(100,0), second start (10,20) and offset 32.36, the shifted
            // line is y = 32.36 and the rail has slope 2, so newX1 = 16.18 and newY1 = 32.36.
            newX1 = ((secondY1 - newStartY) * (secondX1 - startX) * (newStartX - newEndX)
                    + (secondX1 - startX) * (newStartY - newEndY) * newStartX
                    - (newStartX - newEndX) * (secondY1 - startY) * secondX1) / ((newStartY - newEndY) * (secondX1 - startX)
                            - (secondY1 - startY)
                                    * (newStartX - newEndX));
            newY1 = (secondY1 - startY) * (newX1 - secondX1) / (secondX1 - startX) + secondY1;
            // The same solve against the end rail, through the main end and the second end.
            newX2 = ((secondY2 - newStartY) * (secondX2 - endX) * (newStartX - newEndX)
                    + (secondX2 - endX)
                            * (newStartY - newEndY)
                            * newStartX - (newStartX - newEndX)
                            * (secondY2 - endY) * secondX2) / ((newStartY - newEndY) * (secondX2 - endX) - (secondY2 - endY)
                                    * (newStartX
                                            - newEndX));
            newY2 = (secondY2 - endY) * (newX2 - secondX2) / (secondX2 - endX)
                    + secondY2;
            if (z)
            {
                line.setLine(new Point((int) newX1, (int) newY1),
                             new Point((int) newX2, (int) newY2));
            } else
            {
                line.setNewLine(new Point((int) newX1, (int) newY1),
                                new Point((int) newX2, (int) newY2));
            }
        }
    }

    /**
     * Shifts a copy of the segment straight up or down, keeping both x values, by offset / cos a,
     * the vertical move whose perpendicular distance is offset; for a slope of 1, cos a ≈ 0.707,
     * so an offset of 10 moves each end about 14.14 pixels, while a horizontal segment moves
     * exactly offset.
     */
    private static void setPerpendicularOffset(double startX, double startY,
            double endX, double endY, double offset, BasicAnalyzeLine line,
            boolean z)
    {
        if (startX == endX && startY == endY)
        {
            return;
        }
        double slope = (endY - startY) / (endX - startX);
        double a = -Math.atan(slope);
        double cosA = Math.cos(a);
        int newStartX = (int) startX;
        int newStartY = (int) (startY + offset / cosA);
        int newEndX = (int) endX;
        int newEndY = (int) (endY + offset / cosA);
        if (z)
        {
            line.setLine(new Point(newStartX, newStartY), new Point(newEndX,
                                                                    newEndY));
        } else
        {
            line.setNewLine(new Point(newStartX, newStartY), new Point(newEndX,
                                                                       newEndY));
        }
    }

    /**
     * Extends the line through line's ends to the chart edges and leaves the result in
     * extX1..extY2: a vertical line runs from y 0 to the chart height, any other from x 0 to the
     * chart width. Ends (100,50) and (200,100) have slope 0.5, so an 800-wide chart gives (0,0)
     * and (800,400).
     */
    private void computeExtendedEnds(BasicAnalyzeLine line)
    {
        Dimension canvasSize = canvas.getChartSize();

        if (line.getX1() == line.getX2())
        {
            extX1 = extX2 = (int) line.getX1();
            extY1 = 0;
            extY2 = canvasSize.height;
        } else
        {
            extX1 = 0;
            extX2 = canvasSize.width;
            // y at an edge is y1 − slope·(x1 − edge), computed in float and truncated to int.
            double offsetY1 = (float) line.getY1() - (float) (line.getY1() - line
                    .getY2()) / (float) (line.getX1() - line.getX2())
                    * (float) (line.getX1() - extX1);
            extY1 = (int) offsetY1;
            double offsetY2 = (float) line.getY1() - (float) (line.getY1() - line
                    .getY2()) / (float) (line.getX1() - line.getX2())
                    * (float) (line.getX1() - extX2);
            extY2 = (int) offsetY2;
        }
    }

    /**
     * Draws on a copy of the Graphics that is disposed in finally, leaving the caller's state
     * untouched. Layering runs dashed guides, solid lines, level labels, handles, then the label.
     */
    @Override
    public final void paint(Graphics graphics)
    {

        if (!isActive())
        {
            return;
        }

        Graphics2D g2 = (Graphics2D) graphics.create();

        try
        {
            // Handles are repositioned on every paint, so they follow line edits without the drag
            // code moving them.
            Point2D start = mainLine.getP1();
            Point2D end = mainLine.getP2();
            startBlock.setOperatorBlock(start, getLineWidth());
            endBlock.setOperatorBlock(end, getLineWidth());

            Point2D secondStart = secondLine.getP1();
            secondBlock.setOperatorBlock(secondStart, getLineWidth());

            g2.setColor(getLineColor());
            // computeExtendedEnds runs for each line even when its guide is hidden; each result is
            // used only by the block right after it.
            computeExtendedEnds(mainLine);
            g2.setStroke(new BasicStroke(
                                         getLineWidth(),
                                         BasicStroke.CAP_BUTT,
                                         BasicStroke.JOIN_MITER,
                                         1.0F,
                                         dashPattern,
                                         1.0F));

            // Guides need order past 1, the matching show flag and resizable. The left edge point
            // joins the end with the smaller x and the right edge point the other, so the dashes
            // run outward from the solid segment instead of across it.
            if (order != 1 && showMainGuides && resizable)
            {
                if (mainLine.x1 > mainLine.x2)
                {
                    g2.drawLine(extX1, extY1, (int) mainLine.x2,
                                (int) mainLine.y2);
                    g2.drawLine(extX2, extY2, (int) mainLine.x1,
                                (int) mainLine.y1);
                } else
                {
                    g2.drawLine(extX1, extY1, (int) mainLine.x1,
                                (int) mainLine.y1);
                    g2.drawLine(extX2, extY2, (int) mainLine.x2,
                                (int) mainLine.y2);
                }
            }

            computeExtendedEnds(secondLine);
            if (order != 1 && showLevelGuides && resizable)
            {
                if (secondLine.x1 > secondLine.x2)
                {
                    g2.drawLine(extX1, extY1, (int) secondLine.x2,
                                (int) secondLine.y2);
                    g2.drawLine(extX2, extY2, (int) secondLine.x1,
                                (int) secondLine.y1);
                } else
                {
                    g2.drawLine(extX1, extY1, (int) secondLine.x1,
                                (int) secondLine.y1);
                    g2.drawLine(extX2, extY2, (int) secondLine.x2,
                                (int) secondLine.y2);
                }
            }

            // The level lines get the same edge-to-end guides under showLevelGuides.
            computeExtendedEnds(line1618);
            if (order != 1 && showLevelGuides && resizable)
            {
                if (line1618.x1 > line1618.x2)
                {
                    g2.drawLine(extX1, extY1, (int) line1618.x2,
                                (int) line1618.y2);
                    g2.drawLine(extX2, extY2, (int) line1618.x1,
                                (int) line1618.y1);
                } else
                {
                    g2.drawLine(extX1, extY1, (int) line1618.x1,
                                (int) line1618.y1);
                    g2.drawLine(extX2, extY2, (int) line1618.x2,
                                (int) line1618.y2);
                }
            }

            computeExtendedEnds(line200);
            if (order != 1 && showLevelGuides && resizable)
            {
                if (line200.x1 > line200.x2)
                {
                    g2.drawLine(extX1, extY1, (int) line200.x2,
                                (int) line200.y2);
                    g2.drawLine(extX2, extY2, (int) line200.x1,
                                (int) line200.y1);
                } else
                {
                    g2.drawLine(extX1, extY1, (int) line200.x1,
                                (int) line200.y1);
                    g2.drawLine(extX2, extY2, (int) line200.x2,
                                (int) line200.y2);
                }
            }

            computeExtendedEnds(line2618);
            if (order != 1 && showLevelGuides && resizable)
            {
                if (line2618.x1 > line2618.x2)
                {
                    g2.drawLine(extX1, extY1, (int) line2618.x2,
                                (int) line2618.y2);
                    g2.drawLine(extX2, extY2, (int) line2618.x1,
                                (int) line2618.y1);
                } else
                {
                    g2.drawLine(extX1, extY1, (int) line2618.x1,
                                (int) line2618.y1);
                    g2.drawLine(extX2, extY2, (int) line2618.x2,
                                (int) line2618.y2);
                }
            }

            computeExtendedEnds(line3618);
            if (order != 1 && showLevelGuides && resizable)
            {
                if (line3618.x1 > line3618.x2)
                {
                    g2.drawLine(extX1, extY1, (int) line3618.x2,
                                (int) line3618.y2);
                    g2.drawLine(extX2, extY2, (int) line3618.x1,
                                (int) line3618.y1);
                } else
                {
                    g2.drawLine(extX1, extY1, (int) line3618.x1,
                                (int) line3618.y1);
                    g2.drawLine(extX2, extY2, (int) line3618.x2,
                                (int) line3618.y2);
                }
            }

            // Solid stroke for the lines themselves.
            g2.setStroke(new BasicStroke(getLineWidth()));

            if (mainLine != null && order != 1)
            {
                g2.draw(mainLine);
            }

            if (secondLine != null && order != 1)
            {
                g2.draw(secondLine);
                g2.draw(line1618);
                g2.draw(line200);
                g2.draw(line2618);
                g2.draw(line3618);

                // Non-vertical main line: labels are rotated by the main line's angle so they run
                // along the lines.
                if (mainLine.getX1() != mainLine.getX2())
                {
                    slope = (mainLine.getY1() - mainLine
                            .getY2())
                            / (mainLine.getX1() - mainLine.getX2());
                    angle = Math.atan(slope);
                    g2.setFont(labelFont);

                    // The sign of the second line's distance decides how label gaps are measured.
                    // Here each label needs its line farther than half the font height plus 3 from
                    // the line before it, so close lines do not stack text; a font height of 15
                    // gives 15 / 2 = 7 in integer division, plus 3, so the gap must exceed 10
                    // pixels.
                    if (ChartGeometry
                                     .signedDistanceToLine(new Point((int) secondLine
                                                                             .getX1(),
                                                                     (int) secondLine
                                                                             .getY1()),
                                                           mainLine) > 0.0D)
                    {
                        if (Math
                                .abs(ChartGeometry
                                             .signedDistanceToLine(new Point((int) line1618
                                                                                     .getX1(),
                                                                             (int) line1618
                                                                                     .getY1()),
                                                                   secondLine)) > g2
                                                                                    .getFontMetrics(labelFont)
                                                                                    .getHeight()
                                / 2
                                                                           + 3)
                        {
                            drawLevelLabel(g2, line1618, angle, labelRatio618);
                        }

                        if (Math
                                .abs(ChartGeometry
                                             .signedDistanceToLine(new Point((int) line200
                                                                                   .getX1(),
                                                                             (int) line200
                                                                                   .getY1()),
                                                                   line1618)) > g2
                                                                                   .getFontMetrics(labelFont)
                                                                                   .getHeight()
                                / 2
                                                                        + 3)
                        {
                            drawLevelLabel(g2, line200, angle, labelRatio100);
                        }
                        if (Math
                                .abs(ChartGeometry
                                             .signedDistanceToLine(new Point((int) line2618
                                                                                     .getX1(),
                                                                             (int) line2618
                                                                                     .getY1()),
                                                                   line200)) > g2
                                                                                    .getFontMetrics(labelFont)
                                                                                    .getHeight()
                                / 2
                                                                           + 3)
                        {
                            drawLevelLabel(g2, line2618, angle, labelRatio1618);
                        }

                        if (Math
                                .abs(ChartGeometry
                                             .signedDistanceToLine(new Point((int) line3618
                                                                                     .getX1(),
                                                                             (int) line3618
                                                                                     .getY1()),
                                                                   line2618)) > g2
                                                                                    .getFontMetrics(labelFont)
                                                                                    .getHeight()
                                / 2
                                                                           + 3)
                        {
                            drawLevelLabel(g2, line3618, angle, labelRatio2618);
                        }

                    } else
                    {
                        // On the other side each label's gap is measured to the next level out
                        // instead, and the last label depends only on showLastLevel.
                        if (Math
                                .abs(ChartGeometry
                                             .signedDistanceToLine(new Point((int) line200
                                                                                   .getX1(),
                                                                             (int) line200
                                                                                   .getY1()),
                                                                   line1618)) > g2
                                                                                   .getFontMetrics(labelFont)
                                                                                   .getHeight()
                                / 2
                                                                        + 3)
                        {
                            drawLevelLabel(g2, line1618, angle, labelRatio618);
                        }

                        if (Math
                                .abs(ChartGeometry
                                             .signedDistanceToLine(new Point((int) line2618
                                                                                     .getX1(),
                                                                             (int) line2618
                                                                                     .getY1()),
                                                                   line200)) > g2
                                                                                    .getFontMetrics(labelFont)
                                                                                    .getHeight()
                                / 2
                                                                           + 3)
                        {
                            drawLevelLabel(g2, line200, angle, labelRatio100);
                        }
                        if (Math
                                .abs(ChartGeometry
                                             .signedDistanceToLine(new Point((int) line3618
                                                                                     .getX1(),
                                                                             (int) line3618
                                                                                     .getY1()),
                                                                   line2618)) > g2
                                                                                    .getFontMetrics(labelFont)
                                                                                    .getHeight()
                                / 2
                                                                           + 3)
                        {
                            drawLevelLabel(g2, line2618, angle, labelRatio1618);
                        }

                        if (showLastLevel)
                        {
                            drawLevelLabel(g2, line3618, angle, labelRatio2618);
                        }
                    }
                } else if (mainLine.getX1() < secondLine.getX1())
                {
                    // Vertical main line with the second line to its right: labels turn by π/2 and
                    // gaps are compared along x with a margin of half the font height plus 2, each
                    // against the next level out, the last label depending only on showLastLevel.
                    if (Math
                            .abs(line1618.getX1()
                                    - line200.getX1()) > g2.getFontMetrics(labelFont)
                                                           .getHeight()
                                    / 2
                                    + 2)
                    {
                        drawLevelLabel(g2, line1618, Math.PI / 2, labelRatio618);
                    }

                    if (Math.abs(line2618.getX1() - line200.getX1()) > g2
                            .getFontMetrics(labelFont).getHeight() / 2 + 2)
                    {
                        drawLevelLabel(g2, line200, Math.PI / 2, labelRatio100);
                    }

                    if (Math.abs(line3618.getX1() - line2618.getX1()) > g2
                            .getFontMetrics(labelFont).getHeight() / 2 + 2)
                    {
                        drawLevelLabel(g2, line2618, Math.PI / 2, labelRatio1618);
                    }

                    if (showLastLevel)
                    {
                        drawLevelLabel(g2, line3618, Math.PI / 2, labelRatio2618);
                    }
                } else
                {
                    // Vertical main line with the second line at or left of it: each label is
                    // checked against the line before it, the first against the second line, and
                    // the last label has a gap check rather than showLastLevel.
                    if (Math.abs(line1618.getX1() - secondLine.getX1()) > g2
                            .getFontMetrics(labelFont).getHeight() / 2 + 2)
                    {
                        drawLevelLabel(g2, line1618, Math.PI / 2, labelRatio618);
                    }

                    if (Math.abs(line1618.getX1() - line200.getX1()) > g2
                            .getFontMetrics(labelFont).getHeight() / 2 + 2)
                    {
                        drawLevelLabel(g2, line200, Math.PI / 2, labelRatio100);
                    }

                    if (Math.abs(line200.getX1() - line2618.getX1()) > g2
                            .getFontMetrics(labelFont).getHeight() / 2 + 2)
                    {
                        drawLevelLabel(g2, line2618, Math.PI / 2,
                                       labelRatio1618);
                    }

                    if (Math.abs(line3618.getX1() - line2618.getX1()) > g2
                            .getFontMetrics(labelFont).getHeight() / 2 + 2)
                    {
                        drawLevelLabel(g2, line3618, Math.PI / 2,
                                       labelRatio2618);
                    }

                }
            }

            // Handle outlines use the lineWidth field; start and end handles appear once the first
            // point is set, the second-line handle once the second is.
            g2.setStroke(new BasicStroke(lineWidth));
            if (isEditing() && firstPointSet)
            {
                g2.draw(startBlock);
                g2.draw(endBlock);
            }
            if (isEditing() && secondPointSet)
            {
                g2.draw(secondBlock);
            }

            // The label is drawn last on every paint, so it sits on top.
            label.drawShape(g2);

        } finally
        {
            g2.dispose();
        }
    }

    /**
     * Draws text with its baseline starting at a line's start, rotated by angle, then undoes the
     * rotation and translation in reverse order so the transform is back as it was for the next
     * label.
     */
    private static void drawLevelLabel(
            Graphics2D g2, BasicAnalyzeLine line, double angle, String label)
    {
        g2.translate((int) line.getX1(), (int) line.getY1());
        g2.rotate(angle);
        g2.drawString(label, 0, 0);
        g2.rotate(-angle);
        g2.translate(-(int) line.getX1(), -(int) line.getY1());
    }

    /**
     * Puts the three handles on the current line ends, the same placement paint makes at its
     * start.
     */
    private void updateBlocks()
    {
        Point2D start = mainLine.getP1();
        Point2D end = mainLine.getP2();
        startBlock.setOperatorBlock(start, getLineWidth());
        endBlock.setOperatorBlock(end, getLineWidth());

        Point2D secondStart = secondLine.getP1();
        secondBlock.setOperatorBlock(secondStart, getLineWidth());
    }

    /**
     * While order is 2 every point counts as a hit; otherwise a point hits if any line, handle or
     * the label contains it. The point is tested as given, with no offsets removed.
     */
    @Override
    public final boolean hitTest(Point point)
    {

        boolean z = false;

        if (order == 2)
        {
            return true;
        }

        boolean hitMain = mainLine.contains(point);
        boolean hitSecond = secondLine.contains(point);
        boolean hit1618 = line1618.contains(point);
        boolean hit200 = line200.contains(point);
        boolean hit2618 = line2618.contains(point);
        boolean hit3618 = line3618.contains(point);
        boolean hitStart = startBlock.contains(point);
        boolean hitEnd = endBlock.contains(point);
        boolean hitSecondBlock = secondBlock.contains(point);
        boolean hitLabel = label.contains(point);

        if (hitMain || hitSecond || hit1618 || hit200 || hit2618 || hit3618
                || hitStart || hitEnd || hitSecondBlock || hitLabel)
        {
            z = true;
        }

        return z;
    }

    /**
     * The main line stands for the whole shape.
     */
    @Override
    protected final BasicAnalyzeLine getShapeType()
    {
        return mainLine;
    }

    @Override
    public final String getLabel()
    {
        return "FibonacciLine";
    }

    @Override
    public final String getTypeName()
    {
        return null;
    }

    /**
     * Runs calcOrigLocation on all six lines and the label; mouseReleased calls this on every
     * release, and mouseExited makes the same calls.
     */
    @Override
    public final void refresh()
    {

        mainLine.calcOrigLocation();
        secondLine.calcOrigLocation();
        line1618.calcOrigLocation();
        line200.calcOrigLocation();
        line2618.calcOrigLocation();
        line3618.calcOrigLocation();

        label.calcOrigLocation();
    }

    @Override
    public final float getScale()
    {
        return 0.0F;
    }

    @Override
    public final Icon getIcon()
    {
        return null;
    }

    /**
     * Re-derives pixel positions from bar indices; it acts only when active, flagged by
     * needsRedraw or movable, in the editing state and with no drag under way, and then clears
     * both flags.
     */
    @Override
    public final void updateLocations()
    {

        Rectangle rect = null;
        int oldLabelOffset = 0;
        int mainP1X = 0;
        int mainP2X = 0;
        int mainP1XPixel = 0;
        int mainP2XPixel = 0;
        int secondP1X = 0;
        int secondP2X = 0;
        int secondP1XPixel = 0;
        int secondP2XPixel = 0;

        if (isActive() && (needsRedraw || movable))
        {
            if (order == 4 && dragOrigin == null)
            {
                // Remembers how far the label sits left of the main start (start x 120, label x
                // 100 gives 20), so the dirty pass can restore that gap after moving the lines.
                rect = label.getBounds();
                oldLabelOffset = (int) (mainLine.getP1().getX() - rect.x);
                // Main and second lines get calcAwtLocation first; then each end's x is turned
                // into a bar index.
                mainLine.calcAwtLocation();
                secondLine.calcAwtLocation();

                Point2D start = mainLine.getP1();
                Point2D end = mainLine.getP2();
                mainP1X = ChartGeometry.indexAt((int) start.getX(), canvas,
                                                true);
                mainP2X = ChartGeometry.indexAt((int) end.getX(), canvas, true);

                Point2D secondStart = secondLine.getP1();
                Point2D secondEnd = secondLine.getP2();
                secondP1X = ChartGeometry.indexAt((int) secondStart.getX(),
                                                  canvas,
                                                  true);
                secondP2X = ChartGeometry.indexAt((int) secondEnd.getX(),
                                                  canvas,
                                                  true);

                // Dirty pass: every end moves up one bar index, the lines are set with setLine,
                // the level lines are rebuilt with true, and the label is put back at its
                // remembered gap before dirty is cleared.
                if (dirty)
                {
                    mainP1X++;
                    mainP2X++;
                    mainP1XPixel = ChartGeometry.indexToX(mainP1X, canvas);
                    mainP2XPixel = ChartGeometry.indexToX(mainP2X, canvas);

                    start.setLocation(mainP1XPixel, start.getY());
                    end.setLocation(mainP2XPixel, end.getY());
                    mainLine.setLine(start, end);

                    secondP1X++;
                    secondP2X++;
                    secondP1XPixel = ChartGeometry.indexToX(secondP1X, canvas);
                    secondP2XPixel = ChartGeometry.indexToX(secondP2X, canvas);

                    secondStart.setLocation(secondP1XPixel, secondStart.getY());
                    secondEnd.setLocation(secondP2XPixel, secondEnd.getY());
                    secondLine.setLine(secondStart, secondEnd);

                    updateLevelLines(true);

                    rect.x = (int) mainLine.getP1().getX() - oldLabelOffset;
                    label.setRect(rect);
                    label.calcLinkPostion();
                    label.calcOrigLocation();

                    dirty = false;
                } else
                {
                    // Otherwise the ends keep their bar indices and are re-pixelled with
                    // setNewLine; the level lines get calcAwtLocation and then
                    // updateLevelLines(false), so they go through setNewLine too.
                    mainP1XPixel = ChartGeometry.indexToX(mainP1X, canvas);
                    mainP2XPixel = ChartGeometry.indexToX(mainP2X, canvas);

                    start.setLocation(mainP1XPixel, start.getY());
                    end.setLocation(mainP2XPixel, end.getY());
                    mainLine.setNewLine(start, end);
                    secondP1XPixel = ChartGeometry.indexToX(secondP1X, canvas);
                    secondP2XPixel = ChartGeometry.indexToX(secondP2X, canvas);
                    secondStart.setLocation(secondP1XPixel, secondStart.getY());
                    secondEnd.setLocation(secondP2XPixel, secondEnd.getY());
                    secondLine.setNewLine(secondStart, secondEnd);

                    line1618.calcAwtLocation();
                    line200.calcAwtLocation();
                    line2618.calcAwtLocation();
                    line3618.calcAwtLocation();

                    updateLevelLines(false);
                    label.calcAwtLocation();

                }
                needsRedraw = false;
                movable = false;
            }
        }
    }

    @Override
    public final void onLayoutChanged()
    {
        // A canvas shift sets both needsRedraw and movable so the next updateLocations pass
        // recomputes pixel positions.
        if (canvas.isShifted())
        {
            needsRedraw = true;
            movable = true;
        }
    }

    @Override
    public void mouseReleased(MouseEvent event)
    {

        // Ends a drag: clears drag tracking and every selection (handle, line, label lock),
        // forwards the release to the label and resets lastPoint and lastOffset; this runs even
        // when the shape is inactive.
        dragCurrent = dragOrigin = null;
        label.mouseReleased(event);
        refresh();

        operator = null;
        line = null;
        locked = false;
        lastPoint = null;
        lastOffset = 0;
    }

    @Override
    public void mouseDragged(MouseEvent event)
    {

        // saved keeps the raw event point for dragLines, which removes offsets on its own; point
        // is the chart-space copy.
        Point saved = event.getPoint();
        Point canvasOffset = canvas.getParentPanel().getOffset();
        Point originOffset = canvas.getOffset();

        Point point = new Point();
        point.x = saved.x - originOffset.x - canvasOffset.x;
        point.y = saved.y - originOffset.y - canvasOffset.y;
        dragCurrent = point;

        // The first drag event becomes its own origin, so dx and dy start at zero; after that they
        // are the movement since the previous drag event, because dragOrigin is reset at the end.
        if (dragOrigin == null)
        {
            dragOrigin = dragCurrent;
        }

        int dx = dragCurrent.x - dragOrigin.x;
        int dy = dragCurrent.y - dragOrigin.y;

        // Geometry changes only while editing at order 4, but every drag event still sets
        // needsRedraw.
        if (isEditing() && order == 4)
        {
            if (operator != null)
            {
                int snapped;
                if (operator.equals(startBlock))
                {
                    // Handle drags subtract the inherited origin and snap x to a bar; the main
                    // line's start moves, and defaultMode turns the second line to match.
                    point.x = (int) (point.x - origin.getX());
                    point.y = (int) (point.y - origin.getY());
                    point.x = ChartGeometry.indexToX(snapped = ChartGeometry
                                                               .indexAt(point.x,
                                                                        canvas,
                                                                        true),
                                                     canvas);

                    mainLine.setLine(point, mainLine.getP2());
                    defaultMode();
                } else if (operator.equals(endBlock))
                {
                    point.x = (int) (point.x - origin.getX());
                    point.y = (int) (point.y - origin.getY());
                    point.x = ChartGeometry.indexToX(snapped = ChartGeometry
                                                               .indexAt(point.x,
                                                                        canvas,
                                                                        true),
                                                     canvas);

                    mainLine.setLine(mainLine.getP1(), point);
                    defaultMode();
                } else if (operator.equals(secondBlock))
                {
                    // The second-line handle is not snapped here; setLineAtPoint snaps the new
                    // line's x values itself.
                    point.x = (int) (point.x - origin.getX());
                    point.y = (int) (point.y - origin.getY());
                    placeSecondLineAt(point);
                }

            } else if (line != null)
            {
                // Dragging a line moves the main and second lines together, with the label; the
                // level lines are rebuilt from the moved pair.
                dragLines(dx, dy, saved);
                label.mouseDragged(event);

            } else if (locked)
            {
                // A locked label is dragged alone.
                label.mouseDragged(event);
            }
        }

        needsRedraw = true;
        dragOrigin = dragCurrent;
    }

    private void dragLines(int dx, int dy, Point saved)
    {
        // Shifts the main and second lines by the same dy and by whole-bar horizontal steps, then
        // moves lastPoint and lastOffset to the cursor's bar. The update must come after both
        // shifts, since shiftLineTo measures from lastOffset; doing it first would make the
        // horizontal step zero.
        Point canvasOffset = canvas.getParentPanel().getOffset();
        Point originOffset = canvas.getOffset();
        shiftLineTo(dy, mainLine, saved);
        shiftLineTo(dy, secondLine, saved);
        lastPoint = saved;
        lastOffset = ChartGeometry
                .indexAt(lastPoint.x - canvasOffset.x - originOffset.x, canvas,
                         true);
        updateLevelLines(true);
    }

    private static void translateLine(int dx, int dy, BasicAnalyzeLine line)
    {

        Point2D p1 = line.getP1();
        Point newP1 = new Point();
        newP1.x = (int) (p1.getX() + dx);
        newP1.y = (int) (p1.getY() + dy);

        Point2D p2 = line.getP2();
        Point newP2 = new Point();
        newP2.x = (int) (p2.getX() + dx);
        newP2.y = (int) (p2.getY() + dy);

        line.setLine(newP1, newP2);
    }

    private void shiftLineTo(int dy, BasicAnalyzeLine line, Point saved)
    {
        Point canvasOffset = canvas.getParentPanel().getOffset();
        Point originOffset = canvas.getOffset();

        Point2D p1 = line.getP1();
        Point startPoint = new Point();
        startPoint.y = (int) (p1.getY() + dy);

        Point2D p2 = line.getP2();
        Point endPoint = new Point();
        endPoint.y = (int) (p2.getY() + dy);

        int index;
        int startXLeft = ChartGeometry.indexToX(index = ChartGeometry
                                                        .indexAt(saved.x
                                                                         - canvasOffset.x
                                                                         - originOffset.x,
                                                                 canvas,
                                                                 true),
                                                canvas);
        int startXRight = ChartGeometry.indexToX(lastOffset, canvas);

        startPoint.x = (int) p1.getX() + startXLeft - startXRight;
        endPoint.x = (int) p2.getX() + startXLeft - startXRight;
        line.setLine(startPoint, endPoint);
    }

    @Override
    public void mouseMoved(MouseEvent event)
    {

        // While placing, the cursor drives a preview: before the first point is fixed the main
        // line's end follows it unsnapped; after that, until the second point, the second line and
        // its level lines follow it. Once both are set, moves change nothing.
        if (!isActive())
        {
            return;
        }
        Point saved = event.getPoint();
        Point canvasOffset = canvas.getParentPanel().getOffset();
        Point originOffset = canvas.getOffset();
        Point point = new Point();
        point.x = saved.x - originOffset.x - canvasOffset.x;
        point.y = saved.y - originOffset.y - canvasOffset.y;

        if (!firstPointSet)
        {
            Point2D start = mainLine.getP1();

            mainLine.setLine(start, point);
        } else
        {
            if (!secondPointSet)
            {
                showLevelGuides = true;
                // The raw point is passed because projectPoint removes the offsets itself; level
                // guides are switched on from here.
                projectPoint(saved);
            }
        }
    }

    /**
     * Look-and-feel, key and client-colour events have empty handlers.
     */
    @Override
    public void changeLookAndFeel(String lookFeel)
    {
    };

    @Override
    public void keyPressed(KeyEvent event)
    {
    };

    @Override
    public void keyReleased(KeyEvent event)
    {
    };

    @Override
    public void keyTyped(KeyEvent event)
    {
    };

    @Override
    public void updateClientColor()
    {
    };

    @Override
    public void mouseExited(MouseEvent event)
    {

        // Leaving the component makes the same calcOrigLocation calls as refresh, on all six lines
        // and the label.
        mainLine.calcOrigLocation();
        secondLine.calcOrigLocation();
        line1618.calcOrigLocation();
        line200.calcOrigLocation();
        line2618.calcOrigLocation();
        line3618.calcOrigLocation();

        label.calcOrigLocation();
    }
}
