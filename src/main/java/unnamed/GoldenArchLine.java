/*
 * Draws an interactive chart annotation: a segment between two bar-snapped points, three
 * half-ellipse arcs scaled by 0.618, 0.5 and 0.382, level labels, optional dashed rays to the
 * canvas edges, and a "bars/units" label while an endpoint is dragged. Placement runs through the
 * inherited order field. A first left click at order 1 pins both endpoints and sets 2. mouseMoved
 * then stretches the second endpoint, and a second click sets 4 and places the attached component.
 * At order 4 a press picks what later drags move. Each geometry change calls updateMeasure, which
 * refreshes the label text and the arc corners and sizes that paint reads.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.FormatUtil;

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

public class GoldenArchLine extends LineShape
{
    /**
     * The segment in chart pixel coordinates; the mouse handlers here snap each endpoint's x to a
     * bar position through indexAt and indexToX before storing it.
     */
    private BasicAnalyzeLine baseLine;
    /**
     * Handles at the two endpoints; a press inside one stores it in operator so later drags move
     * only that endpoint.
     */
    private OperateBlock startBlock;
    private OperateBlock endBlock;
    /**
     * Bar count, price span in smallest units, and the two joined by "/" for the drag label.
     */
    private String horizontalText = "";
    private String verticalText = "";
    private String labelText = "";
    /**
     * Level captions drawn at the x of the second endpoint, one beside each arc.
     */
    private String levelText50 = "50.0";
    private String levelText618 = "61.8";
    private String levelText382 = "38.2";
    /**
     * Previous and current drag positions in chart coordinates; both are cleared on press and
     * release, and updateLayout does nothing while lastDragPoint is set.
     */
    private Point lastDragPoint;
    private Point dragPoint;
    /**
     * Dashed ray end points filled in by defaultMode: the y values where the extended line meets x
     * 0 and the chart width.
     */
    private int rayLeftX;
    private int rayLeftY;
    private int rayRightX;
    private int rayRightY;
    /**
     * Twice the signed pixel distance from the second endpoint to the mid arc corner; each arc's
     * box is these scaled by two times its level.
     */
    private int arcHeight;
    private int arcWidth;
    /**
     * Bar index difference between the endpoints, kept as an int and as a double for the arc math.
     */
    private int pixelSpanX;
    private double spanX;
    /**
     * Price difference between the endpoints multiplied by 10 to the instrument's digit count.
     */
    private double spanY;
    /**
     * Factor relating price units to bars in the arc size; read and written through getScale and
     * setScale.
     */
    private float ratio = 1.5F;
    /**
     * Top-left corners of the bounding boxes passed to drawArc.
     */
    private Point topArcPoint = new Point();
    private Point midArcPoint = new Point();
    private Point lowArcPoint = new Point();
    /**
     * Set only during an endpoint drag and cleared on release; the start label wins when both are
     * set.
     */
    private boolean showStartLabel = false;
    private boolean showEndLabel = false;
    private boolean showRays = false;
    private Font labelFont = new Font("Tahoma", Font.PLAIN, 12);
    /**
     * Dash pattern for the rays: 3 pixels drawn, 5 skipped.
     */
    private float[] dashPattern = new float[] { 3.0F, 5.0F };

    public GoldenArchLine()
    {
        this.baseLine = new BasicAnalyzeLine(this);
        this.startBlock = new OperateBlock(this);
        this.endBlock = new OperateBlock(this);
    }

    @Override
    protected final BasicAnalyzeLine getShapeType()
    {
        return this.baseLine;
    }

    @Override
    public final void refresh()
    {
        // Runs after each mouse release so the stored locations of the line and component match
        // what was just edited.
        this.baseLine.calcOrigLocation();
        this.component.calcOrigLocation();
    }

    @Override
    public final Icon getIcon()
    {
        return null;
    }

    @Override
    public final void updateLayout()
    {
        // Acts only when active, not in the middle of a drag, flagged by needsRedraw, and with
        // placement finished (order 4).
        if(isActive() && this.lastDragPoint == null && this.needsRedraw && this.order == 4) {
            Rectangle rect = this.component.getBounds();
            // Offset of the component from the first endpoint, captured before calcAwtLocation
            // recomputes the endpoints so the component can be put back at the same distance.
            int xDiff = (int)(this.baseLine.getP1().getX() - rect.x);
            this.baseLine.calcAwtLocation();
            Point2D p1 = this.baseLine.getP1();
            Point2D p2 = this.baseLine.getP2();
            int k1 = ChartGeometry.indexAt((int)p1.getX(), this.canvas, true);
            int k2 = ChartGeometry.indexAt((int)p2.getX(), this.canvas, true);
            // When dirty is false the endpoints snap to the same bar indexes. When it is true both
            // move one bar right, for example indexes 10 and 20 become 11 and 21, the component
            // follows and dirty is cleared.
            if(!this.dirty) {
                int x1 = ChartGeometry.indexToX(k1, this.canvas);
                int x2 = ChartGeometry.indexToX(k2, this.canvas);
                p1.setLocation(x1, p1.getY());
                p2.setLocation(x2, p2.getY());
                this.baseLine.setNewLine(p1, p2);
                this.updateMeasure(this.baseLine);
                this.component.calcAwtLocation();
            } else {
                ++k1;
                ++k2;
                int x1 = ChartGeometry.indexToX(k1, this.canvas);
                int x2 = ChartGeometry.indexToX(k2, this.canvas);
                p1.setLocation(x1, p1.getY());
                p2.setLocation(x2, p2.getY());
                this.baseLine.setLine(p1, p2);
                this.updateMeasure(this.baseLine);
                // Keeps the saved offset: with the first endpoint at x 200 and the component at
                // 150, xDiff is 50, so after the endpoint moves to 210 the component goes to 160.
                rect.x = (int)this.baseLine.getP1().getX() - xDiff;
                this.component.setRect(rect);
                this.component.calcLinkPostion();
                this.component.calcOrigLocation();
                this.dirty = false;
            }
            // Handles are reset with width 1 and the flags cleared, so this runs once per
            // needsRedraw request.
            this.startBlock.setOperatorBlock(this.baseLine.getP1(), 1.0D);
            this.endBlock.setOperatorBlock(this.baseLine.getP2(), 1.0D);
            this.needsRedraw = false;
            this.movable = false;
        }

    }

    // Computes the dashed extension of the line to both canvas edges; skipped for nearly vertical lines.
    private void defaultMode()
    {
        // The slope divides by the x difference, so segments within 10 pixels of vertical get no
        // rays.
        this.showRays = false;
        Dimension size = this.canvas.getChartSize();
        if(Math.abs(this.baseLine.getX1() - this.baseLine.getX2()) <= 10.0D) {
            this.showRays = false;
        } else {
            this.rayLeftX = 0;
            this.rayRightX = size.width;
            // Extrapolates the slope to x 0 and to the chart width. From (100,200) to (300,100)
            // the slope is -0.5, so the left y is 200 + 0.5*100 = 250 and, with width 800, the
            // right y is 200 - 0.5*700 = -150.
            this.rayLeftY = (int)((float)this.baseLine.getY1() - (float)(this.baseLine.getY1() - this.baseLine.getY2()) / (float)(this.baseLine.getX1() - this.baseLine.getX2()) * (float)this.baseLine.getX1());
            this.rayRightY = (int)((float)this.baseLine.getY1() - (float)(this.baseLine.getY1() - this.baseLine.getY2()) / (float)(this.baseLine.getX1() - this.baseLine.getX2()) * (float)(this.baseLine.getX1() - this.rayRightX));
            this.showRays = true;
        }

    }

    @Override
    public final void paint(Graphics g)
    {
        if(!this.isActive()) {
            return;
        }
        // Draws on a copy so stroke and font changes stay local; the copy is disposed in finally.
        Graphics2D g2d = (Graphics2D)g.create();
        try {
            // Rays and handles are recomputed on every paint from the current segment and line
            // width.
            this.defaultMode();
            Point2D p1 = this.baseLine.getP1();
            Point2D p2 = this.baseLine.getP2();
            this.startBlock.setOperatorBlock(p1, (double)this.getLineWidth());
            this.endBlock.setOperatorBlock(p2, (double)this.getLineWidth());
            g2d.setColor(this.getLineColor());
            g2d.setStroke(new BasicStroke(this.getLineWidth()));
            if(this.baseLine != null) {
                g2d.draw(this.baseLine);
                // Screen y grows downward. When the second endpoint is lower, the arcs are the
                // upper halves (0 to 180 degrees), each labelled at its corner's y.
                if(this.baseLine.y2 > this.baseLine.y1) {
                    g2d.drawArc(this.topArcPoint.x, this.topArcPoint.y, (int)((double)this.arcWidth * 0.618D * 2.0D), (int)((double)this.arcHeight * 0.618D * 2.0D), 0, 180);
                    g2d.drawArc(this.midArcPoint.x, this.midArcPoint.y, (int)((double)this.arcWidth * 0.5D * 2.0D), (int)((double)this.arcHeight * 0.5D * 2.0D), 0, 180);
                    g2d.drawArc(this.lowArcPoint.x, this.lowArcPoint.y, (int)((double)this.arcWidth * 0.382D * 2.0D), (int)((double)this.arcHeight * 0.382D * 2.0D), 0, 180);
                    g2d.setFont(this.labelFont);
                    g2d.drawString(this.levelText50, this.baseLine.x2, this.midArcPoint.y);
                    g2d.drawString(this.levelText618, this.baseLine.x2, this.topArcPoint.y);
                    g2d.drawString(this.levelText382, this.baseLine.x2, this.lowArcPoint.y);
                } else if(this.baseLine.y2 == this.baseLine.y1) {
                    if(this.order != 1) {
                        g2d.drawArc(this.topArcPoint.x, this.topArcPoint.y, (int)((double)this.arcWidth * 0.618D * 2.0D), (int)((double)this.arcHeight * 0.618D * 2.0D), 0, 180);
                        g2d.drawArc(this.midArcPoint.x, this.midArcPoint.y, (int)((double)this.arcWidth * 0.5D * 2.0D), (int)((double)this.arcHeight * 0.5D * 2.0D), 0, 180);
                        g2d.drawArc(this.lowArcPoint.x, this.lowArcPoint.y, (int)((double)this.arcWidth * 0.382D * 2.0D), (int)((double)this.arcHeight * 0.382D * 2.0D), 0, 180);
                        g2d.setFont(this.labelFont);
                        g2d.drawString(this.levelText50, this.baseLine.x2, this.midArcPoint.y);
                        g2d.drawString(this.levelText618, this.baseLine.x2, this.topArcPoint.y);
                        g2d.drawString(this.levelText382, this.baseLine.x2, this.lowArcPoint.y);
                    }
                } else {
                    // With the second endpoint higher, the arcs are lower halves (0 to -180
                    // degrees), and labels sit at y2 plus arcHeight times each level.
                    g2d.drawArc(this.topArcPoint.x, this.topArcPoint.y, (int)((double)this.arcWidth * 0.618D * 2.0D), (int)((double)this.arcHeight * 0.618D * 2.0D), 0, -180);
                    g2d.drawArc(this.midArcPoint.x, this.midArcPoint.y, (int)((double)this.arcWidth * 0.5D * 2.0D), (int)((double)this.arcHeight * 0.5D * 2.0D), 0, -180);
                    g2d.drawArc(this.lowArcPoint.x, this.lowArcPoint.y, (int)((double)this.arcWidth * 0.382D * 2.0D), (int)((double)this.arcHeight * 0.382D * 2.0D), 0, -180);
                    g2d.setFont(this.labelFont);
                    g2d.drawString(this.levelText50, this.baseLine.x2, (float)((double)this.baseLine.y2 + (double)this.arcHeight * 0.5D));
                    g2d.drawString(this.levelText618, this.baseLine.x2, (float)((double)this.baseLine.y2 + (double)this.arcHeight * 0.618D));
                    g2d.drawString(this.levelText382, this.baseLine.x2, (float)((double)this.baseLine.y2 + (double)this.arcHeight * 0.382D));
                }
            }

            // Handles appear only when editable and after the first click.
            if(this.isEditable() && this.order != 1) {
                g2d.draw(this.startBlock);
                g2d.draw(this.endBlock);
            }

            // Dashed stroke for the rays, built from the lineWidth field.
            g2d.setStroke(new BasicStroke(this.lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0F, this.dashPattern, 1.0F));
            if(this.resizable && this.showRays) {
                // The left ray ends at whichever endpoint has the smaller x and the right ray
                // starts at the other, so the dashes extend the segment without covering it.
                if(this.baseLine.x1 > this.baseLine.x2) {
                    g2d.drawLine(0, this.rayLeftY, (int)this.baseLine.x2, (int)this.baseLine.y2);
                    g2d.drawLine((int)this.baseLine.x1, (int)this.baseLine.y1, this.rayRightX, this.rayRightY);
                } else {
                    g2d.drawLine(0, this.rayLeftY, (int)this.baseLine.x1, (int)this.baseLine.y1);
                    g2d.drawLine((int)this.baseLine.x2, (int)this.baseLine.y2, this.rayRightX, this.rayRightY);
                }
            }

            if(this.showStartLabel) {
                g2d.setFont(this.labelFont);
                // A rectangle in the canvas background colour is filled just above the endpoint
                // before the label is drawn, so the text stays readable over the chart.
                g2d.setColor(this.getCanvas().getPanel().getColorConfig().getCanvasAreaBackground());
                int h1 = (int)g2d.getFontMetrics().getStringBounds(this.labelText, g2d).getHeight();
                int w1 = (int)g2d.getFontMetrics().getStringBounds(this.labelText, g2d).getWidth();
                g2d.fillRect((int)this.baseLine.getX1(), (int)this.baseLine.getY1() - h1, w1, h1);
                g2d.setColor(this.getLineColor());
                g2d.drawString(this.labelText, (int)this.baseLine.getX1(), (int)this.baseLine.getY1());
            } else if(this.showEndLabel) {
                g2d.setFont(this.labelFont);
                g2d.setColor(this.getCanvas().getPanel().getColorConfig().getCanvasAreaBackground());
                int h2 = (int)g2d.getFontMetrics().getStringBounds(this.labelText, g2d).getHeight();
                int w2 = (int)g2d.getFontMetrics().getStringBounds(this.labelText, g2d).getWidth();
                g2d.fillRect((int)this.baseLine.getX2(), (int)this.baseLine.getY2() - h2, w2, h2);
                g2d.setColor(this.getLineColor());
                g2d.drawString(this.labelText, (int)this.baseLine.getX2(), (int)this.baseLine.getY2());
            }

            // The attached component is drawn last, on top of the line.
            this.component.drawShape(g2d);
        } finally {
            g2d.dispose();
        }

    }

    private void updateBlocks()
    {
        // Puts both handles on the current endpoints at the current line width, as paint does.
        Point2D p1 = this.baseLine.getP1();
        Point2D p2 = this.baseLine.getP2();
        this.startBlock.setOperatorBlock(p1, (double)this.getLineWidth());
        this.endBlock.setOperatorBlock(p2, (double)this.getLineWidth());
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        if(!this.isActive()) {
            return;
        }
        // Clearing drag tracking makes the first drag event after this press give a zero y offset.
        this.dragPoint = null;
        this.lastDragPoint = null;
        Point mousePoint = e.getPoint();
        Point newPoint = new Point();
        // Raw press point and the bar index under it are kept in inherited fields; mouseReleased
        // clears both.
        this.lastPoint = mousePoint;
        Point panelOffset = this.canvas.getPanel().getOffset();
        Point titlePoint = this.canvas.getOffset();
        this.lastOffset = ChartGeometry.indexAt(this.lastPoint.x - panelOffset.x - titlePoint.x, this.canvas, true);
        // Mouse y is turned into chart y by subtracting the panel and canvas offsets.
        newPoint.y = mousePoint.y - panelOffset.y - titlePoint.y;
        int k;
        if(e.getButton() == MouseEvent.BUTTON1) {
            // The first click puts both endpoints on the same snapped point; mouseMoved then
            // stretches the second.
            if(this.order == 1) {
                this.order = 2;
                k = ChartGeometry.indexAt(mousePoint.x - panelOffset.x - titlePoint.x, this.canvas, true);
                newPoint.x = ChartGeometry.indexToX(k, this.canvas);
                this.baseLine.setLine(newPoint, newPoint);
                return;
            }

            // The second click fixes the second endpoint and measures. The component goes 40
            // pixels above that endpoint, midway in x, or 40 below if above would be off the top:
            // an endpoint at y 25 gives -15, so 65 is used.
            if(this.order == 2) {
                this.order = 4;
                Point2D p1 = this.baseLine.getP1();
                Point newPoint1 = new Point();
                k = ChartGeometry.indexAt(mousePoint.x - panelOffset.x - titlePoint.x, this.canvas, true);
                newPoint1.x = ChartGeometry.indexToX(k, this.canvas);
                newPoint1.y = mousePoint.y - panelOffset.y - titlePoint.y;
                this.baseLine.setLine(p1, newPoint1);
                this.updateMeasure(this.baseLine);
                int offsetY = (int)(this.baseLine.getP2().getY() - 40.0D);
                if(offsetY < 0) {
                    offsetY = (int)(this.baseLine.getP2().getY() + 40.0D);
                }

                this.component.initPosition(new Point((int)(this.baseLine.getP1().getX() + this.baseLine.getP2().getX()) / 2, offsetY));
                return;
            }

            // Hit priority is component, start handle, end handle, then the line; the first match
            // decides what mouseDragged moves.
            if(this.order == 4) {
                this.setSelected(true);
                mousePoint.x -= titlePoint.x + panelOffset.x;
                mousePoint.y -= titlePoint.y + panelOffset.y;
                boolean handleHit = this.baseLine.contains(mousePoint);
                boolean startBlockHit = this.startBlock.contains(mousePoint);
                boolean endBlockHit = this.endBlock.contains(mousePoint);
                boolean componentHit = this.component.contains(mousePoint);
                if(componentHit) {
                    this.dragComponent = true;
                    return;
                }

                if(startBlockHit) {
                    this.operator = this.startBlock;
                    return;
                }

                if(endBlockHit) {
                    this.operator = this.endBlock;
                    return;
                }

                if(handleHit) {
                    this.line = this.baseLine;
                    return;
                }
            }
        } else if(this.order == 4) {
            this.setSelected(true);
        }

    }

    // Recomputes the bar/price span label and the positions and sizes of the three golden-ratio arcs.
    private void updateMeasure(BasicAnalyzeLine line)
    {
        AxisRange range = this.canvas.getAxisRange();
        ChartDataTypeParam param = this.canvas.getDataTypeParam();
        // Returns before changing anything when the smaller bar index is negative, so the previous
        // label and arcs stay.
        int pointIndex1 = ChartGeometry.indexAt((int)line.x1, this.canvas, true);
        int pointIndex2 = ChartGeometry.indexAt((int)line.x2, this.canvas, true);
        int maxIndex = Math.max(pointIndex1, pointIndex2);
        int minIndex;
        if((minIndex = Math.min(pointIndex1, pointIndex2)) < 0) {
            return;
        }

        // Indexes 12 and 30 give 18 bars.
        this.pixelSpanX = maxIndex - minIndex;
        this.horizontalText = FormatUtil.format(this.pixelSpanX, 0);
        int digits = param.getInstrument().getDigit();
        // Pixel y is converted to price; bottomScale is the second endpoint's price.
        double bottomScale = ChartGeometry.pixelToScale((int)line.y2, range.getMaxValue(), range.getMinValue(), 0, this.canvas.getChartSize().height);
        double topScale = ChartGeometry.pixelToScale((int)line.y1, range.getMaxValue(), range.getMinValue(), 0, this.canvas.getChartSize().height);
        this.spanX = (double)this.pixelSpanX;
        // With 4 digits and prices 1.2500 and 1.2350 the span is 0.015 * 10^4 = 150, so labelText
        // becomes "18/150".
        this.spanY = Math.abs(topScale - bottomScale) * Math.pow(10.0D, (double)digits);
        this.verticalText = FormatUtil.format(this.spanY, 0);
        this.labelText = this.horizontalText + "/" + this.verticalText;
        float hypotenuse;
        // hypotenuse = sqrt((spanY/ratio)^2 + spanX^2): with 150, ratio 1.5 and 18 bars it is
        // sqrt(100^2 + 18^2), about 101.6, so verticalSpan is about 152.4.
        hypotenuse = (float)Math.sqrt(this.spanY * this.spanY / (double)(this.ratio * this.ratio) + this.spanX * this.spanX);
        float verticalSpan = this.ratio * hypotenuse;
        // Arc corners lie right of the second endpoint by hypotenuse times the level, counted in
        // bars: the mid corner is at index 30 + 50.8.
        this.topArcPoint.x = ChartGeometry.valueToX((double)pointIndex2 + (double)hypotenuse * 0.618D, this.canvas);
        this.midArcPoint.x = ChartGeometry.valueToX((double)pointIndex2 + (double)hypotenuse * 0.5D, this.canvas);
        this.lowArcPoint.x = ChartGeometry.valueToX((double)pointIndex2 + (double)hypotenuse * 0.382D, this.canvas);
        // Corner prices are the second price plus verticalSpan times the level, scaled back by
        // 10^-digits: 1.2350 + 152.4 * 0.0001 * 0.5 is about 1.2426.
        this.topArcPoint.y = ChartGeometry.scaleToPixel((float)(bottomScale + (double)verticalSpan * Math.pow(10.0D, (double)(-digits)) * 0.618D), range.getMaxValue(), range.getMinValue(), 0, this.canvas.getChartSize().height);
        this.midArcPoint.y = ChartGeometry.scaleToPixel((float)(bottomScale + (double)verticalSpan * Math.pow(10.0D, (double)(-digits)) * 0.5D), range.getMaxValue(), range.getMinValue(), 0, this.canvas.getChartSize().height);
        this.lowArcPoint.y = ChartGeometry.scaleToPixel((float)(bottomScale + (double)verticalSpan * Math.pow(10.0D, (double)(-digits)) * 0.382D), range.getMaxValue(), range.getMinValue(), 0, this.canvas.getChartSize().height);
        // Because the mid arc box is mid corner plus 2*(x2 - corner), the 0.5 arc is centred on
        // the second endpoint.
        this.arcWidth = (int)(2.0F * (line.x2 - this.midArcPoint.x));
        this.arcHeight = (int)(2.0F * (line.y2 - this.midArcPoint.y));
    }

    @Override
    public final void onCanvasChanged()
    {
        // Only size changes trigger the re-layout in updateLayout.
        if(this.canvas.isSizeChanged()) {
            this.needsRedraw = true;
        }

    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        // Clears all press and drag state, refreshes stored locations and hides the drag labels.
        this.dragPoint = null;
        this.lastDragPoint = null;
        this.component.mouseReleased(e);
        this.refresh();
        this.operator = null;
        this.line = null;
        this.dragComponent = false;
        this.lastPoint = null;
        this.lastOffset = 0;
        this.showStartLabel = false;
        this.showEndLabel = false;
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        if(this.isActive() && this.order == 4) {
            Point p = e.getPoint();
            Point panel = this.canvas.getPanel().getOffset();
            Point origin = this.canvas.getOffset();
            this.dragPoint = new Point();
            this.dragPoint.x = p.x - origin.x - panel.x;
            this.dragPoint.y = p.y - origin.y - panel.y;
            // On the first drag event the previous point equals the current one, so yOffset starts
            // at 0.
            if(this.lastDragPoint == null) {
                this.lastDragPoint = this.dragPoint;
            }

            int yOffset = this.dragPoint.y - this.lastDragPoint.y;
            if(this.isEditable() && this.order == 4) {
                if(this.operator != null) {
                    // Dragging a handle snaps its x to a bar while y follows the mouse, and shows
                    // the label at that end.
                    if(this.operator.equals(this.startBlock)) {
                        this.showStartLabel = true;
                        Point2D p2 = this.baseLine.getP2();
                        int k;
                        k = ChartGeometry.indexAt(this.dragPoint.x, this.canvas, true);
                        this.dragPoint.x = ChartGeometry.indexToX(k, this.canvas);
                        this.baseLine.setLine(this.dragPoint, p2);
                        this.updateMeasure(this.baseLine);
                    } else if(this.operator.equals(this.endBlock)) {
                        this.showEndLabel = true;
                        Point2D p1 = this.baseLine.getP1();
                        int k;
                        k = ChartGeometry.indexAt(this.dragPoint.x, this.canvas, true);
                        this.dragPoint.x = ChartGeometry.indexToX(k, this.canvas);
                        this.baseLine.setLine(p1, this.dragPoint);
                        this.updateMeasure(this.baseLine);
                    }
                } else if(this.line != null) {
                    // Whole-line moves go through the inherited shiftLine with the y delta and the
                    // raw point; the component is dragged with it.
                    this.shiftLine(this.baseLine, yOffset, p);
                    this.updateMeasure(this.baseLine);
                    this.component.mouseDragged(e);
                } else if(this.dragComponent) {
                    this.component.mouseDragged(e);
                }
            }

            // Stored so the next event's yOffset is the movement since this one.
            this.lastDragPoint = this.dragPoint;
        }

    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        if(!this.isActive()) {
            return;
        }
        int k;
        // While order is 2 the second endpoint follows the pointer, snapped to a bar, and
        // measurements update live.
        if(this.order == 2) {
            Point newPoint = new Point();
            Point mousePoint = e.getPoint();
            Point panelOffset = this.canvas.getPanel().getOffset();
            Point titlePoint = this.canvas.getOffset();
            newPoint.y = mousePoint.y - titlePoint.y - panelOffset.y;
            k = ChartGeometry.indexAt(mousePoint.x - panelOffset.x - titlePoint.x, this.canvas, true);
            newPoint.x = ChartGeometry.indexToX(k, this.canvas);
            Point2D p1 = this.baseLine.getP1();
            this.baseLine.setLine(p1, newPoint);
            this.updateMeasure(this.baseLine);
        }

    }

    @Override
    public void keyReleased(KeyEvent e)
    {
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
    }

    @Override
    public final boolean hitTest(Point p)
    {
        // While the second endpoint is being placed every point reports a hit.
        if(this.order == 2) {
            return true;
        } else {
            boolean handleHit = this.baseLine.contains(p);
            boolean componentHit = this.component.contains(p);
            boolean startBlockHit = this.startBlock.contains(p);
            boolean endBlockHit = this.endBlock.contains(p);
            // Otherwise true if the line, component or either handle contains p.
            return !handleHit && !componentHit && !startBlockHit && !endBlockHit?false:true;
        }
    }

    @Override
    public final String getName()
    {
        return "GoldenArchLine";
    }

    @Override
    public void changeLookAndFeel(String lookAndFeelName)
    {
    }

    @Override
    public void updateClientColor()
    {
    }

    @Override
    public final float getScale()
    {
        return this.ratio;
    }

    @Override
    public final void setScale(float scale)
    {
        // needsRedraw lets the next updateLayout re-measure the arcs with the new ratio.
        this.ratio = scale;
        this.needsRedraw = true;
    }

    @Override
    public final String getTypeName()
    {
        return WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_PropName);
    }

}
