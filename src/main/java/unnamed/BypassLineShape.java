/*
 * Draws and edits a pair of parallel lines with a text label on a chart canvas. The drawing phase
 * is tracked by order (1 before the first click, 2 while points are placed, 4 once finished) and
 * by the two point-set flags. In that phase mousePressed fixes the first line's ends and
 * mouseMoved previews the second line's distance. After each later edit, adjustLineEnds rebuilds
 * one line parallel to the other, using the signed distance kept in offset. Control point x values
 * are snapped to bar positions through ChartGeometry, and paint draws the lines, their dashed
 * extensions to the canvas edges, the handles and the label.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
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
 * 旁路线: 由两条平行线及标签组成
 */
public class BypassLineShape extends LineShape {
    /**
     * Canvas-space positions of the current and previous drag events. lastDragPoint is null
     * outside a drag, and updateLayout skips its work while it is set.
     */
    private Point lastDragPoint, dragPoint;
    private BasicAnalyzeLine line1, line2; //画线框的两条线
    private float[] dashPattern = { 3f, 5f }; //虚线样式
    /**
     * Endpoints of the dashed extensions, filled by paintLines and updateLineBounds: start x is 0,
     * end x is the canvas width, and each y is read off the line's slope.
     */
    private int line1StartX, line1StartY, line1EndX, line1EndY, line2StartX, line2StartY, line2EndX, line2EndY;
    private OperateBlock handle1, handle2, midHandle1, midHandle2; //控制点handle
    /**
     * Set by the second and third left clicks of the drawing phase; they decide what mouseMoved
     * previews and which handles are painted.
     */
    private boolean firstPointSet = false;
    private boolean secondPointSet = false;
    /**
     * Signed distance of line2 from line1 used to rebuild line2. It is set by mouseMoved while
     * drawing, by mouseReleased, by updateLayout and by dragMidHandle.
     */
    private double offset;
    /**
     * A line spanning 10 pixels or less horizontally gets no extension, which keeps the slope
     * division off tiny or zero widths.
     */
    private boolean line1Valid = false;
    private boolean line2Valid = false;

    public BypassLineShape() {
        line1 = new BasicAnalyzeLine(this);
        line2 = new BasicAnalyzeLine(this);
        handle1 = new OperateBlock(this);
        handle2 = new OperateBlock(this);
        midHandle1 = new OperateBlock(this);
        midHandle2 = new OperateBlock(this);
    }

    /**
     * Puts handle1 and handle2 on line1's endpoints and each mid handle on its line's midpoint,
     * sized by the line width; ends (100,200) and (200,100) put midHandle1 at (150,150).
     */
    private void defaultMode() {
        Point2D point2D = line1.getP1();
        Point2D point2D2 = line1.getP2();
        handle1.setOperatorBlock(point2D, getLineWidth());
        handle2.setOperatorBlock(point2D2, getLineWidth());

        midHandle1.setOperatorBlock(new Point2D.Double((point2D.getX() + point2D2.getX()) / 2,
                (point2D.getY() + point2D2.getY()) / 2), getLineWidth());
        point2D = line2.getP1();
        point2D2 = line2.getP2();
        midHandle2.setOperatorBlock(new Point2D.Double((point2D.getX() + point2D2.getX()) / 2,
                (point2D.getY() + point2D2.getY()) / 2), getLineWidth());
    }

