/*
 * Shows the cross line's price as a boxed text label beside a right-side ordinate of a
 * CanvasLayout. Mouse movement or a press turns the pointer's y into a price and marks the label
 * dirty. refresh maps the price back to a y pixel and formats the text, either as a plain number
 * or, for a time-share ordinate, as a percentage away from the previous close. draw paints a tick,
 * a background box, a border and the text in coordinates relative to the anchor point, whose x
 * onTick sets to 7.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.FormatUtil;
import allone.wrtc.frame.tools.NumberFormatter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import unnamed.HistoryListener;

/**
 * 十字线的Y标签, 与其他Label外观类似.
 *
 */
public final class CrossLineLabel
        extends ActiveComponent
        implements MouseListener, MouseMotionListener {

    private static int labelOffset = 2;
    private HistoryListener listener = null;
    /**
     * Gates setPrice: an external price is accepted only while this is true.
     */
    private boolean enabled = false;
    /**
     * Value under the pointer or set from outside; refresh derives both y and text from it.
     */
    private float price;
    private String text = "";
    /**
     * Set by mouse input, setPrice and enabled ticks; cleared by refresh.
     */
    private boolean dirty = true;
    protected CanvasLayout canvas;
    private CrossLineProperty property = new CrossLineProperty();

    public CrossLineLabel(CanvasLayout c) {
        this.canvas = c;
        // Starts hidden; mouse input over an active canvas turns the flag on.
        active = false;//default deactive
    }

    @Override
    public final void draw(Graphics g) {
        if (!isActive()) return;
        // Painted only when the anchor lies inside the canvas bounds, so a price whose y falls off
        // the canvas shows nothing.
        Rectangle r = new Rectangle(canvas.getCanvasSize());
        if (r.contains(position)) {
            drawTick(g);
            fillBackground(g);
            drawBorder(g);
            drawText(g);
        }
    }

    @Override
    public final void refresh() {
        if (!dirty) return;
        AxisRange r = canvas.getData();
        Dimension d = canvas.getCanvasSize();
        // Uses canvas.getData() for the range, the same range the mouse handlers invert, so y
        // lands back on the pointer's row.
        position.y = ChartGeometry.scaleToPixel(price, r.getMin(), r.getMax(), 0, d.height);

        OrdinateType type = canvas.getOrdinateType();
        switch (type) {
            case Right_TimeShare:
                ChartDataTypeParam param = canvas.getOwner().getDataParam();
                OrigDataCaptain captain = OrigDataCaptain.getInstance();
                double yclose = captain.getYclosePrice(param.getInstrument().getInstrument());
                // The percentage is the absolute distance from the previous close, e.g. price 10.5
                // against yclose 10 gives 0.05, passed to formatPercent with 2; a yclose of 0
                // makes the double ratio infinite or NaN.
                text = FormatUtil.formatPercent(Math.abs((price - yclose) / yclose), 2);
                break;//百分比
            default:
                // Other ordinates show the raw price at the canvas's precision.
                text = NumberFormatter.format(price, canvas.getPrecision());
                break;
        }
        dirty = false;
    }

    public final CrossLineProperty getProperty() {
        return property;
    }

    public final void setProperty(CrossLineProperty p) {
        if (p != null) {
            this.property = p;
        }
    }

    @Override
    public final void onTick() {
        if (canvas.isEnabled()) {
            dirty = true;
        }
        // Whenever dirty, x is reset to 7, so the label re-anchors horizontally on every such
        // tick.
        if (dirty) {
            position.x = 7;
        }
    }

    private void drawLabel(Graphics g) {
        Rectangle r = new Rectangle(canvas.getCanvasSize());
        if (r.contains(position)) {
            drawTick(g);
            fillBackground(g);
            drawBorder(g);
            drawText(g);
        }
    }

    private void drawTick(Graphics g) {
        // The tick runs from 7 pixels left of the anchor to 5 right of it, where the box begins.
        if (canvas.isTickVisible())
            g.drawLine(-7, 0, 5, 0);
    }

    @Override
    protected final void fillBackground(Graphics g) {
        g.setColor(property.getCrossLineLabel_bg());
        int boxW = g.getFontMetrics().stringWidth(this.text);
        int boxH = g.getFontMetrics().getHeight();
        // Box width is the text width and height the font height, centred on y 0; with a height of
        // 14 it spans y -7 to 7.
        g.fillRect(5, 0 - boxH / 2, boxW, boxH);
    }

    private void drawBorder(Graphics g) {
        g.setColor(property.getCrossLineLabelBorderColor());
        int boxW = g.getFontMetrics().stringWidth(this.text);
        int boxH = g.getFontMetrics().getHeight();
        // Same rectangle as the background; drawRect covers one pixel more in width and height
        // than fillRect.
        g.drawRect(5, 0 - boxH / 2, boxW, boxH);
    }

    private void drawText(Graphics g) {
        g.setColor(property.getCrossLineLabel_fg());
        int h = g.getFontMetrics().getHeight();
        // A baseline a quarter of the line height below the anchor roughly centres the text in the
        // box, e.g. height 16 puts it at y 4; x 6 is one pixel inside the box.
        g.drawString(text, 5 + 1, h / 4);
    }

    private void resetX() {
        position.x = 7;
    }

    private void recalculate() {
        // Same recomputation as refresh, without the dirty check or clearing the flag.
        AxisRange r = canvas.getData();
        Dimension d = canvas.getCanvasSize();
        position.y = ChartGeometry.scaleToPixel(price, r.getMin(), r.getMax(), 0, d.height);

        OrdinateType type = canvas.getOrdinateType();
        switch (type) {
            case Right_TimeShare:
                ChartDataTypeParam param = canvas.getOwner().getDataParam();
                OrigDataCaptain captain = OrigDataCaptain.getInstance();
                double yclose = captain.getYclosePrice(param.getInstrument().getInstrument());
                text = FormatUtil.formatPercent(Math.abs((price - yclose) / yclose), 2);
                break;//百分比
            default:
                text = NumberFormatter.format(price, canvas.getPrecision());
                break;
        }
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        if (canvas.isActive()) {
            Point p = e.getPoint();
            AxisRange r = canvas.getData();
            Dimension d = canvas.getCanvasSize();
            // Only this canvas's own offset is subtracted from y before inverting the range used
            // by refresh.
            price = ChartGeometry.pixelToScale(p.y - canvas.getOffset().y, r.getMin(), r.getMax(), 0, d.height);
            dirty = true;
            // The label follows the canvas: shown while the canvas is active, switched off
            // otherwise.
            this.active = true;
        } else {
            this.active = false;
        }
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        if (canvas.isActive()) {
            Point p = e.getPoint();
            AxisRange r = canvas.getData();
            Dimension d = canvas.getCanvasSize();
            price = ChartGeometry.pixelToScale(p.y - canvas.getOffset().y, r.getMin(), r.getMax(), 0, d.height);
            dirty = true;
            this.active = true;
        } else {
            this.active = false;
        }
    }

    /**
     * 可见条件：
     * 一、Y坐标为：Right_Common，Right_TimeShare
     * 二、canvas 已就绪且有数据，
     * 三、canvas 被激活且不在加载中
     */
    @Override
    public final boolean isActive() {
        // The inherited active flag is not read here, so the assignments in the mouse handlers and
        // setPrice do not decide visibility through this method.
        boolean val = false;
        switch (canvas.getOrdinateType()) {
            case Right_Common:
            case Right_TimeShare:
                val = true;
                break;
        }
        val = val && canvas.isReady() &&
                (canvas.getOwner().getItemCount() > 0) &&
                canvas.isActive() && !(canvas.getOwner().isLoading());
        return val;
    }

    @Override
    public final void updateClientColor() {
        if (property == null)
            property = new CrossLineProperty();
        property.setCrossLineColor(WrtcColor.Color_CrossLine);
        property.setCrossLineLabel_bg(WrtcColor.Color_CrossLineLabel_bg);
        property.setCrossLineLabel_fg(WrtcColor.Color_CrossLineLabel_fg);
        property.setCrossLineLabelBorderColor(WrtcColor.Color_CrossLineLabel_Border);
    }

    @Override
    public final void changeLookAndFeel(String laf) {
        updateClientColor();
    }

    private void resetState() {
    }

    private static void resetStatics() {
    }

    public final void setPrice(float price) {
        if (enabled)
            this.price = price;
        // active and dirty are set even when the price is rejected, so the label redraws at its
        // old price.
        this.active = true;
        dirty = true;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final HistoryListener getListener() {
        if (listener == null)
            this.listener = new LabelListener(this);
        return listener;
    }
}
