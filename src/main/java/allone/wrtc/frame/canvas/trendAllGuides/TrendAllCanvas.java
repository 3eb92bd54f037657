/*
 * Chart canvas that draws trend guides, with a TrendAllGuideComponent doing most of the work. The
 * canvas forwards layout, data refresh and mouse presses and clicks to the component, and takes
 * its axis range from it. It paints in this order: overlay, the component's pen, the base canvas,
 * child components and then the guide markers. setTrends and markAllDirty set the base class's
 * dirty flags so the next update redraws.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.comm.AxisRange;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public final class TrendAllCanvas extends ChartCanvas {

    /**
     * Created with the canvas and linked back to it in the constructor. It is never reassigned.
     */
    private TrendAllGuideComponent guides = new TrendAllGuideComponent();

    public TrendAllCanvas() {
        guides.setCanvas(this);
    }

    @Override
    public final void paintExtras(Graphics graph2d) {
        // Drawing on a copy keeps the clip off the caller's Graphics, and the finally block
        // disposes the copy even if a paint step throws.
        Graphics2D g2d = ((Graphics2D) graph2d.create());
        try {
            // Clipping to the base class's bounds keeps every later paint step inside the canvas
            // area.
            g2d.clip(new Rectangle(bounds));
            super.paintOverlay(g2d);
            // The paint order sets the stacking: the pen is drawn over the overlay and under the
            // canvas content, the child components and the markers.
            if ((guides != null) && (guides.getPen() != null)) {
                guides.getPen().paint(g2d);

            }
            super.paintCanvas(g2d);
            paintComponents(g2d);
            paintMarkers(g2d);
        } finally {
            g2d.dispose();
        }
    }

    /**
     * Returns the guide component, and TrendAllChart.getGuides relies on it.
     */
    public TrendAllGuideComponent hasZoom() {
        return guides;
    }

    /**
     * Returns the guide component's pen, or null when no pen has been set.
     */
    public TrendAllGuidesPen getCurrentRange() {
        if (guides == null) {
            return null;
        }
        return guides.getPen();
    }

    public void setParam(TrendAllGuidesPen param) {
        guides.setPen(param);
    }

    private static void updateViewState() {

    }

    private void paintMarkers(Graphics g2d) {
        if (guides != null) {
            guides.paintGuides(g2d);
        }
    }

    public final void layoutItem(TrendAllChart dataSource) {
        super.setOwner(dataSource);
    }

    @Override
    protected AxisRange computeRange() {
        // The axis range comes from the guide component, not from the base class.
        return guides.getAxisRange();
    }

    @Override
    public void updateLayout() {
        super.updateLayout();
        guides.updateGuides();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        guides.refreshGuides();
    }

    @Override
    public void mousePressed(MouseEvent event) {
        super.mousePressed(event);
        guides.mousePressed(event);
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        super.mouseClicked(event);
        guides.mouseClicked(event);
    }

    private String updateRangeBounds() {
        return guides.getGuidesID();
    }

    /**
     * Key events have no effect on this canvas.
     */
    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    protected boolean containsPoint2(Point pPoint) {
        return false;
    }

    @Override
    public void changeLookAndFeel(String plafName) {

    }

    /**
     * Sets three of the base class's flags. setTrends sets refreshNeeded as well.
     */
    public void markAllDirty() {
        this.dataDirty = true;
        this.layoutDirty = true;
        this.recalcNeeded = true;
    }

    /**
     * The trend points go to the guide component, and the flags ask for a refresh, a recalculation
     * and new data, so the next update draws them.
     */
    public void setTrends(TrendPoint[] trends) {
        if (guides == null) {
            return;
        }
        guides.setTrendResults(trends);
        this.refreshNeeded = true;
        this.recalcNeeded = true;
        this.dataDirty = true;
    }
}