    private void paintLines(Graphics2D g) {
        line1Valid = false;
        line2Valid = false;

        Dimension dimension = canvas.getSize();
        // Extends the line across the canvas with y = y1 - slope*(x1 - x). For ends (100,200) and
        // (200,100) the slope is -1, so with a width of 800 the start y at x 0 is 300 and the end
        // y at x 800 is -500, truncated to int after float math.
        if (Math.abs(line1.getX1() - line1.getX2()) <= 10) {
            line1Valid = false;
        } else {   //画线
            line1StartX = 0;
            line1EndX = dimension.width;
            line1StartY = (int) ((float) line1.getY1() - (float) (line1.getY1() - line1.getY2()) /
                    (float) (line1.getX1() - line1.getX2()) * (float) (line1.getX1()));
            line1EndY = (int) ((float) line1.getY1() - ((float) (line1.getY1() - line1.getY2()) /
                    (float) (line1.getX1() - line1.getX2())) * (float) (line1.getX1() - line1EndX));
            line1Valid = true;
        }

        // line2's extension is decided by the same span test on line1.
        if (Math.abs(line1.getX1() - line1.getX2()) <= 10) {
            line2Valid = false;
        } else {
            line2StartX = 0;
            line2EndX = dimension.width;
            line2StartY = (int) ((float) line2.getY1() - (float) (line2.getY1() - line2.getY2()) /
                    (float) (line2.getX1() - line2.getX2()) * (float) (line2.getX1()));
            line2EndY = (int) ((float) line2.getY1() - ((float) (line2.getY1() - line2.getY2()) /
                    (float) (line2.getX1() - line2.getX2())) * (float) (line2.getX1() - line2EndX));
            line2Valid = true;
        }

        // Handles are repositioned on every paint, so they follow the lines' current ends.
        defaultMode();

        g.setColor(getLineColor());
        g.setStroke(new BasicStroke(getLineWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, dashPattern, 1f));

        // Dashed extensions run from the left edge to the endpoint with the smaller x, and from
        // the other endpoint to the right edge. They are skipped before the first click and when
        // resizable is false.
        if (order != 1 && line1Valid && resizable) {
            if (line1.x1 > line1.x2) {
                g.drawLine(0, line1StartY, (int) line1.x2, (int) line1.y2);
                g.drawLine((int) line1.x1, (int) line1.y1, line1EndX, line1EndY);
            } else {
                g.drawLine(0, line1StartY, (int) line1.x1, (int) line1.y1);
                g.drawLine((int) line1.x2, (int) line1.y2, line1EndX, line1EndY);
            }
        }

        if (order != 1 && line2Valid && resizable) {
            if (line2.x1 > line2.x2) {
                g.drawLine(0, line2StartY, (int) line2.x2, (int) line2.y2);
                g.drawLine((int) line2.x1, (int) line2.y1, line2EndX, line2EndY);
            } else {
                g.drawLine(0, line2StartY, (int) line2.x1, (int) line2.y1);
                g.drawLine((int) line2.x2, (int) line2.y2, line2EndX, line2EndY);
            }
        }

        g.setStroke(new BasicStroke(getLineWidth()));
        if (line1 != null && order != 1) g.draw(line1);
        if (line2 != null && order != 1) g.draw(line2);

        g.setStroke(new BasicStroke(lineWidth));
        // Corner handles and midHandle1 appear once the first line is fixed, and midHandle2 once
        // the second line is placed; the label is drawn in every state.
        if ( isActive() && firstPointSet ) {
            g.draw(handle1);
            g.draw(handle2);
            g.fill(midHandle1);
        }
        if ( isActive() && secondPointSet )
            g.fill(midHandle2);
        label.drawShape(g);
    }

    /**
     * Repeats the extension computation of paintLines without drawing or moving the handles.
     */
    private void updateLineBounds() {
        line1Valid = false;
        line2Valid = false;

        Dimension dimension = canvas.getSize();
        if (Math.abs(line1.getX1() - line1.getX2()) <= 10) {
            line1Valid = false;
        } else {   //画线
            line1StartX = 0;
            line1EndX = dimension.width;
            line1StartY = (int) ((float) line1.getY1() - (float) (line1.getY1() - line1.getY2()) /
                    (float) (line1.getX1() - line1.getX2()) * (float) (line1.getX1()));
            line1EndY = (int) ((float) line1.getY1() - ((float) (line1.getY1() - line1.getY2()) /
                    (float) (line1.getX1() - line1.getX2())) * (float) (line1.getX1() - line1EndX));
            line1Valid = true;
        }

        if (Math.abs(line1.getX1() - line1.getX2()) <= 10) {
            line2Valid = false;
        } else {
            line2StartX = 0;
            line2EndX = dimension.width;
            line2StartY = (int) ((float) line2.getY1() - (float) (line2.getY1() - line2.getY2()) /
                    (float) (line2.getX1() - line2.getX2()) * (float) (line2.getX1()));
            line2EndY = (int) ((float) line2.getY1() - ((float) (line2.getY1() - line2.getY2()) /
                    (float) (line2.getX1() - line2.getX2())) * (float) (line2.getX1() - line2EndX));
            line2Valid = true;
        }
    }

