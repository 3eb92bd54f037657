package allone.wrtc.frame.canvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.component.CanvasComponent;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.ChartLabel;
import allone.wrtc.frame.comm.CrossLineInfo;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.comm.ViewState;
import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.datastore.guides.GuidesDataType;
import unnamed.ChartDataTypeListener;
import unnamed.ChartEventNotifier;
import unnamed.HistoryListener;

/**
 * A chart view as the chart panels paint it: a chart canvas in the middle (the bars or an indicator,
 * subclasses keep it in chartCanvas, canvas, mainCanvas or area) with an ordinate area on the left and on
 * the right. It lays the three out in its size, paints them, hands the mouse on to the part under it and
 * keeps the view settings: bar zoom (CycleTable index), scroll, cross line, grid, indent and nail.
 */
public abstract class BaseCanvas extends CanvasComponent {

	/** width of the right ordinate area (price labels). */
	public static final int ORDINATE_WIDTH = 64;

	protected TemplateCaptain templateCaptain;

	/** the chart canvas of this view (main chart); canvas (of CanvasComponent), mainCanvas and area are the names other views use. */
	protected ChartCanvas chartCanvas;

	protected ChartCanvas mainCanvas;

	protected ChartCanvas area;

	/** left ordinate area (may be null). */
	protected CanvasLayout leftLayout;

	/** right ordinate area; ordinateArea is the same object. */
	protected CanvasLayout chartPanel;

	protected CanvasLayout ordinateArea;

	protected CanvasLayout ordinate;

	/** the Swing component this view is painted on; view is the same. */
	protected JComponent component;

	protected JComponent view;

	/** the part the mouse was pressed on. */
	protected CanvasBase owner;

	/** listeners of the drawing states (cross line, grid, indent, nail, guide type). */
	public final ChartEventNotifier stateSpeaker = new ChartEventNotifier();

	/** listeners of the chart data type. */
	public final ChartDataTypeNotifier dataTypeSpeaker = new ChartDataTypeNotifier();

	/** told when a guide of the view gets another type (instrument, cycle or parameters); guideHost and dataSource are the same. */
	public final GuidesTypeNotifier guidesTypeListener = new GuidesTypeNotifier(stateSpeaker);

	public final GuidesTypeNotifier guideHost = guidesTypeListener;

	public final GuidesTypeNotifier dataSource = guidesTypeListener;

	/** cross line, latest-bar line and current-bar line: each follows the bar index of the container. */
	public final UnitLine crossLine = new UnitLine();

	public final UnitLine latestLine = new UnitLine();

	public final UnitLine currentLine = new UnitLine();

	/** bars shown; listeners (the container) keep the other panels in step. */
	public final ViewState viewState = new ViewState();

	/** settings the chart canvas reports (locked, view range, grid, top aligned, fixed scale). */
	public final ViewSettings viewSettings = new ViewSettings();

	/** cross line positions the chart canvas computed, taken by the container on repaint. */
	public final List<CrossLineInfo> crossLineSink = new ArrayList<CrossLineInfo>();

	protected Color backgroundColor = WrtcColor.Color_Canvas_bg;

	protected WrtcCanvasProperty canvasProperty = new WrtcCanvasProperty();

	private OrdinateAreaProperty ordinateProperty = new OrdinateAreaProperty();

	protected boolean dataAvailable;

	protected java.awt.Insets insets = new java.awt.Insets(0, 0, 0, 0);

	private String key;

	private boolean drawingCross;

	private boolean nail;

	private boolean shown;

	private boolean loading;

	private int crossLineHisDataUnit = -1;

	private HistoryListener unitChangeListener;

	private ChartLabel[] griddingParams;

	private final ViewContext canvasContext = new ViewContext();

	public BaseCanvas(TemplateCaptain templateCaptain) {
		this.templateCaptain = templateCaptain;
		this.leftLayout = createLeftLayout();
		this.chartPanel = createRightLayout();
		this.ordinateArea = this.chartPanel;
		this.ordinate = this.chartPanel;
	}

	// ---------------------------------------------------------------- parts

	/** the chart canvas of this view, whichever field the subclass keeps it in. */
	public ChartCanvas getViewCanvas() {
		if (chartCanvas != null)
			return chartCanvas;
		if (canvas != null)
			return canvas;
		if (mainCanvas != null)
			return mainCanvas;
		return area;
	}

