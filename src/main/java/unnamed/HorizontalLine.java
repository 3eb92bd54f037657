/*
 * Draws a horizontal line that spans the whole canvas width, with handles at both ends, a value
 * label at the left end and an attached component. A left click at order 1 places it at the
 * clicked y and sets order 4. After that, dragging a handle or the line moves the whole line
 * vertically through moveLineBy, which keeps x at 0 and the chart width. setEndpoints sets
 * movable, and refresh, called on release, then resets the handles through defaultMode, which
 * clears it. updateLayout stretches the line to a new width when needsRedraw is set.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.tools.FormatUtil;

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

public class HorizontalLine extends LineShape
{
    private OperateBlock startBlock = new OperateBlock(this);
    private OperateBlock endBlock = new OperateBlock(this);
    private BasicAnalyzeLine baseLine = new BasicAnalyzeLine(this);
    /**
     * Previous and current drag points; y is the raw event y, which works because only differences
     * between events are used.
     */
    private Point previousDragPoint;
    private Point dragPoint;

    private void defaultMode()
    {
        // Handles are placed at the endpoints with width 1 and movable is cleared, so refresh
        // repeats this only after another edit.
        this.baseLine.calcOrigLocation();
        this.startBlock.setOperatorBlock(this.baseLine.getP1(), 1.0D);
        this.endBlock.setOperatorBlock(this.baseLine.getP2(), 1.0D);
        this.movable = false;
    }

    @Override
    public final boolean isActive()
    {
        // Active only with a canvas, the active flag set and the chart visible.
        return this.canvas == null?false:(!this.active?false:(this.canvas.isChartVisible()?true:false));
    }

    @Override
    public final boolean hitTest(Point p)
    {
        boolean handleHit = this.baseLine.contains(p);
        boolean hitS = this.startBlock.contains(p);
        boolean hitE = this.endBlock.contains(p);
        boolean hitC = this.component.contains(p);
        // A point hits the shape if the line, either handle or the component contains it.
        return !handleHit && !hitS && !hitE && !hitC?false:true;
    }

    @Override
    protected final BasicAnalyzeLine getShapeType()
    {
        return this.baseLine;
    }

    @Override
    public final void refresh()
    {
        // Runs defaultMode only after setEndpoints has changed the line since the last reset.
        if(this.order == 4 && this.movable) {
            this.defaultMode();
        }

        this.component.calcOrigLocation();
    }

    private void setEndpoints(Point2D startPoint, Point2D endPoint)
    {
        this.baseLine.setLine(startPoint, endPoint);
        this.startBlock.setOperatorBlock(startPoint, 1.0D);
        this.endBlock.setOperatorBlock(endPoint, 1.0D);
        this.movable = true;
    }

    @Override
    public final Icon getIcon()
    {
        return null;
    }

    @Override
    public final void updateLayout()
    {
        if(this.needsRedraw && this.order == 4) {
            Dimension size = this.canvas.getChartSize();
            Rectangle rect = this.component.getBounds();
            // Vertical distance from the line to the component's top, saved before calcAwtLocation
            // so it can be kept.
            int lastPositionY = (int)this.baseLine.getP1().getY() - (int)rect.getY();
            this.baseLine.calcAwtLocation();
            Point2D p1 = this.baseLine.getP1();
            Point2D p2 = this.baseLine.getP2();
            // The line always spans the full canvas width.
            p1.setLocation(0.0D, p1.getY());
            p2.setLocation((double)size.width, p2.getY());
            this.baseLine.setNewLine(p1, p2);
            this.startBlock.setOperatorBlock(p1, 1.0D);
            this.endBlock.setOperatorBlock(p2, 1.0D);
            // If keeping that distance puts the component off the canvas, it goes the same
            // distance on the other side. A line at 100 with the component at 60 gives 40; with
            // the line moved to 20, -20 is off the top, so 60 is used.
            rect.y = (int)p1.getY() - lastPositionY;
            if(rect.y < 0) {
                rect.y = (int)p1.getY() + lastPositionY;
            } else if(rect.y > size.height) {
                rect.y = (int)p1.getY() + lastPositionY;
            }

            this.component.setRect(rect);
            this.component.calcLinkPostion();
            this.needsRedraw = false;
            this.movable = false;
        }

    }

    @Override
    public final void paint(Graphics g)
    {
        if(this.isActive()) {
            Graphics2D g2 = (Graphics2D)g.create();

            try {
                g2.setColor(this.getLineColor());
                g2.setStroke(new BasicStroke(this.getLineWidth()));
                g2.draw(this.baseLine);
                if(this.isEditable()) {
                    g2.draw(this.startBlock);
                    g2.draw(this.endBlock);
                }

                this.component.drawShape(g2);
                // The left-end label formats getPoint1's y with the instrument's digit count, 5
                // pixels right of the line start.
                int digits = this.canvas.getDataTypeParam().getInstrument().getDigit();
                g2.drawString(FormatUtil.format(this.baseLine.getPoint1().y, digits), (int)this.baseLine.getP1().getX() + 5, (int)this.baseLine.getP1().getY());
            } finally {
                g2.dispose();
            }

        }
    }

    @Override
    public final void onCanvasChanged()
    {
        if(this.canvas.isSizeChanged()) {
            this.needsRedraw = true;
        }

    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        if(!this.isActive()) {
            return;
        }
        this.dragPoint = null;
        this.previousDragPoint = null;
        Point mousePoint = e.getPoint();
        Point panelOffset = this.canvas.getPanel().getOffset();
        Point origin = this.canvas.getOffset();
        Dimension canvasSize = this.canvas.getChartSize();
        if(e.getButton() == MouseEvent.BUTTON1) {
            if(this.order == 1) {
                // Only y is converted to chart coordinates; x is ignored because the line always
                // runs from 0 to the chart width.
                mousePoint.y -= origin.y + panelOffset.y;
                Point startPoint = new Point();
                Point endPoint = new Point();
                startPoint.x = 0;
                startPoint.y = (int)mousePoint.getY();
                endPoint.x = canvasSize.width;
                endPoint.y = (int)mousePoint.getY();
                this.setEndpoints(startPoint, endPoint);
                this.order = 4;
                // The component goes 40 pixels above the line, or 40 below when that would be
                // negative, midway across.
                int offsetY = (int)(this.baseLine.getP2().getY() - 40.0D);
                if(offsetY < 0) {
                    offsetY = (int)(this.baseLine.getP2().getY() + 40.0D);
                }

                this.component.initPosition(new Point((int)(this.baseLine.getP1().getX() + this.baseLine.getP2().getX()) / 2, offsetY));
                // Called right after setEndpoints so movable is cleared and the next refresh skips
                // the reset.
                this.defaultMode();
                return;
            }

            // Hit priority is component, start handle, end handle, then the line; the choice
            // decides what mouseDragged moves.
            if(this.order == 4) {
                this.setSelected(true);
                mousePoint.x -= origin.x + panelOffset.x;
                mousePoint.y -= origin.y + panelOffset.y;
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

    @Override
    public void mouseReleased(MouseEvent e)
    {
        this.dragPoint = null;
        this.previousDragPoint = null;
        this.component.mouseReleased(e);
        this.refresh();
        this.operator = null;
        this.line = null;
        this.dragComponent = false;
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        if(this.isActive() && this.order == 4) {
            Point p = e.getPoint();
            Point panel = this.canvas.getPanel().getOffset();
            Point origin = this.canvas.getOffset();
            Dimension canvasSize = this.canvas.getChartSize();
            this.dragPoint = new Point();
            this.dragPoint.x = p.x - origin.x - panel.x;
            this.dragPoint.y = p.y;
            if(this.previousDragPoint == null) {
                this.previousDragPoint = this.dragPoint;
            }

            int yOffset = this.dragPoint.y - this.previousDragPoint.y;
            if(this.isEditable() && this.order == 4) {
                // Either handle and the line itself all move the whole line by the same y delta;
                // the handles never change its length.
                if(this.operator != null) {
                    if(this.operator.equals(this.startBlock)) {
                        this.moveLineBy(canvasSize, yOffset);
                        this.component.mouseDragged(e);
                    } else if(this.operator.equals(this.endBlock)) {
                        this.moveLineBy(canvasSize, yOffset);
                        this.component.mouseDragged(e);
                    }
                } else if(this.line != null) {
                    this.moveLineBy(canvasSize, yOffset);
                    this.component.mouseDragged(e);
                } else if(this.dragComponent) {
                    this.component.mouseDragged(e);
                }
            }

            // Stored so the next yOffset covers only the movement since this event.
            this.previousDragPoint = this.dragPoint;
        }

    }

    private void moveLineBy(Dimension canvasSize, int yOffset)
    {
        // Rebuilds both endpoints at x 0 and the chart width from their current y plus the delta:
        // y 120 with delta -15 becomes 105.
        Point2D tp1 = this.baseLine.getP1();
        Point p1 = new Point();
        p1.x = 0;
        p1.y = (int)(tp1.getY() + (double)yOffset);
        Point2D tp2 = this.baseLine.getP2();
        Point p2 = new Point();
        p2.x = canvasSize.width;
        p2.y = (int)(tp2.getY() + (double)yOffset);
        this.setEndpoints(p1, p2);
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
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
    public final void markDirty()
    {
    }

    @Override
    public final String getName()
    {
        return "HorizontalLine";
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
        return 0.0F;
    }

    @Override
    public final String getTypeName()
    {
        return null;
    }
}