    /**
     * Draws the same handle set that paintLines draws inline once the first line is fixed.
     */
    private void drawHandles(Graphics2D g) {
        g.draw(handle1);
        g.draw(handle2);
        g.fill(midHandle1);//将midHandle1填充绘制出来, 让它显示为黑块.
    }

    private void drawMidHandle(Graphics2D g) {
        g.fill(midHandle2);
    }

    @Override
    public final boolean hitTest(Point point) {
        // While points are still being placed, every point counts as a hit. Afterwards a point
        // hits if either line, any handle or the label contains it.
        if ( order == 2) {
            return true;
        }
        boolean b1 = line1.contains(point);
        boolean b2 = line2.contains(point);

        boolean b3 = handle1.contains(point);
        boolean b4 = handle2.contains(point);
        boolean b5 = midHandle1.contains(point);
        boolean b6 = midHandle2.contains(point);
        boolean b7 = label.contains(point);

        if ( b1 || b2 || b3 || b4 || b5 || b6 || b7 ) {
            return true;
        }
        return false;
    }

    @Override
    public final Icon getIcon() {
        return null;
    }

    @Override
    public final void updateLayout() {
        int x1=0, y1=0, x2=0, y2=0;
        // Realigns the finished shape to bars only when a change was flagged by markChanged and no
        // drag is in progress.
        if ( isActive() && (needsRedraw || movable) && order == 4 && lastDragPoint == null ) {
            Rectangle rect = label.getBounds();
            // Keeps the label's horizontal gap to line1's first point: with P1 at x 150 and the
            // label at x 120 the gap is 30, so if P1 moves to 160 the label goes to 130.
            int diff = (int) (line1.getP1().getX() - rect.x);

            line1.calcAwtLocation();
            Point2D p1 = line1.getP1();
            Point2D p2 = line1.getP2();
            //将控点的x坐标换算成K线的序号
            int i1 = ChartGeometry.indexAt((int) p1.getX(), canvas, true);
            int i2 = ChartGeometry.indexAt((int) p2.getX(), canvas, true);

            // When dirty is set, both endpoints move one bar index forward and are re-snapped.
            // line2 is then rebuilt at the stored offset, and the label's link and original
            // positions are recalculated.
            if (dirty) {
                ++i1;
                ++i2;
                x1 = ChartGeometry.indexToX(i1, canvas);
                x2 = ChartGeometry.indexToX(i2, canvas);
                p1.setLocation(x1, p1.getY());
                p2.setLocation(x2, p2.getY());

                line1.setLine(p1, p2);
                adjustLineEnds(line1.getX1(), line1.getY1(), line1.getX2(), line1.getY2(), offset, line2, true);

                rect.x = (int) (line1.getP1().getX()) - diff;
                label.setRect(rect);

                label.calcLinkPostion();
                label.calcOrigLocation();

                dirty = false;
            } else { //物件移动
                // Otherwise the endpoints are re-snapped to their current bars. offset is
                // re-measured from line2's first point, so line2 keeps its present distance while
                // both lines take new screen positions.
                x1 = ChartGeometry.indexToX(i1, canvas);
                x2 = ChartGeometry.indexToX(i2, canvas);
                p1.setLocation(x1, p1.getY());
                p2.setLocation(x2, p2.getY());

                line1.setNewLine(p1, p2);

                line2.calcAwtLocation();
                offset = ChartGeometry.signedDistanceToLine(new Point((int) line2.getX1(), (int) line2.getY1()), line1);
                adjustLineEnds(line1.getX1(), line1.getY1(), line1.getX2(), line1.getY2(), offset, line2, false);

                label.calcAwtLocation();
            }
            // Clearing both flags makes later calls no-ops until markChanged sets them again.
            needsRedraw = false;
            movable = false;
        }
    }

    @Override
    public final void paint(Graphics g) {
        if( isActive()) {
            // Works on a copy of the Graphics, disposed in finally, so stroke and color changes do
            // not leak into the caller's context.
            Graphics2D g2 = (Graphics2D)g.create();
            try {
                paintLines(g2); //画线及控点
            } finally {
                g2.dispose();
            }
        }
    }