	public ChartCanvas getChartData() {
		return getViewCanvas();
	}

	protected CanvasLayout createLeftLayout() {
		return createCanvasLayout();
	}

	protected CanvasLayout createCanvasLayout() {
		return createHeaderLayout();
	}

	protected CanvasLayout createHeaderLayout() {
		return createLeftOrdinate();
	}

	protected CanvasLayout createLeftOrdinate() {
		return createLeftOrdinateArea();
	}

	protected CanvasLayout createLeftOrdinateArea() {
		return null;
	}

	protected CanvasLayout createRightLayout() {
		return createOrdinateArea();
	}

	protected CanvasLayout createOrdinateArea() {
		return createFooterLayout();
	}

	protected CanvasLayout createFooterLayout() {
		return createRightOrdinate();
	}

	protected CanvasLayout createRightOrdinate() {
		return createRightOrdinateArea();
	}

	protected CanvasLayout createRightOrdinateArea() {
		return null;
	}

	/** the chart canvas the time axis follows. */
	public ChartCanvas getAxisCanvas() {
		return getViewCanvas();
	}

	public void setAxisParam(java.awt.Insets insets) {
		if (insets != null)
			this.insets = insets;
	}

	/** the view's content changed: repaint it. */
	public void updateCanvas() {
		JComponent c = getHostComponent();
		if (c != null)
			c.repaint();
	}

	public int getScaleMarkCount() {
		return griddingParams == null ? 0 : griddingParams.length;
	}

	/** the guide parameters of the view's guide changed (views with guides take them). */
	public void setGuidesParam(allone.wrtc.datastore.guides.GuidesParam param) {
		applyGuides(param);
	}

	public void applyGuides(allone.wrtc.datastore.guides.GuidesParam param) {
	}

	public CanvasLayout getOrdinateArea() {
		return chartPanel;
	}

	public CanvasLayout getOrdinate() {
		return chartPanel;
	}

	/** what the view shows (instrument, cycle). */
	public ChartDataTypeParam getInstrumentInfo() {
		return getChartParam();
	}

	public JComponent getHostComponent() {
		return component != null ? component : view;
	}

	/** the component dialogs of the view open over. */
	public java.awt.Component getDialogParent() {
		return getHostComponent();
	}

	public void attachTo(JComponent c) {
		this.component = c;
		this.view = c;
		setCanvasSize(c.getSize());
	}

	public ViewContext getCanvasContext() {
		return canvasContext;
	}

	public TemplateCaptain getTemplateCaptain() {
		return templateCaptain;
	}

	// ---------------------------------------------------------------- size and layout

	public Dimension getCanvasSize() {
		return new Dimension(canvasSize);
	}

	public int getPanelHeight() {
		return canvasSize.height;
	}

	public Dimension getAreaSize() {
		return getCanvasSize();
	}

	public void setCanvasSize(Dimension size) {
		if (size == null)
			return;
		this.canvasSize = new Dimension(size);
		this.size = this.canvasSize;
		updatePosition();
	}

	@Override
	public void setDimension(Dimension d) {
		super.setDimension(d);
		setCanvasSize(d);
	}

	public void setSize(Dimension d) {
		setDimension(d);
	}

	/** places the left area, the chart and the right area side by side in the canvas size. */
	@Override
	public void updatePosition() {
		int w = canvasSize.width;
		int h = canvasSize.height;
		int left = leftLayout != null && leftLayout.isEnabled() ? getLeftWidth() : 0;
		int right = chartPanel != null ? ORDINATE_WIDTH : 0;
		if (leftLayout != null) {
			leftLayout.setOrigin(new Point(0, 0));
			leftLayout.setDimension(new Dimension(left, h));
		}
		ChartCanvas chart = getViewCanvas();
		if (chart != null) {
			chart.setOrigin(new Point(left, 0));
			chart.getCanvasComponent().setOrigin(new Point(left, 0));
			chart.setDimension(new Dimension(Math.max(0, w - left - right), h));
		}
		if (chartPanel != null) {
			chartPanel.setOrigin(new Point(Math.max(0, w - right), 0));
			chartPanel.setDimension(new Dimension(right, h));
		}
		viewState.setHeight(h);
	}

