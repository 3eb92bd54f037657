/*
 * Draws a pair of full-length crosshair lines on a chart canvas and keeps their pixel position in
 * step with a data index and a price. Mouse movement converts the pointer into canvas-local
 * coordinates, derives the index (or, in cycle 317, the data item under that pixel) and the price,
 * notifies registered HistoryListener instances and sets the dirty flag. refresh then recomputes x
 * from the index and bar width, and y from the price and the visible axis range. It also pushes a
 * CrossLineInfo to the owner's crossLineSink. paintCrossLines translates a copy of the graphics to
 * that position before draw, so the coordinates in drawHorizontal and drawVertical are relative to
 * the crossing point.
 */
package allone.wrtc.frame.canvas.component;

import allone.crypto.CryptoResult;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.CrossLineInfo;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.DateFormats;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.event.EventListenerList;

import unnamed.HistoryListener;

/**
 * 十字线位置、边框、颜色、移动
 *
 */
public final class CrossLine extends CanvasComponent  {
    /**
     * Chart canvas that supplies view state, bar width, axis range, size and offsets;
     * CrossLineListener reads this field directly, which is why it is not private.
     */
    protected allone.wrtc.frame.canvas.ChartCanvas canvas;
    /**
     * Bar index the vertical line sits on; refresh and setPosition turn it into x with the same
     * formula.
     */
    private int dataIndex;
    /**
     * Value shown by the horizontal line, mapped to y against the canvas's visible range.
     */
    private float price;
    private boolean horizontalVisible = true;
    private boolean verticalVisible = true;
    /**
     * Set by any change of index or price and by each enabled tick; refresh does nothing while it
     * is false and clears it after publishing.
     */
    private boolean dirty = true;
    private CrossLineProperty property = new CrossLineProperty();
    private HistoryListener listener = null;
    /**
     * While false, setPosition moves only the vertical line and keeps the current price.
     */
    private boolean priceLocked = false;
    /**
     * Holds the listeners added through addListener; both fire methods read from it.
     */
    private EventListenerList listenerList = new EventListenerList();

    public CrossLine(allone.wrtc.frame.canvas.ChartCanvas canvas) {
        this.canvas = canvas;
        // The line stays hidden until setActive(true), because isActive also requires the
        // inherited flag.
        active = false;//default deactive
    }

    @Override
    public final void draw(Graphics g) {
        if (!isActive()) return;
        // Both lines share the property color; each helper checks its own visibility flag.
        g.setColor(property.getCrossLineColor());
        drawHorizontal(g);
        drawVertical(g);
    }

    @Override
    public final void refresh() {
        if (!dirty) return;
        // 周期 317 按像素取数据, 不按索引定位
        if (canvas.getChartParam().getCycle() == 317) {
            verticalVisible = true;
        } else {
            // Index-based placement: an index outside the visible start..end range hides the
            // vertical line and leaves position.x unchanged.
            DataUnitsRange lr = canvas.getViewState();
            int x = lr.getBaseX();
            int baseIndex = lr.getBaseIndex();
            int endIndex = lr.getVisibleEnd();
            int startIndex = lr.getVisibleStart();
            int n = canvas.getOwner().getBarWidth();
            if (dataIndex < startIndex || dataIndex > endIndex) {
                verticalVisible = false;
            } else {
                // Each index above baseIndex moves one bar width left of baseX, then half a bar
                // and one pixel more centre the line on the bar; e.g. baseX 500, baseIndex 10,
                // dataIndex 13 and bar width 6 give 500 - 18 - 3 - 1 = 478.
                position.x = x - (dataIndex - baseIndex) * n - (n / 2) - 1;
                verticalVisible = true;
            }
        }
        // The y mapping needs the canvas's range and size, so before initialization the horizontal
        // line is hidden and position.y is kept.
        if (canvas.getInitialized()) {
            AxisRange r = canvas.getVisibleRange();
            Dimension d = canvas.getCanvasSize();
            position.y = ChartGeometry.scaleToPixel(price, r.getMin(), r.getMax(), 0, d.height);
            horizontalVisible = true;
        } else {
            horizontalVisible = false;
        }

        CrossLineInfo info = new CrossLineInfo();

        // In cycle 317 the published info carries the formatted time of the data item under
        // position.x instead of an index; when no item is found there, the time is left unset.
        if (canvas.getChartParam().getCycle() == 317) {
            ChartDataTypeParam ctp = canvas.getChartParam();
            CryptoResult r = ChartGeometry.getDataAt(position.x, ((ChartCanvas) canvas));
            if (r != null) {
                info.setTime(DateFormats.formatDate(new Date(r.getResult().getHistory().getDataTime()), ctp.getCycle()));
            }
        } else {
            info.setIndex(dataIndex);
        }

        // The info gets the current position but only the vertical visibility; one is queued on
        // the owner each time refresh actually runs.
        info.setPosition(position);
        info.setVisible(verticalVisible);
        canvas.getOwner().crossLineSink.add(info);
        dirty = false;
    }