    @Override
    public final void markChanged() {
        // Flags the shape for relayout only when the canvas reports a change; updateLayout
        // consumes both flags.
        if (canvas.isChanged()) {
            needsRedraw = true;
            movable = true;
        }
    }

    private void setFirstLine(Point2D point2d1, Point2D point2d2) {
        line1.setLine(point2d1, point2d2);
    }

    private void setSecondLine(Point2D point2d1, Point2D point2d2) {
        line2.setLine(point2d1, point2d2);
    }

    @Override
    public void mousePressed(MouseEvent mouseevent) {
        if( !isActive() ) {
            return; //不处在编辑状态下返回
        }
        Point p = mouseevent.getPoint(); //鼠标点的位置
        Point converted = new Point(); //转换后的坐标
        // The press point is kept in raw component coordinates, while lastOffset holds its bar
        // index after the host and canvas offsets are removed.
        lastPoint = p;
        Point distance = canvas.getHost().getOffset();
        Point relative = canvas.getOffset();
        lastOffset = ChartGeometry.indexAt( lastPoint.x - distance.x - relative.x, canvas, true );

        if (mouseevent.getButton() == MouseEvent.BUTTON1) { //画图动作
            // First click: enters the placing phase with line1 collapsed to a single point, its x
            // snapped to the nearest bar and its y left free.
            if (order == 1) {
                order = 2;
                converted.y = p.y - (relative.y + distance.y);
                int i = ChartGeometry.indexAt( p.x - distance.x - relative.x, canvas, true );
                converted.x = ChartGeometry.indexToX( i, canvas );

                line1.setLine(converted, converted); //画第一根线
            } else if ( order == 2 && !firstPointSet ) {
                firstPointSet = true;
                Point converted2 = new Point();
                Point2D point2d = line1.getP1();
                //将屏幕坐标转换为第一根线的P2的坐标
                int i = ChartGeometry.indexAt( p.x - distance.x - relative.x, canvas, true );
                converted2.x = ChartGeometry.indexToX( i, canvas );
                converted2.y = p.y - relative.y - distance.y;

                line1.setLine(point2d, converted2);
            } else if ( order == 2 && !secondPointSet ) {
                order = 4;
                secondPointSet = true;
                // The label sits 40 pixels above line1's second end, or 40 below if that would go
                // off the top: an end y of 25 gives -15, so 65 is used.
                int labelY = (int) (line1.getP2().getY() - 40); //设置文字label的位置
                if ( labelY < 0 )
                    labelY = (int) (line1.getP2().getY() + 40);
                label.initPosition(new Point((int) (line1.getP1().getX() + line1.getP2().getX()) / 2, labelY));
                converted = new Point();
                converted.x = p.x - relative.x - distance.x;
                converted.y = p.y - relative.y - distance.y;

                // Third click builds line2 at the distance mouseMoved last stored in offset and
                // finishes drawing.
                adjustLineEnds(line1.getX1(), line1.getY1(), line1.getX2(), line1.getY2(), offset, line2, true);
            } else if ( order == 4 ) {
                //以下分别是将鼠标当前处理点的屏幕坐标位置转换到相应对象中的屏幕坐标系统一, 从而在后面做命中测试能够进行比较
                setActive( true );
                p.x -= relative.x + distance.x;
                p.y -= relative.y + distance.y;

                boolean b1, b2, b3, b4, b5, b6, b7;
                b1 = line1.contains(p); //第一根线
                b2 = line2.contains(p); //第二根线
                b3 = handle1.contains(p); //handle1
                b4 = handle2.contains(p); //handle2
                b5 = midHandle1.contains(p); //midHandle1
                b6 = midHandle2.contains(p); //midHandle2
                b7 = label.contains(p);   //label

                // Only the first match takes effect, in the order label, handle1, handle2,
                // midHandle1, midHandle2, line1, line2; mouseDragged acts on whichever of locked,
                // operator or line is set.
                if ( b7 ) { //标签
                    locked = true;
                } else if ( b3 ) {
                    operator = handle1;
                } else if ( b4 ) {
                    operator = handle2;
                } else if ( b5 ) {
                    operator = midHandle1;
                } else if ( b6 ) {
                    operator = midHandle2;
                } else if ( b1 ) {
                    line = line1;
                } else if ( b2 ) { //第二根线
                    line = line2;
                }
            }
        } else if ( order == 4 ) {
            // Presses with other buttons on a finished shape only activate it.
            setActive( true );
        }
    }

