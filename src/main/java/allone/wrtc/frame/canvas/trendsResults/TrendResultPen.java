/*
 * Paints a trend result panel. It keeps an indicator's signal points and its forecast trend
 * points, turns them into screen points on a fixed value scale when refreshed, and draws them as a
 * blue signal line and a red trend line. New data comes in through the setters or through two
 * lazily built listeners; each of these marks the pen, and its canvas if it has one, dirty.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.GuideTrendParamStore;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.CanvasComponent;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.DataLinePen;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

import unnamed.DataPoint;
import unnamed.GuidesListener;

/**
 * The pen of a trend result panel: draws the buy/sell signals of one indicator (DataPoint, +-100) and the
 * forecast trend points (TrendPoint) on a fixed -120..120 scale.
 */
public class TrendResultPen extends DataLinePen {

	private static final String SIGNAL_LINE = "signal";
	private static final String TREND_LINE = "trend";

	private DataPoint[] signals;
	private TrendPoint[] trendResults;
	private TrendListener trendListener;
	private GuidesListener guidesListener;
	private final GuideTrendParamStore trendParams = new GuideTrendParamStore();

	public final void setComponent(TrendResultComponent component) {
		super.setComponent((CanvasComponent) component);
	}

	@Override
	public String getGuidesID() {
		GuidesDataType type = getDataType();
		// Without a data type or its parameters there is no indicator id, so null is returned.
		return type == null || type.getGuidesParam() == null ? null : type.getGuidesParam().getGuideID();
	}

	public final void setGuidesData(DataPoint[] data) {
		this.signals = data;
		markDirty();
	}

	public final void setTrendResults(TrendPoint[] results) {
		this.trendResults = results;
		markDirty();
	}

	private void markDirty() {
		// Sets the pen's own dirty flag and, when the pen is attached to a canvas, marks the
		// canvas state dirty too; a pen not yet on a canvas is only flagged.
		dirty = true;
		ChartCanvas canvas = getCanvas();
		if (canvas != null)
			canvas.markStateDirty(true);
	}

	/** listener of the indicator's signals */
	public final GuidesListener getGuidesListener() {
		// Built once and then reused, so repeated calls return the same object and
		// TrendResultDataStore.addListener will not add it twice.
		if (guidesListener == null) {
			guidesListener = new GuidesListener() {
				public GuidesDataType getDataType() {
					return TrendResultPen.this.getDataType();
				}

				public void onDataLoaded(DataPoint[] pts) {
					setGuidesData(pts);
				}
			};
		}
		return guidesListener;
	}

	/** listener of the forecast trend */
	public final TrendListener getTrendListener() {
		if (trendListener == null) {
			trendListener = new TrendListener() {
				public void onTrendsChanged(TrendPoint[] newtrends) {
					setTrendResults(newtrends);
				}

				public GuideTrendParamStore getParamSource() {
					// The store is held by the pen, so the same parameter object is returned on
					// every call.
					return trendParams;
				}
			};
		}
		return trendListener;
	}

	@Override
	protected void refreshPoints() {
		// Cleared first so that old points are not drawn when there is no canvas or no valid bar
		// range.
		linePoints.clear();
		ChartCanvas canvas = getCanvas();
		if (canvas == null)
			return;
		AxisRange range = getValueRange();
		DataUnitsRange units = canvas.getViewState();
		if (units == null || !units.isValid())
			return;
		Point[] signal = ChartGeometry.quotePoints(signals, range, units, canvas);
		if (signal != null)
			linePoints.put(SIGNAL_LINE, signal);
		Point[] trend = ChartGeometry.trendPoints(trendResults, range, units, canvas);
		if (trend != null)
			linePoints.put(TREND_LINE, trend);
	}

	@Override
	public void paintTrendLine(Graphics2D g2d) {
		drawLine(g2d, linePoints.get(SIGNAL_LINE), Color.BLUE);
		drawLine(g2d, linePoints.get(TREND_LINE), Color.RED);
	}

	private static void drawLine(Graphics2D g2d, Point[] pts, Color color) {
		if (pts == null)
			return;
		g2d.setColor(color);
		// Joins consecutive points; a line with fewer than two points draws nothing.
		for (int i = 0; i < pts.length - 1; i++)
			g2d.drawLine(pts[i].x, pts[i].y, pts[i + 1].x, pts[i + 1].y);
	}

	@Override
	public int[] paintTitles(Graphics2D g2d) {
		String title = GlobeParamSet.getGuidesNameTag(getGuidesID()) + " Trend";
		int height = g2d.getFontMetrics().getHeight();
		g2d.setColor(WrtcColor.Color_ChartTitle);
		g2d.drawString(title, 5, height);
		// Returns the x just past the title plus 5 pixels of padding, and the text height; for
		// example, a 60-pixel title gives 70.
		return new int[] {5 + g2d.getFontMetrics().stringWidth(title) + 5, height};
	}

	@Override
	public AxisRange getValueRange() {
		AxisRange range = new AxisRange();
		// The scale is fixed, so it does not follow the data being drawn.
		range.setLower(-120.0F);
		range.setUpper(120.0F);
		return range;
	}

	@Override
	public void updateClientColor() {
	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {
	}
}