    public final void addListener(HistoryListener listener) {
        // Registration is delegated to GuidesData with this component's own list, so
        // fireIndexChanged and fireHistoryChanged see the listener.
        GuidesData.addListener(listener, HistoryListener.class, listenerList);
    }

    public final void removeListener(HistoryListener listener) {
        GuidesData.removeListener(listener, HistoryListener.class, listenerList);
    }

    public final void fireIndexChanged(int index) {
        HistoryListener[] listeners = listenerList.getListeners(HistoryListener.class);
        // A listener that throws is printed and skipped, so the remaining listeners are still
        // called.
        for (HistoryListener listener : listeners) {
            try {
                listener.indexChanged(index);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void fireHistoryChanged(HistoryData info) {
        HistoryListener[] listeners = listenerList.getListeners(HistoryListener.class);
        for (HistoryListener listener : listeners) {
            try {
                listener.historyChanged(info);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final boolean isActive() {
        // Hidden while the owner is loading, even when the inherited active flag is set.
        if (super.isActive() && !(canvas.getOwner().isLoading())) {
            return true;
        } else {
            return false;
        }
    }

    public final void setPosition(int index, float price) {
        // In cycle 317 the call is ignored entirely, since x there comes from a pixel lookup
        // rather than an index.
        if (canvas.getChartParam().getCycle() != 317) {
            DataUnitsRange lr = canvas.getViewState();
            int x = lr.getBaseX();
            int baseIndex = lr.getBaseIndex();

            int n = canvas.getOwner().getBarWidth();
            // setIndex marks dirty only on a change, but dirty is forced true below anyway so a
            // new price or the forced visibility is republished.
            setIndex(index);
            position.x = x - (dataIndex - baseIndex) * n - (n / 2) - 1;
            // Visibility is set without checking the visible range; the next refresh recomputes
            // it.
            verticalVisible = true;
            if (priceLocked) this.price = price;
            horizontalVisible = true;
            dirty = true;
        }
    }

    private void applyPosition(int index, float price) {
        // Same placement as setPosition, without the cycle check.
        DataUnitsRange lr = canvas.getViewState();
        int x = lr.getBaseX();
        int baseIndex = lr.getBaseIndex();
        int n = canvas.getOwner().getBarWidth();
        setIndex(index);
        position.x = x - (dataIndex - baseIndex) * n - (n / 2) - 1;
        verticalVisible = true;
        if (priceLocked) this.price = price;
        horizontalVisible = true;
        dirty = true;
    }

    private static void resetDefaults() {
    }

    public final void paintCrossLines(Graphics g) {
        // Works on a copy so the translation and color change do not leak into the caller's
        // Graphics; the finally block disposes it even if drawing throws.
        Graphics g2 = g.create();
        try {
            g2.translate(position.x, position.y);
            draw(g2);
        } finally {
            g2.dispose();
        }
    }

    public final void setPriceLocked(boolean locked) {
        priceLocked = locked;
    }

    private void drawHorizontal(Graphics g) {
        if (canDrawHorizontal()) {
            Dimension d = canvas.getCanvasSize();
            // With the origin at the crossing point, running from -position.x to width -
            // position.x spans the full canvas width at y 0.
            g.drawLine(0 - position.x, 0, d.width - position.x, 0);
        }
    }

    private boolean canDrawHorizontal() {
        // Also requires an initialized canvas, the same condition under which refresh computes
        // position.y.
        return horizontalVisible && canvas != null && canvas.getInitialized();
    }

    private void drawVertical(Graphics g) {
        if (verticalVisible) {
            Dimension d = canvas.getCanvasSize();
            // The same offset vertically: from -position.y to height - position.y covers the full
            // canvas height.
            g.drawLine(0, 0 - position.y, 0, d.height - position.y);
        }
    }

    private void updateState() {
        // Performs the same recomputation and publishing as refresh.
        if (!dirty) return;
        if (canvas.getChartParam().getCycle() == 317) {
            verticalVisible = true;
        } else {
            DataUnitsRange lr = canvas.getViewState();
            int x = lr.getBaseX();
            int baseIndex = lr.getBaseIndex();
            int endIndex = lr.getVisibleEnd();
            int startIndex = lr.getVisibleStart();
            int n = canvas.getOwner().getBarWidth();
            if (dataIndex < startIndex || dataIndex > endIndex) {
                verticalVisible = false;
            } else {
                position.x = x - (dataIndex - baseIndex) * n - (n / 2) - 1;
                verticalVisible = true;
            }
        }
        if (canvas.getInitialized()) {
            AxisRange r = canvas.getVisibleRange();
            Dimension d = canvas.getCanvasSize();
            position.y = ChartGeometry.scaleToPixel(price, r.getMin(), r.getMax(), 0, d.height);
            horizontalVisible = true;
        } else {
            horizontalVisible = false;
        }

        CrossLineInfo info = new CrossLineInfo();

        if (canvas.getChartParam().getCycle() == 317) {
            ChartDataTypeParam ctp = canvas.getChartParam();
            CryptoResult r = ChartGeometry.getDataAt(position.x, ((ChartCanvas) canvas));
            info.setTime(DateFormats.formatDate(new Date(r.getResult().getHistory().getDataTime()), ctp.getCycle()));
        } else {
            info.setIndex(dataIndex);
        }

        info.setPosition(position);
        info.setVisible(verticalVisible);
        canvas.getOwner().crossLineSink.add(info);
        dirty = false;
    }

    public final void setActive(boolean value) {
        active = value;
    }

    private void syncX() {
        // Recomputes only the vertical line, as in the first half of refresh.
        if (canvas.getChartParam().getCycle() == 317) {
            verticalVisible = true;
        } else {
            DataUnitsRange lr = canvas.getViewState();
            int x = lr.getBaseX();
            int baseIndex = lr.getBaseIndex();
            int endIndex = lr.getVisibleEnd();
            int startIndex = lr.getVisibleStart();
            int n = canvas.getOwner().getBarWidth();
            if (dataIndex < startIndex || dataIndex > endIndex) {
                verticalVisible = false;
            } else {
                position.x = x - (dataIndex - baseIndex) * n - (n / 2) - 1;
                verticalVisible = true;
            }
        }
    }

    private void syncXFromField() {
        // Same as the index branch of syncX, without the cycle check.
        DataUnitsRange lr = canvas.getViewState();
        int x = lr.getBaseX();
        int baseIndex = lr.getBaseIndex();
        int endIndex = lr.getVisibleEnd();
        int startIndex = lr.getVisibleStart();
        int n = canvas.getOwner().getBarWidth();
        if (dataIndex < startIndex || dataIndex > endIndex) {
            verticalVisible = false;
        } else {
            position.x = x - (dataIndex - baseIndex) * n - (n / 2) - 1;
            verticalVisible = true;
        }
    }

    private void showVertical() {
        verticalVisible = true;
    }

    private void syncY() {
        // Recomputes only y and horizontal visibility from the price.
        if (canvas.getInitialized()) {
            AxisRange r = canvas.getVisibleRange();
            Dimension d = canvas.getCanvasSize();
            position.y = ChartGeometry.scaleToPixel(price, r.getMin(), r.getMax(), 0, d.height);
            horizontalVisible = true;
        } else {
            horizontalVisible = false;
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
    public final void mouseDragged(MouseEvent e) {
        if (!isActive()) return;
        // Updates index and price from the pointer but neither sets dirty nor notifies listeners,
        // and maps the price against canvas.getData().
        Point p = e.getPoint();
        Point self = canvas.getOffset();
        Point owner = canvas.getOwner().getOffset();
        // Subtracting the owner's and this canvas's offsets turns the event point into
        // canvas-local pixels.
        dataIndex = ChartGeometry.pixelToScale(p.x - owner.x - self.x, canvas, false);
        AxisRange r = canvas.getData();
        Dimension d = canvas.getCanvasSize();
        price = ChartGeometry.pixelToScale(p.y - owner.y - self.y, r.getMin(), r.getMax(), 0, d.height);
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Unlike mouseMoved, exceptions thrown here propagate to the caller.
        updateFromPoint(e.getPoint());
    }


    @Override
    public final void mouseMoved(MouseEvent e) {
        try {
            // Exceptions from lookup or conversion are printed, so one bad event does not break
            // later mouse handling.
            updateFromPoint(e.getPoint());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateFromPoint(Point p) {
        // y is taken straight from the pointer in both branches; only the source of x differs.
        if (canvas.getChartParam().getCycle() == 317) {
            Point self = canvas.getOffset();
            Point owner = canvas.getOwner().getOffset();
            position.y = p.y - owner.y - self.y;
            // Cycle 317: the data item under the pointer supplies both the history sent to
            // listeners and the snapped x; with no item, x keeps its old value and no event fires.
            CryptoResult r = ChartGeometry.getDataAt(p.x - owner.x - self.x, ((ChartCanvas) canvas));
            if (r != null) {
                fireHistoryChanged(r.getResult().getHistory());
                position.x = r.getResult().x;
            }
            AxisRange axis = canvas.getVisibleRange();
            Dimension d = canvas.getCanvasSize();
            // Price is the inverse of the mapping in refresh, so the next refresh puts y back on
            // the pointer's row.
            price = ChartGeometry.pixelToScale(position.y, axis.getMin(), axis.getMax(), 0, d.height);

            dirty = true;
        } else {
            Point self = canvas.getOffset();
            Point owner = canvas.getOwner().getOffset();
            position.y = p.y - owner.y - self.y;
            // Other cycles: x becomes an index, and position.x is rebuilt from it at the next
            // refresh.
            dataIndex = ChartGeometry.pixelToScale(p.x - owner.x - self.x, canvas, false);

            fireIndexChanged(dataIndex);

            AxisRange r = canvas.getVisibleRange();
            Dimension d = canvas.getCanvasSize();
            price = ChartGeometry.pixelToScale(position.y, r.getMin(), r.getMax(), 0, d.height);
            dirty = true;
        }
    }


    /**
     * 根据坐标算出位置
     */
    private void moveToPoint(Point p) {
        // Same steps as the non-317 branch of updateFromPoint.
        Point self = canvas.getOffset();
        Point owner = canvas.getOwner().getOffset();
        position.y = p.y - owner.y - self.y;
        dataIndex = ChartGeometry.pixelToScale(p.x - owner.x - self.x, canvas, false);
        fireIndexChanged(dataIndex);
        AxisRange r = canvas.getVisibleRange();
        Dimension d = canvas.getCanvasSize();
        price = ChartGeometry.pixelToScale(position.y, r.getMin(), r.getMax(), 0, d.height);
        dirty = true;
    }

    private void moveToPointNotify(Point p) {
        // Same steps as the cycle-317 branch of updateFromPoint, without the cycle check.
        Point self = canvas.getOffset();
        Point owner = canvas.getOwner().getOffset();
        position.y = p.y - owner.y - self.y;

        CryptoResult r = ChartGeometry.getDataAt(p.x - owner.x - self.x, ((ChartCanvas) canvas));
        if (r != null) {
            fireHistoryChanged(r.getResult().getHistory());
            position.x = r.getResult().x;
        }
        AxisRange axis = canvas.getVisibleRange();
        Dimension d = canvas.getCanvasSize();
        price = ChartGeometry.pixelToScale(position.y, axis.getMin(), axis.getMax(), 0, d.height);
        dirty = true;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (!isActive()) return;
    }

    public final int getIndex() {
        return dataIndex;
    }

    public final void setIndex(int index) {
        // An unchanged index leaves dirty alone, so repeated calls do not force a refresh.
        if (dataIndex != index) {
            dataIndex = index;
            dirty = true;
        }
    }

    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }

    @Override
    public final void onTick() {
        // Each tick while the canvas is enabled forces the next refresh to recompute and
        // republish, picking up scrolling or range changes.
        if (canvas.isEnabled()) {
            dirty = true;
        }
    }

    public final CrossLineProperty getProperty() {
        return property;
    }

    public final void setProperty(CrossLineProperty p) {
        // A null property is ignored and the current colors are kept.
        if (p == null) return;
        this.property = p;
    }

    @Override
    public final void updateClientColor() {
        // Recreates the property if it is missing, then resets only the line color from the shared
        // palette.
        if (property == null)
            property = new CrossLineProperty();
        property.setCrossLineColor(WrtcColor.Color_CrossLine);
    }

    private static void clearCache() {
    }

    @Override
    public final void changeLookAndFeel(String laf) {
        updateClientColor();
    }

    private void releaseResources() {
    }

    public final HistoryListener getListener() {
        // Created once and cached; CrossLineListener moves this line to the close price of any
        // index it is told about.
        if (listener == null)
            this.listener = new CrossLineListener(this);
        return listener;
    }
}
