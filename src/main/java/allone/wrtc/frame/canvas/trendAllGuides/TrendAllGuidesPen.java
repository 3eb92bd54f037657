/*
 * Pen that draws trend results as a green polyline on the trend canvas and paints the titles of
 * its trend parameters. Results arrive through setTrendResults, for example from the
 * TrendAllGuidesAdapter returned by getTrendListener, which stores them and flags the pen and
 * canvas dirty. refreshPoints maps the results to screen points on a fixed -120..120 value axis
 * and stores them in linePoints under the guides ID, or under the type ID when no guides ID is
 * set. paintTrendLine reads the same key to draw the segments. Trend parameters live in a
 * GuideTrendParamStore that the adapter also exposes.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.GuideTrendParamStore;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.CanvasComponent;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.DataLinePen;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.concurrent.ConcurrentHashMap;

public final class TrendAllGuidesPen extends DataLinePen {

    private String guidesTypeID = "trendAllGuidesID";
    private String guidesID;
    private GuidesParam guidesParam;
    private HistoryDataType historyDataType;
    private TrendListener trendListener;
    /**
     * Package-private so that TrendAllGuidesAdapter can return this same store object directly.
     */
    GuideTrendParamStore trendData = new GuideTrendParamStore();
    private TrendPoint[] trendResults;
    

    public final TrendAllCfg createConfigPanel() {
        // The component must already be a TrendAllGuideComponent, which setTrendComponent ensures.
        return new TrendAllDataCfgPanel(((TrendAllGuideComponent) this.component));
    }

    public final TrendAllGuideComponent getTrendComponent() {
        return ((TrendAllGuideComponent) this.component);
    }

    public final String getGuidesTypeID() {
        return this.guidesTypeID;
    }

    private void setGuidesID(String guidesDataID) {
        this.guidesID = guidesDataID;
    }

    private void setHistoryDataType(HistoryDataType historyDataType) {
        this.historyDataType = historyDataType;
    }

    @Override
    protected final void resetState() {
        
    }

    @Override
    public final void updateLayout() {

    }

    public final void setTrendComponent(TrendAllGuideComponent component) {
        this.setComponent((CanvasComponent) component);
    }

    @Override
    public final void paintTrendLine(Graphics2D g2d) {
        g2d.setColor(Color.GREEN);
        // Uses the same key choice as refreshPoints; if the two disagreed, nothing would be drawn.
        Point[] points = this.linePoints.get(this.guidesID != null ? this.guidesID : this.guidesTypeID);
        // One point makes no segment, so at least two points are needed.
        if (points == null || points.length <= 1) {
            return;
        }
        for (int i = 0; i < points.length - 1; i++) {
            Point p1 = points[i];
            Point p2 = points[i + 1];
            g2d.drawLine(p1.x, p1.y, p2.x, p2.y);
        }
    }

    @Override
    public final GuidesParam getGuidesParam() {
        return this.guidesParam;
    }

    private void setGuidesParam(GuidesParam guidesParam) {
        this.guidesParam = guidesParam;
    }

    @Override
    public final String getGuidesID() {
        return this.guidesID;
    }

    public final HistoryDataType getHistoryDataType() {
        return this.historyDataType;
    }

    @Override
    public final void updateClientColor() {

    }

    @Override
    protected final void refreshPoints() {
        // Starts from an empty map each time, so null results, or a null mapping result, leave no
        // line to paint.
        this.linePoints = new ConcurrentHashMap();
        if (this.trendResults == null) {
            return;
        }
        String chartID = this.guidesID != null ? this.guidesID : this.guidesTypeID;
        ChartCanvas tgc = ((TrendAllGuideComponent) this.component).getCanvas();
        AxisRange range = tgc.getOrdinateRange();
        // Sets the canvas ordinate range to -120..120 before mapping, so the points use the same
        // scale that getValueRange reports.
        range.setUpper(120.0F);
        range.setLower(-120.0F);
        DataUnitsRange vRange = tgc.getViewState();
        Point[] axisPoints = ChartGeometry.trendPoints(this.trendResults, range, vRange, tgc);
        if (axisPoints != null) {
            this.linePoints.put(chartID, axisPoints);
        }
    }

    @Override
    public final void changeLookAndFeel(String feelType) {

    }

    public final TrendListener getTrendListener() {
        // The adapter is created on first use and then reused, so removing the listener later
        // matches the instance that was added.
        if (this.trendListener == null) {
            this.trendListener = new TrendAllGuidesAdapter(this);
        }
        return this.trendListener;
    }

    @Override
    public final AxisRange getValueRange() {
        // A hidden pen reports null; a visible one gets a new -120..120 range on each call.
        if (!isVisible()) {
            return null;
        }
        AxisRange range = new AxisRange();
        range.setLower(-120.0F);
        range.setUpper(120.0F);
        return range;
    }

    public final GuideTrendParamStore getTrendData() {
        return this.trendData;
    }

    /** the id of this trend (of its parameter store); the container keys its trend panel by it */
    public final String getTrendId() {
        return this.trendData.getId();
    }

    /** the trend group of the pen: its id and its parameter store */
    public final TrendAllGuidesPen getTrendGroup() {
        return this;
    }

    public final String getId() {
        return getTrendId();
    }

    public final GuideTrendParamStore getParamStore() {
        return this.trendData;
    }

    public final void setTrendResults(TrendPoint[] results) {
        this.trendResults = results;
        ((TrendAllGuideComponent) this.component).getCanvas().markStateDirty(true);
        this.dirty = true;
    }


    public final void setTrendParam(GuideTrendParam param) {
        // Titles come from this store's keys through getDataTitles and paintTitles.
        this.trendData.putParam(param);
    }
    
    public final void clearTrendData() {
    	this.trendData.removeAll();
    }
    
    public final String[] getDataTitles() {
		return this.trendData.getKeys();
	}
    
    // 在一行内依次绘制数据标题
    @Override
    public final int[] paintTitles(Graphics2D g2d) {
    	String[] titles = this.trendData.getKeys();
    	// Starts 5 px from the left, with the baseline one font height down so the first row fits
    	// below the top edge.
    	int x=5;
    	int y = g2d.getFontMetrics().getHeight();
    	g2d.setColor(WrtcColor.Color_ChartTitle);
    	for(int i=0; i<titles.length; i++) {
    		String tmp = titles[i];
			g2d.drawString(tmp, x, y);
			// Advances by the title width plus a 5 px gap, e.g. titles 40 and 60 px wide start at
			// x 5 and 50; the compound assignment truncates the width to int.
			x+= g2d.getFontMetrics().getStringBounds(tmp, g2d).getWidth()+5;
    	}
    	// Returns null, not the title extents.
    	return null;
    }
}