	protected int getLeftWidth() {
		return 0;
	}

	public void updateLayout() {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.updateLayout();
	}

	/** the layout starts again (cycle changed); gives the chart canvas, whose time marks are then taken. */
	public ChartCanvas resetLayout() {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.resetLayout();
		return chart;
	}

	/** the data or the view changed: lay out and compute again, then repaint the component. */
	public void redraw() {
		refreshView();
		JComponent c = getHostComponent();
		if (c != null)
			c.repaint();
	}

	public void refreshView() {
		ChartCanvas chart = getViewCanvas();
		if (chart != null) {
			chart.reloadData();
		}
	}

	/** order of the work before painting: layout of the chart, its data, the areas' data. */
	private void prepare() {
		ChartCanvas chart = getViewCanvas();
		if (chart == null)
			return;
		chart.updateLayout();
		chart.getCanvasComponent().onTick();
		chart.refreshData();
		AxisRange r = chart.getVisibleRange();
		chart.setInitialized(r != null && r.isValid());
		if (leftLayout != null)
			leftLayout.bindData(r);
		if (chartPanel != null) {
			chartPanel.bindData(r);
			chartPanel.refresh();
			chartPanel.updatePosition();
		}
		if (leftLayout != null)
			leftLayout.refresh();
	}

	// ---------------------------------------------------------------- painting

	/** paints the whole view into g (the CanvasPanel's buffer). */
	public void paintCanvas(Graphics g) {
		Graphics g2 = g.create();
		try {
			paintBackground(g2);
			if (!isReady() && getViewCanvas() == null) {
				paintAxis(g2);
				return;
			}
			prepare();
			paintPart(g2, leftLayout);
			paintPart(g2, getViewCanvas());
			paintPart(g2, chartPanel);
			paintAxis(g2);
			fireCrossLineInfos();
		} finally {
			g2.dispose();
		}
	}

	/** tells the cross line's places found while painting to the listeners (the time axis shows its time). */
	private void fireCrossLineInfos() {
		CrossLineInfo[] infos = crossLineSink.toArray(new CrossLineInfo[0]);
		crossLineSink.clear();
		for (int i = 0; i < infos.length; i++)
			stateSpeaker.fireCrossLineLocateChanged(infos[i]);
	}

		private void paintPart(Graphics g, CanvasBase part) {
		if (part == null)
			return;
		Point o = part.getOrigin();
		Dimension d = part.getSize();
		Graphics g2 = g.create(o.x, o.y, Math.max(0, d.width), Math.max(0, d.height));
		try {
			part.paintExtras(g2);
		} finally {
			g2.dispose();
		}
	}

	@Override
	protected void paintBackground(Graphics g) {
		g.setColor(getBackgroundColor());
		g.fillRect(0, 0, canvasSize.width, canvasSize.height);
	}

	/** an axis of its own (the time axis canvas paints one). */
	public void paintAxis(Graphics g) {
	}

	@Override
	public void draw(Graphics g) {
		paintCanvas(g);
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color c) {
		if (c != null)
			this.backgroundColor = c;
	}

	public void applyCanvasProperty(WrtcCanvasProperty prop) {
		if (prop == null)
			return;
		this.canvasProperty = prop;
		setBackgroundColor(prop.getOrdinateAreaBackground());
	}

	public void setCanvasProperty(WrtcCanvasProperty prop) {
		applyCanvasProperty(prop);
	}

	public WrtcCanvasProperty createProperty() {
		return canvasProperty;
	}

	public WrtcCanvasProperty getCanvasProperty() {
		return createProperty();
	}

	/** colours of the view (canvas and ordinate background, scale lines). */
	public WrtcCanvasProperty getCanvasStyle() {
		return canvasProperty;
	}

	public WrtcCanvasProperty getStyle() {
		return canvasProperty;
	}

	public WrtcCanvasProperty getChartStyle() {
		return canvasProperty;
	}

	public WrtcCanvasProperty getColorScheme() {
		return canvasProperty;
	}

	public WrtcCanvasProperty getColorConfig() {
		return canvasProperty;
	}

	public void setOrdinateProperty(OrdinateAreaProperty prop) {
		if (prop != null)
			this.ordinateProperty = prop;
	}

	public OrdinateAreaProperty getOrdinateProperty() {
		return ordinateProperty;
	}

