package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.CanvasHandler;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.component.IndexLine;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesCanvas;
import allone.wrtc.frame.canvas.guides.GuidesLine;
import allone.wrtc.frame.canvas.guides.GuidesStore;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ChartDataListener;

/**
 * The pen of one indicator: holds the indicator's data type (parameters + history type) and its latest
 * {@link GuidesData}, turns each line of the data into pixel points on its handler's canvas and draws them in
 * the colours of its {@link DataLineProperty}s, with a legend. It also owns the listener the GuidesManager
 * feeds ({@link #getGuidesConfig()}), the listener of the chart's data type ({@link #getParamSet()}) and the
 * indicator's reference lines ({@link IndexLine}).
 * <p>
 * Subclasses written at different times name their hooks differently; each hook below falls back on its
 * other names (isReady/isDataReady, getDataType/getGuidesDataType, computePoints/computeData,
 * getValueRange/getLines/buildDataLines/getRange, drawLegend/drawTitle/getPoints, getName/getGuidesName/getLabel,
 * createGuidesParam/createDefaultParam/getParam, onCleared/clearData/clearSelection/resetState).
 */
public abstract class GuidePenParam extends BasePen {

	/** indicator type: parameters and history type */
	protected GuidesDataType dataType;

	/** latest indicator data; null until computed */
	protected GuidesData guidesData;

	/** the handler holding this pen (two names, one object) */
	protected CanvasHandler guidesHandler;
	/**
	 * Set together with guidesHandler in setHandler.
	 */
	protected CanvasHandler handler;

	/** pixel points per line name (computeData fills pointMap, computePoints fills points) */
	protected Map<String, Point[]> pointMap;
	protected Map<String, Point[]> points;

	/**
	 * ConcurrentHashMap takes no null key or value, so the setters and getters below filter nulls
	 * first.
	 */
	private final Map<String, DataLineProperty> lineProperties = new ConcurrentHashMap<String, DataLineProperty>();

	/**
	 * Readers get a snapshot while lines are being added or removed.
	 */
	private final List<IndexLine> indexLines = new CopyOnWriteArrayList<IndexLine>();

	private final GuidesLine guidesLine = new GuidesLine(this);

	private final GuidesStore dataStore = new GuidesStore(this);

	private final ChartDataListener paramSet = new ChartDataListener() {
		public void onChartData(ChartDataTypeParam param) {
			changeChartData(param);
		}
	};

	/**
	 * createDefaultParam and updateClientColor run here, so subclass overrides of them run before
	 * the subclass's own fields are set.
	 */
	public GuidePenParam() {
		dataType = new GuidesDataType();
		dataType.setGuidesParam(createDefaultParam());
		updateClientColor();
	}

	// ---------------------------------------------------------------- readiness and type

	public boolean isReady() {
		return isDataReady();
	}

	public boolean isDataReady() {
		return guidesData != null && handler != null && handler.isReady();
	}

	public GuidesDataType getDataType() {
		return getGuidesDataType();
	}

	public GuidesDataType getGuidesDataType() {
		return dataType;
	}

	public void setDataType(GuidesDataType type) {
		applyDataType(type);
	}

	public void setGuidesDataType(GuidesDataType type) {
		setDataType(type);
	}

	/** takes the new type; subclasses may fill in parameters after calling this. */
	public void applyDataType(GuidesDataType type) {
		this.dataType = type;
	}

	/**
	 * Uses the parameters' guide ID when present, else getName(). By default getName() leads to
	 * the same ID, so the result is null with no parameters.
	 */
	public String getGuidesID() {
		GuidesDataType type = getDataType();
		if (type != null && type.getGuidesParam() != null)
			return type.getGuidesParam().getGuideID();
		return getName();
	}

	public String getGuideId() {
		return getGuidesID();
	}

	public String getName() {
		return getGuidesName();
	}

	public String getGuidesName() {
		return getLabel();
	}

	public String getLabel() {
		GuidesDataType type = dataType;
		return type != null && type.getGuidesParam() != null ? type.getGuidesParam().getGuideID() : null;
	}

	public GuidesParam createGuidesParam() {
		return createDefaultParam();
	}

	public GuidesParam createDefaultParam() {
		return getParam();
	}

	/** the default parameters of the indicator; none here. */
	public GuidesParam getParam() {
		return null;
	}

	// ---------------------------------------------------------------- data

	public void setGuidesData(GuidesData data) {
		// Null data clears the cached points first. The canvas is then marked dirty so it repaints
		// with the new state.
		this.guidesData = data;
		if (data == null)
			onCleared();
		refresh();
		ChartCanvas canvas = getCanvas();
		if (canvas != null)
			canvas.markStateDirty(true);
	}

	public void setHandler(CanvasHandler handler) {
		this.handler = handler;
		this.guidesHandler = handler;
	}

	public CanvasHandler getHandler() {
		return handler;
	}

	protected ChartCanvas getCanvas() {
		return handler == null ? null : handler.getCanvas();
	}