    /** 根据p1点的坐标画平行线的算法 */
    private static void adjustLineEnds(double x1, double y1, double x2, double y2, double offset, BasicAnalyzeLine line, boolean b) {
        // Coinciding points give no direction, so the target line is left unchanged.
        if ( x1 == x2 && y1 == y2 ) {
            return;
        }
        // Shifts both ends by offset*(sin a, cos a) with a = -atan(slope), a vector perpendicular
        // to the line. Horizontal (0,100)-(200,100) with offset 20 becomes (0,120)-(200,120).
        // (0,0)-(100,100) becomes (-14,14)-(85,114), since int casts truncate toward zero. A
        // vertical line gives an infinite slope, so the shift is horizontal.
        double slope = (y2 - y1) / (x2 - x1); //斜率
        double alpha = -Math.atan(slope); //角度
        double cosAlpha = Math.cos( alpha );
        double sinAlpha = Math.sin( alpha );

        int xOffset = (int) (x1 + offset * sinAlpha);
        int yOffset = (int) (y1 + offset * cosAlpha);
        int xOtherOffset = (int) (x2 + offset * sinAlpha);
        int yOtherOffset = (int) (y2 + offset * cosAlpha);
        // b chooses setLine, as used while editing, or setNewLine, as used by the non-dirty
        // relayout.
        if ( b ) {
            line.setLine(new Point(xOffset, yOffset), new Point(xOtherOffset, yOtherOffset));
        } else {
            line.setNewLine(new Point(xOffset, yOffset), new Point(xOtherOffset, yOtherOffset));
        }
    }

    @Override
    public final String getLabel() {
        return "DypassLine";
    }

    @Override
    protected final BasicAnalyzeLine getShapeType() {
        return line1;
    }

    @Override
    public final void refresh() {
        // Records current screen positions of both lines and the label as their original
        // positions.
        line1.calcOrigLocation();
        line2.calcOrigLocation();
        label.calcOrigLocation();
    }

    @Override
    public final float getScale() {
        return 0.0f;
    }

    @Override
    public final String getTypeName() {
        return null;
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        dragPoint = null;
        lastDragPoint = null;
        label.mouseReleased( mouseEvent );
        refresh();

        operator = null;
        line = null;
        locked = false;
        lastPoint = null;
        lastOffset = 0;
        // Re-measures line2's distance from line1 after any edit, so the next rebuild keeps the
        // separation the user left.
        offset = ChartGeometry.signedDistanceToLine( new Point( (int) line2.getX1(), (int) line2.getY1() ), line1 );
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        line1.calcOrigLocation();
        line2.calcOrigLocation();

        label.calcOrigLocation();
    }

