package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.CanvasComponent;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ChartDataListener;

/**
 * The pen of a trend line (trend results, trend of all indicators): held by a canvas component instead of a
 * guides handler. It recomputes its points (refreshPoints) when marked dirty, draws the trend line
 * (paintTrendLine) and its titles (paintTitles), and follows the chart's instrument and cycle.
 */
public abstract class DataLinePen extends GuidePenParam {

	/** the component holding this pen */
	protected CanvasComponent component;

	/** pixel points per line id */
	protected Map<String, Point[]> linePoints = new ConcurrentHashMap<String, Point[]>();

	/** true when the points must be computed again */
	protected boolean dirty = true;

	private final ChartDataListener chartDataListener = new ChartDataListener() {
		public void onChartData(ChartDataTypeParam param) {
			followChart(param);
		}
	};

	public void setComponent(CanvasComponent component) {
		this.component = component;
	}

	@Override
	protected ChartCanvas getCanvas() {
		return component != null ? component.getCanvas() : super.getCanvas();
	}

	public GuidesParam getGuidesParam() {
		GuidesDataType type = getDataType();
		return type == null ? null : type.getGuidesParam();
	}

	/** listener of the chart's data type: the pen follows the chart's instrument and cycle */
	public ChartDataListener getChartDataListener() {
		return chartDataListener;
	}

	private void followChart(ChartDataTypeParam param) {
		GuidesDataType type = getDataType();
		if (param == null || param.getInstrument() == null || type == null)
			return;
		type.setHisDataType(new HistoryDataType(param.getInstrument().getInstrument(), param.getCycle(), param.isBid()));
		dirty = true;
	}

	/** computes linePoints from the pen's data */
	protected abstract void refreshPoints();

	public abstract void paintTrendLine(Graphics2D g2d);

	/** draws the titles at the top left; returns their width and height (or null) */
	public abstract int[] paintTitles(Graphics2D g2d);

	public void updateLayout() {
		dirty = true;
	}

	@Override
	public void refresh() {
		refreshPoints();
		dirty = false;
	}

	@Override
	public Map<String, Point[]> getLinePoints() {
		return linePoints;
	}

	@Override
	public void paint(Graphics g) {
		if (!isVisible())
			return;
		paintMarks(g);
		paintTitles((Graphics2D) g);
	}

	/** the trend line alone (the canvas draws the titles itself) */
	@Override
	public void paintMarks(Graphics g) {
		if (!isVisible())
			return;
		if (dirty)
			refresh();
		paintTrendLine((Graphics2D) g);
	}

	@Override
	public int[] getPoints(Graphics2D g) {
		return paintTitles(g);
	}

	@Override
	public boolean containsPoint(Point p) {
		if (linePoints == null || p == null)
			return false;
		for (Iterator<Point[]> it = linePoints.values().iterator(); it.hasNext();) {
			Point[] pts = it.next();
			for (int i = 0; pts != null && i < pts.length - 1; i++) {
				if (Line2D.ptSegDist(pts[i].x, pts[i].y, pts[i + 1].x, pts[i + 1].y, p.x, p.y) <= 3)
					return true;
			}
		}
		return false;
	}
}