	/** the listener the GuidesManager feeds with this pen's data */
	public GuidesListener getGuidesConfig() {
		return guidesLine;
	}

	public GuidesLine getGuidesLine() {
		return guidesLine;
	}

	public GuidesStore getDataStore() {
		return dataStore;
	}

	/** the listener of the chart's data type: the pen follows the chart's instrument and cycle */
	public ChartDataListener getParamSet() {
		return paramSet;
	}

	private void changeChartData(ChartDataTypeParam param) {
		// Does nothing when nothing has changed: no instrument, no type, or the same history type.
		if (param == null || param.getInstrument() == null || dataType == null)
			return;
		HistoryDataType hisType = new HistoryDataType(param.getInstrument().getInstrument(), param.getCycle(),
				param.isBid());
		if (hisType.equals(dataType.getHistoryDataType()))
			return;
		// The listener is off while the type is swapped and on again afterwards. The swap works on
		// a clone rather than changing the current type in place.
		GuidesManager.getInstance().removeListener(guidesLine);
		GuidesDataType type = dataType.clone();
		type.setHisDataType(hisType);
		setDataType(type);
		// Only the data and points are dropped here, without refresh or repaint, until the manager
		// delivers new data.
		guidesData = null;
		clearSelection();
		GuidesManager.getInstance().addListener(guidesLine);
	}

	protected void onCleared() {
		clearData();
	}

	protected void clearData() {
		clearSelection();
		resetState();
	}

	protected void clearSelection() {
		pointMap = null;
		points = null;
	}

	protected void resetState() {
	}

	// ---------------------------------------------------------------- line properties

	public String[] getLineNames() {
		// With data, the line names come sorted. Without data, they are the keys of the line
		// properties, in no fixed order.
		if (guidesData != null) {
			String[] names = guidesData.getItemNames();
			Arrays.sort(names);
			return names;
		}
		return lineProperties.keySet().toArray(new String[0]);
	}

	public DataLineProperty getDataLineProperty(String lineName) {
		return lineName == null ? null : lineProperties.get(lineName);
	}

	public void setDataLineProperty(String lineName, DataLineProperty property) {
		if (lineName == null)
			return;
		// A null property removes the line's settings, so the line is drawn in the default colour
		// and counts as visible.
		if (property == null)
			lineProperties.remove(lineName);
		else
			lineProperties.put(lineName, property);
	}

	/** the settings panel of this indicator; the common one by default. */
	public DataLineCfgPanel createConfigPanel() {
		return new DataLineCfgPanel(getGuidesConfig());
	}

	// ---------------------------------------------------------------- index (reference) lines

	public void addIndexLine(IndexLine line) {
		// Adding a line already in the list does nothing. Each added line gets this pen.
		if (line != null && !indexLines.contains(line)) {
			indexLines.add(line);
			line.setPen(this);
		}
	}

	public void removeIndexLine(IndexLine line) {
		indexLines.remove(line);
	}

	public IndexLine findIndexLine(int index) {
		return index >= 0 && index < indexLines.size() ? indexLines.get(index) : null;
	}

	public IndexLine getIndexLine(int index) {
		return findIndexLine(index);
	}

	public IndexLine[] getIndexLines() {
		return indexLines.toArray(new IndexLine[0]);
	}

	public int getIndexLineCount() {
		return indexLines.size();
	}

	// ---------------------------------------------------------------- geometry

	@Override
	public void refresh() {
		computePoints();
	}

	protected void computePoints() {
		computeData();
	}

	/** pixel points of every line of the data (pointMap) */
	protected void computeData() {
		// When not ready, or the view range is not usable, the previous points stay.
		if (!isReady())
			return;
		ChartCanvas canvas = getCanvas();
		AxisRange visibleRange = canvas.getVisibleRange();
		DataUnitsRange viewRange = canvas.getViewState();
		if (visibleRange == null || viewRange == null || !visibleRange.isValid() || !viewRange.isAvailable())
			return;
		// Built in full and then swapped in, so readers see either the old map or the new one.
		// Lines without points are left out.
		Map<String, Point[]> map = new ConcurrentHashMap<String, Point[]>();
		String[] names = guidesData.getItemNames();
		for (int i = 0; i < names.length; i++) {
			Point[] p = ChartGeometry.guidePoints(guidesData.getItems(names[i]), visibleRange, viewRange, canvas);
			if (p != null)
				map.put(names[i], p);
		}
		pointMap = map;
	}

	/** the pixel points last computed, per line name */
	public Map<String, Point[]> getLinePoints() {
		// Points from a subclass's computePoints take precedence over pointMap.
		return points != null ? points : pointMap;
	}

	@Override
	public AxisRange getValueRange() {
		return getLines();
	}

	public AxisRange getLines() {
		return buildDataLines();
	}

	public AxisRange buildDataLines() {
		return getRange();
	}