    /** 通过鼠标拖动移动线条以及控点 */
    @Override
    public void mouseDragged( MouseEvent event ) {
        Point p = event.getPoint();
        Point host = canvas.getHost().getOffset();
        Point relative = canvas.getOffset();

        Point converted = new Point();
        converted.x = p.x - relative.x - host.x;
        converted.y = p.y - relative.y - host.y;
        dragPoint = converted; //当前鼠标拖动的位置, 在canvas上的值
        // On the first drag event the previous point equals the current one, so dy starts at 0.
        if ( lastDragPoint == null ) {
            lastDragPoint = dragPoint;
        }

        // Vertical movement since the last event; y 100 then 104 gives dy 4.
        double dy = dragPoint.y - lastDragPoint.y;

        if ( isActive() ) {
            if ( order == 4 ) {
                //操作handle块移动线
                if ( operator != null ) {
                    // Dragging an end handle moves that end of line1, with x snapped to a bar and
                    // y free, then rebuilds line2 at the stored offset.
                    if ( operator.equals( handle1 ) ) {
                        //控点的操作是根据K线定位坐标
                        int i = ChartGeometry.indexAt( converted.x, canvas, true );
                        converted.x = ChartGeometry.indexToX( i, canvas );

                        line1.setLine(converted, line1.getP2()); //相当于重画了第一条线
                        adjustLineEnds(line1.getX1(), line1.getY1(), line1.getX2(), line1.getY2(), offset, line2, true);
                    } else if ( operator.equals( handle2 ) ) {
                        //控点的操作是根据K线定位坐标
                        int i = ChartGeometry.indexAt( converted.x, canvas, true );
                        converted.x = ChartGeometry.indexToX(i, canvas);

                        line1.setLine(line1.getP1(), converted);
                        adjustLineEnds(line1.getX1(), line1.getY1(), line1.getX2(), line1.getY2(), offset, line2, true);
                    } else if ( operator.equals( midHandle1 ) ) {
                        // Mid handles are positioned relative to origin before the distance to the
                        // other line is measured.
                        converted.x = (int) (converted.x - origin.getX());
                        converted.y = (int) (converted.y - origin.getY());
                        dragMidHandle(converted, line1);

                    } else if ( operator.equals( midHandle2 ) ) {
                        converted.x = (int) (converted.x - origin.getX());
                        converted.y = (int) (converted.y - origin.getY());
                        dragMidHandle(converted, line2);

                    } else {
                        // Any other operator only rebuilds line2 from line1.
                        adjustLineEnds((int) line1.getX1(), (int) line1.getY1(), (int) line1.getX2(), (int) line1.getY2(), offset, line2, true );
                    }

                //拖动整条线
                } else if ( line != null ) {
                    // Whole-line drags shift line1 by the per-event dy, then move the label by the
                    // same event.
                    dragFirstLine( (int) dy, p );
                    label.mouseDragged( event );

                //拖动标签
                } else if ( locked ) {
                    label.mouseDragged( event );
                } else {
                    adjustLineEnds((int) line1.getX1(), (int) line1.getY1(), (int) line1.getX2(), (int) line1.getY2(), offset, line2, true );
                }
            }
        }

        // Storing the current point makes dy a per-event delta rather than a total since the
        // press.
        lastDragPoint = dragPoint;
    }

    private void dragMidHandle(Point point, BasicAnalyzeLine line) {
        // Rebuilds the dragged line parallel to the other one at the point's signed distance from
        // it. offset is assigned even when that distance is 0, in which case the line is left
        // unchanged.
        BasicAnalyzeLine line3 = (line == line1) ? line2 : line1;
        offset = ChartGeometry.signedDistanceToLine(point, line3);
        if (offset == 0) {
            return;
        }
        adjustLineEnds(line3.getX1(), line3.getY1(), line3.getX2(), line3.getY2(), offset, line, true);
    }

    private void dragFirstLine(int i, Point p) {
        // shiftLine receives the dy value and the raw event point. line2 is then rebuilt with the
        // offset field, not the local variable of the same name.
        int offset = 0;
        offset = i;
        shiftLine( line1, offset, p );
        adjustLineEnds(line1.getX1(), line1.getY1(), line1.getX2(), line1.getY2(), this.offset, line2, true );
    }

    @Override
    public void mouseMoved( MouseEvent e ) {
        Point p = e.getPoint();
        Point host = canvas.getHost().getOffset();
        Point relative = canvas.getOffset();

        Point convert = new Point();
        convert.y = p.y - relative.y - host.y;
        int i = ChartGeometry.indexAt( p.x - host.x - relative.x, canvas, true );
        convert.x = ChartGeometry.indexToX( i, canvas );

        // Before the second click the free end of line1 follows the bar-snapped pointer. Before
        // the third, line2 follows at the pointer's signed distance from line1, and that distance
        // is what the third click keeps.
        if ( !firstPointSet ) {
            Point2D point2d1 = line1.getP1();
            line1.setLine( point2d1, convert );
        } else if ( !secondPointSet ) {
            offset = ChartGeometry.signedDistanceToLine( convert, line1 );
            adjustLineEnds(line1.getX1(), line1.getY1(), line1.getX2(), line1.getY2(), offset, line2, true );
        }
    }

    /**
     * Keyboard, look-and-feel and color callbacks do nothing for this shape.
     */
    @Override
    public void keyPressed( KeyEvent e ) {}

    @Override
    public void keyReleased( KeyEvent e ) {}

    @Override
    public void keyTyped( KeyEvent e ) {}

    @Override
    public void changeLookAndFeel( String laf ) {}

    @Override
    public void updateClientColor() {}
}