	@Override
	public void updateClientColor() {
		backgroundColor = WrtcColor.Color_Canvas_bg;
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.updateClientColor();
		if (leftLayout != null)
			leftLayout.updateClientColor();
		if (chartPanel != null)
			chartPanel.updateClientColor();
	}

	// ---------------------------------------------------------------- data

	public boolean isReady() {
		return ready && getViewCanvas() != null;
	}

	/** the view takes input: its component is there and enabled. */
	public boolean isEnabled() {
		JComponent c = getHostComponent();
		return c != null && c.isEnabled();
	}

	public boolean getInitialized() {
		return getViewCanvas() != null && getViewCanvas().getInitialized();
	}

	public boolean isDataAvailable() {
		return dataAvailable;
	}

	public void reset() {
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	/** bars of the view; subclasses with data override. */
	public int getDataCount() {
		return getHistoryCount();
	}

	public int getHistoryCount() {
		return 0;
	}

	public int getItemCount() {
		return getDataCount();
	}

	public int getCycleCount() {
		return getDataCount();
	}

	public int getMaxItemCount() {
		return getDataCount();
	}

	public int getTrendCount() {
		return getDataCount();
	}

	public ChartDataTypeParam getChartParam() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? null : chart.getChartParam();
	}

	public ChartDataTypeParam getDataParam() {
		return getChartParam();
	}