	/** value range of the visible lines over the bars shown */
	public AxisRange getRange() {
		// Null when not ready. An empty range when every line is hidden or has no items.
		if (!isReady())
			return null;
		ChartCanvas canvas = getCanvas();
		AxisRange range = new AxisRange();
		String[] names = guidesData.getItemNames();
		for (int i = 0; i < names.length; i++) {
			DataLineProperty prop = getDataLineProperty(names[i]);
			// Only a line whose property says hidden is skipped. A line without a property counts
			// as visible.
			if (prop != null && !prop.isVisible())
				continue;
			GuidesItem[] items = guidesData.getItems(names[i]);
			if (items == null || items.length == 0)
				continue;
			AxisRange r = ChartGeometry.guideRange(canvas, items);
			if (r != null)
				range.include(r);
		}
		return range;
	}

	/** true when the point lies on (within 3 pixels of) a drawn line */
	@Override
	public boolean containsPoint(Point p) {
		// A line with fewer than two points can never be hit.
		Map<String, Point[]> lines = getLinePoints();
		if (lines == null || p == null)
			return false;
		for (Iterator<Map.Entry<String, Point[]>> it = lines.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Point[]> e = it.next();
			DataLineProperty prop = getDataLineProperty(e.getKey());
			if (prop != null && !prop.isVisible())
				continue;
			Point[] pts = e.getValue();
			for (int i = 0; pts != null && i < pts.length - 1; i++) {
				if (Line2D.ptSegDist(pts[i].x, pts[i].y, pts[i + 1].x, pts[i + 1].y, p.x, p.y) <= 3)
					return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- painting

	@Override
	public void paint(Graphics g) {
		if (!isVisible())
			return;
		// Points are recomputed on every paint, so they follow scrolling and zooming.
		computePoints();
		Map<String, Point[]> lines = getLinePoints();
		if (lines == null)
			return;
		Graphics2D g2 = (Graphics2D) g;
		Stroke old = g2.getStroke();
		if (isSelected())
			g2.setStroke(new BasicStroke(2f));
		for (Iterator<Map.Entry<String, Point[]>> it = lines.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Point[]> e = it.next();
			DataLineProperty prop = getDataLineProperty(e.getKey());
			if (prop != null && !prop.isVisible())
				continue;
			g2.setColor(lineColor(prop));
			Point[] pts = e.getValue();
			for (int i = 0; pts != null && i < pts.length - 1; i++)
				g2.drawLine(pts[i].x, pts[i].y, pts[i + 1].x, pts[i + 1].y);
		}
		// The stroke is restored before the legend is drawn, so a selected pen does not leave its
		// 2-pixel stroke on later drawing.
		g2.setStroke(old);
		// an indicator panel shows the pen's legend; the main chart stacks the legends of its pens itself
		if (getCanvas() instanceof GuidesCanvas)
			drawLegend(g2);
	}

	/**
	 * Lines without a property or colour use the chart title colour.
	 */
	private static Color lineColor(DataLineProperty prop) {
		return prop == null || prop.getLineColor() == null ? WrtcColor.Color_ChartTitle : prop.getLineColor();
	}

	public int[] drawLegend(Graphics2D g) {
		return drawTitle(g);
	}

	public int[] drawTitle(Graphics2D g) {
		return getPoints(g);
	}

	/**
	 * draws the legend "NAME[p1,p2,..] LINE1 LINE2 .." (line names in their colours) at the top left and
	 * returns its width and height.
	 */
	public int[] getPoints(Graphics2D g) {
		// Example: parameters 9, 3.0 and 2.5 give "KDJ[9,3,2.5]". A missing value leaves an empty
		// slot, as in "[9,,3]".
		StringBuilder text = new StringBuilder(String.valueOf(GlobeParamSet.getGuidesNameTag(getGuidesID())));
		GuidesDataType type = getDataType();
		if (type != null && type.getGuidesParam() != null) {
			String[] keys = type.getGuidesParam().getAllParamKey();
			if (keys.length > 0) {
				text.append("[");
				for (int i = 0; i < keys.length; i++) {
					Double v = type.getGuidesParam().getParam(keys[i]);
					if (i > 0)
						text.append(",");
					text.append(v == null ? "" : (v.doubleValue() == Math.rint(v.doubleValue())
							? String.valueOf(v.longValue()) : String.valueOf(v)));
				}
				text.append("]");
			}
		}
		// The text baseline sits one font height below the top.
		int height = g.getFontMetrics().getHeight();
		int x = 5;
		g.setColor(WrtcColor.Color_ChartTitle);
		g.drawString(text.toString(), x, height);
		x += g.getFontMetrics().stringWidth(text.toString()) + 5;
		String[] names = getLineNames();
		for (int i = 0; i < names.length; i++) {
			DataLineProperty prop = getDataLineProperty(names[i]);
			if (prop != null && !prop.isVisible())
				continue;
			g.setColor(lineColor(prop));
			g.drawString(names[i], x, height);
			x += g.getFontMetrics().stringWidth(names[i]) + 5;
		}
		// x is the end of the last visible name plus a 5-pixel gap.
		return new int[] {x, height};
	}

	@Override
	public void updateClientColor() {
	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {
		updateClientColor();
	}
}