	public AxisRange getData() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? null : chart.getData();
	}

	public AxisRange getVisibleRange() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? null : chart.getVisibleRange();
	}

	public void setValueRange(AxisRange range) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.bindData(range);
	}

	public DataUnitsRange getDataUnitsRange() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? new DataUnitsRange() : chart.getViewState();
	}

	public DataUnitsRange getDataUnits() {
		return getDataUnitsRange();
	}

	public ViewState getViewState() {
		return viewState;
	}

	public int getLength() {
		return getDataCount();
	}

	// ---------------------------------------------------------------- bar zoom and scroll

	/** pixels from one bar to the next. */
	public int getUnitPixels() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? CycleTable.STEPS[CycleTable.DEFAULT_INDEX] : chart.getCycleStep();
	}

	public int getUnitWidth() {
		return getUnitPixels();
	}

	public int getBarWidth() {
		return getUnitPixels();
	}

	public float getScale() {
		return getUnitPixels();
	}

	public int getZoomX() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? CycleTable.DEFAULT_INDEX : chart.getCycleIndex();
	}

	/** zoom of the bars: index into CycleTable (bigger = wider bars). */
	public void adjustZoomX(int zoom) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null) {
			chart.setCycleIndex(zoom);
			chart.reloadData();
		}
	}

	public void setCycleIndex(int index) {
		adjustZoomX(index);
	}

	/** scrolls the view: the newest bar shown becomes this unit (negative: blank bars on the right). */
	public void adjustHisDataUnits(int units) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.setScrollOffset(units);
	}

	// ---------------------------------------------------------------- drawing states

	public void changeDrawCrossState(boolean draw) {
		this.drawingCross = draw;
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.getCanvasComponent().setActive(draw);
		stateSpeaker.fireDrawCrossStateChanged(draw);
	}

	public boolean isDrawingCross() {
		return drawingCross;
	}

	public void setCrossDraw(boolean draw) {
		changeDrawCrossState(draw);
	}

	/** whether the right area shows the cross line's value. */
	public void setCrossLabelDrawState(boolean draw) {
		if (chartPanel != null)
			chartPanel.getCrossLineLabel().setEnabled(draw);
	}

	public void changeDrawGriddingState(boolean draw) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.setDrawGrid(draw);
		stateSpeaker.fireToggleChanged(draw);
	}

	public boolean isDrawingGridding() {
		return viewSettings.isVisible();
	}

	/** the time axis marks; the grid draws vertical lines at them. */
	public void setGriddingParams(ChartLabel[] labels) {
		this.griddingParams = labels;
	}

	public ChartLabel[] getGriddingParams() {
		return griddingParams;
	}

	/** indent: leaves blank bars on the right of the newest one. */
	public void changeIndentState(boolean indent) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.setTopAligned(indent);
		stateSpeaker.fireShowStateChanged(indent);
	}

	public boolean isIndent() {
		return viewSettings.isTopAligned();
	}

	/** nail: the view stays where it is when new bars come. */
	public void changeCanvasPinState(boolean nail) {
		setNail(nail);
	}

	public void setNail(boolean nail) {
		this.nail = nail;
		stateSpeaker.fireDisplayStateChanged(nail);
	}

	public boolean isNail() {
		return nail;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	public boolean isShown() {
		return shown;
	}

	public void setKey(String key) {
		this.key = key;
		// the view canvas looks up the container's documents by this key
		if (getViewCanvas() != null)
			getViewCanvas().setChartId(key);
	}

	public String getKey() {
		return key;
	}

	// ---------------------------------------------------------------- cross line

	public void setCrossLineHisDataUnit(int unit) {
		this.crossLineHisDataUnit = unit;
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.getCanvasComponent().setIndex(unit);
	}

	public int getCrossLineHisDataUnit() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? crossLineHisDataUnit : chart.getCanvasComponent().getIndex();
	}

	/** where the cross line is, in the coordinates of the component. */
	public Point getCrossLineLocation() {
		ChartCanvas chart = getViewCanvas();
		if (chart == null)
			return new Point(0, 0);
		Point p = chart.getCanvasComponent().getPosition();
		Point o = chart.getCanvasOffset();
		return new Point(p.x + o.x, p.y + o.y);
	}

	public void setCrossLineLabelProperty(CrossLineProperty property) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.getCanvasComponent().setProperty(property);
	}

	public HistoryListener getHistoryUnitListener() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? null : chart.getHistoryListener();
	}

	public void setUnitChangeListener(HistoryListener listener) {
		this.unitChangeListener = listener;
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.setHistoryListener(listener);
	}

	public void removeUnitChangeListener(HistoryListener listener) {
		if (this.unitChangeListener == listener)
			this.unitChangeListener = null;
	}

	public Point getOffset() {
		return getOrigin();
	}

	public Point getPaneOffset() {
		return getOrigin();
	}

	/** where the chart canvas sits in this view. */
	public Point getChartOffset() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? new Point(0, 0) : chart.getCanvasOffset();
	}

	// ---------------------------------------------------------------- mouse and keys

	/** the part (left area, chart, right area) under the point. */
	protected CanvasBase hitTest(MouseEvent e) {
		Point p = e.getPoint();
		ChartCanvas chart = getViewCanvas();
		if (chart != null && contains(chart, p))
			return chart;
		if (chartPanel != null && contains(chartPanel, p))
			return chartPanel;
		if (leftLayout != null && contains(leftLayout, p))
			return leftLayout;
		return null;
	}

	private static boolean contains(CanvasBase part, Point p) {
		Point o = part.getOrigin();
		Dimension d = part.getSize();
		return new Rectangle(o.x, o.y, d.width, d.height).contains(p);
	}

	@Override
	public boolean containsPoint(Point p) {
		return new Rectangle(getOrigin(), canvasSize).contains(p);
	}

	public ActiveComponent getActiveComponent() {
		ChartCanvas chart = getViewCanvas();
		return chart == null ? null : chart.getActiveComponent();
	}

	public ActiveComponent getSelectedComponent() {
		return getActiveComponent();
	}

	/** removes a shape not drawn to its end; gives the component that stays active. */
	public ActiveComponent removeTemporaryShape() {
		ChartCanvas chart = getViewCanvas();
		if (chart == null)
			return null;
		chart.removeTemporaryShape();
		return chart.getActiveComponent();
	}

	/** the time axis hides its cross line time when the cross line is off. */
	public boolean isTimeLabelHidden() {
		return !isDrawingCross();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		CanvasBase part = hitTest(e);
		if (part != null)
			part.mouseClicked(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		this.owner = hitTest(e);
		if (owner != null && owner == getViewCanvas())
			owner.mousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		CanvasBase part = owner != null ? owner : hitTest(e);
		if (part != null)
			part.mouseReleased(e);
		if (chartPanel != null && part != chartPanel)
			chartPanel.mouseReleased(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		CanvasBase part = owner != null ? owner : hitTest(e);
		if (part != null)
			part.mouseDragged(e);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.mouseMoved(e);
		if (chartPanel != null)
			chartPanel.mouseMoved(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.mouseEntered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		ChartCanvas chart = getViewCanvas();
		if (chart != null)
			chart.mouseExited(e);
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	public void destroy() {
		crossLineSink.clear();
		this.component = null;
		this.view = null;
	}

	/** the history bar at a data index (newest first). */
	public HistoryData getHistoryDataAt(int index) {
		return null;
	}

	/** the chart view another view (the time axis) follows. */
	public static final class ViewContext {
		private BaseCanvas chart;

		public void setChart(BaseCanvas chart) {
			this.chart = chart;
		}

		public BaseCanvas getViewCanvas() {
			return chart;
		}
	}

	/** settings the chart canvas reports to its view; a new range of bars is told to the state listeners. */
	public final class ViewSettings {
		private boolean locked;
		private DataUnitsRange viewState = new DataUnitsRange();
		private boolean visible = true;
		private boolean topAligned;
		private boolean fixedScale;

		public void setLocked(boolean locked) {
			this.locked = locked;
		}

		public boolean isLocked() {
			return locked;
		}

		public void setViewState(DataUnitsRange viewState) {
			DataUnitsRange old = this.viewState;
			this.viewState = viewState;
			if (viewState != null && (old == null || old.getStart() != viewState.getStart()
					|| old.getEnd() != viewState.getEnd() || old.getRightX() != viewState.getRightX()
					|| old.getWidth() != viewState.getWidth() || old.getTotal() != viewState.getTotal()))
				stateSpeaker.fireCrossLineDataChanged((DataUnitsRange) viewState.clone());
		}

		public DataUnitsRange getViewState() {
			return viewState;
		}

		/** grid lines shown. */
		public void setVisible(boolean visible) {
			this.visible = visible;
		}

		public boolean isVisible() {
			return visible;
		}

		public void setTopAligned(boolean topAligned) {
			this.topAligned = topAligned;
		}

		public boolean isTopAligned() {
			return topAligned;
		}

		public void setFixedScale(boolean fixedScale) {
			this.fixedScale = fixedScale;
		}

		public boolean isFixedScale() {
			return fixedScale;
		}
	}

	/** tells the chart data type listeners (tool bar, status bar) the type the view shows. */
	public static final class ChartDataTypeNotifier {
		private final javax.swing.event.EventListenerList listeners = new javax.swing.event.EventListenerList();

		public void addHisDataTypeListener(ChartDataTypeListener l) {
			listeners.add(ChartDataTypeListener.class, l);
		}

		public void removeHisDataTypeListener(ChartDataTypeListener l) {
			listeners.remove(ChartDataTypeListener.class, l);
		}

		public void fireHisDataTypeChanged(ChartDataTypeParam param) {
			for (ChartDataTypeListener l : listeners.getListeners(ChartDataTypeListener.class))
				l.chartDataTypeChanged(param);
		}
	}

	/** a guide canvas reports its guide type change; the state listeners hear it. */
	public static final class GuidesTypeNotifier {
		private final ChartEventNotifier speaker;

		GuidesTypeNotifier(ChartEventNotifier speaker) {
			this.speaker = speaker;
		}

		public void changeGuidesType(GuidesDataType oldType, GuidesDataType newType) {
			speaker.fireGuidesDataTypeChanged(oldType, newType);
		}

		public void replaceType(GuidesDataType oldType, GuidesDataType newType) {
			changeGuidesType(oldType, newType);
		}

		public void setGuideType(GuidesDataType oldType, GuidesDataType newType) {
			changeGuidesType(oldType, newType);
		}
	}

	/** a vertical line at a bar index of the view (cross line, latest bar, current bar). */
	public final class UnitLine implements HistoryListener {
		private int index = -1;

		public int getIndex() {
			return index;
		}

		public void indexChanged(int position) {
			this.index = position;
			if (this == crossLine && getViewCanvas() != null)
				getViewCanvas().getCanvasComponent().setIndex(position);
		}

		public void historyChanged(HistoryData data) {
		}

		/** follows the bar index the container reports. */
		public HistoryListener getCrossUnitListener() {
			return this;
		}

		public HistoryListener getLineUnitListener() {
			return this;
		}

		/** the cross line tells the listener the bar index under the mouse. */
		public void setCrossUnitChangeListener(HistoryListener listener) {
			if (getViewCanvas() != null)
				getViewCanvas().setHistoryListener(listener);
		}
	}
}
