/*
 * The main price chart canvas, which stacks history bars, a live quote line, indicator guides,
 * analysis shapes and news pictures. It paints them in a fixed order and routes mouse events to
 * whichever item lies under the pointer. Guides live in a map keyed by guide ID, and both addGuide
 * and removeGuide push the current guide data types to the owner's UI, so the owner must be a
 * ChartCanvas2. Changing the chart parameter clears the history and quote data, rebinds each guide
 * to the new instrument and cycle, and notifies listeners. The vertical axis range is the union of
 * the history layer's range and each guide's valid range.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HistoryDataLinePen;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.doc.DocGuide;
import allone.wrtc.frame.canvas.doc.DocGuideEntry;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.DocShapeEntry;
import allone.wrtc.frame.canvas.guides.GuidesHandler;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;
import allone.wrtc.frame.canvas.guides.ma.MovingAverageGuidesPen;
import allone.wrtc.frame.canvas.news.NewsCanvas;
import allone.wrtc.frame.canvas.news.NewsItem;
import allone.wrtc.frame.canvas.news.NewsLayer;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.ComponentLayout;
import allone.wrtc.frame.tools.DateFormats;
import java.util.Date;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.ViewState;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Action;

import unnamed.ChartDataListener;

public final class ChartCanvas extends allone.wrtc.frame.canvas.ChartCanvas implements MainChartCanvas, ChartArea {

	private static String dataRangeStateKey = "dataRangeState";

	/**
	 * Guides keyed by the guide ID from their data type's GuidesParam. ConcurrentHashMap iterators
	 * do not throw on concurrent change, so the loops over values() below tolerate adds and
	 * removes made meanwhile.
	 */
	private Map guides;
	private PropertyChangeSupport propertyChangeSupport;
	private ChartComponent historyLayer;
	private QuoteLinePainter quoteLayer;
	/**
	 * Left inset in pixels; paintExtras clips all drawing to start at this x.
	 */
	private static int padding = 3;
	private NewsLayer newsLayer;
	/**
	 * NewsCanvas objects, added and copied for painting inside synchronized blocks on this list;
	 * they are hit-tested and painted in insertion order.
	 */
	private ArrayList newsItems;

	private boolean initialized2 = false;
	private ChartDataListener paramListener;
	/**
	 * Last layout snapshot (height, scroll offset, bar count) built by updateLayout.
	 * setHistoryData compares its count with the new data length to decide whether to recalculate.
	 */
	private ViewState viewState = new ViewState();

	/**
	 * Builds the quote, news and history layers around this canvas; the guide map and news list
	 * start empty.
	 */
	public ChartCanvas() {
		super();
		propertyChangeSupport = new PropertyChangeSupport(this);
		guides = new ConcurrentHashMap();
		quoteLayer = new QuoteLinePainter(this);
		newsLayer = new NewsLayer(this);
		newsItems = new ArrayList();
		historyLayer = new ChartComponent();
		historyLayer.setChartContext(this);
	}

	public QuoteLineProperty getQuoteLineProperty() {
		return quoteLayer.getLineProperty();
	}

	public void setQuoteLineProperty(QuoteLineProperty quoteLineProperty) {
		quoteLayer.setLineProperty(quoteLineProperty);
	}

	/**
	 * Moves each analysis shape one cycle step left and makes it recompute; with a step of 6, an
	 * origin at x=120 moves to 114. The loop runs while holding the shapes list's lock.
	 */
	private void shiftAnalyzeShapes() {
		synchronized (shapes) {
			for (Iterator iterator = shapes.iterator(); iterator.hasNext();) {
				AnalyzeShape shape = (AnalyzeShape) iterator.next();
				Point origin = shape.getOrigin();
				origin.x -= getCycleStep();
				shape.setOrigin(origin);
				shape.refresh();
			}
		}
	}

	private NewsLayer getNewsLayer() {
		return newsLayer;
	}

	/**
	 * When the canvas is no longer operable, deselects and drops the active component. The
	 * exception is an analysis shape whose order is 1, which stays active.
	 */
	@Override
	public void setSelected(boolean flag) {
		super.setSelected(flag);
		if (!isOperable() && activeComponent != null) {
			if (activeComponent instanceof AnalyzeShape) {
				int id = ((AnalyzeShape) activeComponent).getOrder();
				if (id == 1) {
					return;
				}
			}
			activeComponent.setSelected(false);
			activeComponent = null;
		}
	}

	private void setGuideProperty(String guideID, String propertyName,
			DataLineProperty property) {

		GuidesHandler guides;
		if ((guides = getGuide(guideID)) != null) {
			guides.setDataLineProperty(propertyName, property);
		}
	}

	private DataLineProperty getGuideProperty(String guideID,
			String propertyName) {

		GuidesHandler guides;
		if ((guides = getGuide(guideID)) != null) {
			return guides.getDataLineProperty(propertyName);
		}
		return null;
	}

	public void bindPanel(ChartCanvas2 panel) {
		setOwner(panel);
	}

	public void setHistoryName(String name) {
		historyLayer.setPenName(name);
	}

	public void setHistoryProperty(HisDataLineProperty hitorys) {
		historyLayer.setLineProperty(hitorys);
	}

	public HisDataLineProperty getHistoryProperty() {
		return historyLayer.getLineProperty();
	}

	public HistoryDataLinePen getHistoryPen() {
		return historyLayer.getPen();
	}

	public void setHistoryPen(HistoryDataLinePen pen) {
		// The pen is given its chart layer before the layer takes the pen.
		pen.setChart(historyLayer);
		historyLayer.setPen(pen);
	}

	public void updateQuoteData(QuoteData quoteData) {
		quoteLayer.setQuote(quoteData);
	}

	private void addNewsItem(NewsItem item) {
		newsLayer.addNews(item);
	}

	/**
	 * Replaces any guide with the same ID, which through removeGuide also resets zoom to 0. It
	 * then stores the new guide, points it at this canvas and marks data dirty. Next it gathers
	 * the non-null data types of all guides and hands them to the owner's UI. Always returns true.
	 */
	public boolean addGuide(final GuidesHandler newGuide) {
		GuidesDataType dataType = newGuide.getDataType();
		if (guides.containsKey(dataType.getGuidesParam().getGuideID())) {
			removeGuide(dataType.getGuidesParam().getGuideID());
		}
		guides.put(dataType.getGuidesParam().getGuideID(), newGuide);
		newGuide.setGuidesCanvas(this);
		dataDirty = true;
		ArrayList guidedataList = new ArrayList();
		for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
			GuidesHandler type = (GuidesHandler) iterator.next();
			if (type.getDataType() != null) {
				guidedataList.add(type.getDataType());
			}
		}
		((ChartCanvas2) owner).ui
				.setGuidesDataTypes((GuidesDataType[]) guidedataList
						.toArray(new GuidesDataType[0]));
		return true;
	}

	public GuidesHandler[] getGuides() {
		return (GuidesHandler[]) guides.values().toArray(
				new GuidesHandler[0]);
	}

	public GuidesHandler getGuide(String guideID) {
		return (GuidesHandler) guides.get(guideID);
	}

	public boolean hasGuide(String guideID) {
		return guides.containsKey(guideID);
	}

	/**
	 * Removes the guide that is the active component; returns null when nothing is selected or the
	 * selection is not a guide.
	 */
	private GuidesHandler removeSelectedGuide() {
		GuidesHandler guide = null;
		if ((activeComponent != null && activeComponent instanceof GuidesHandler)) {
			guide = removeGuide(((GuidesHandler) activeComponent).getDataType()
					.getGuidesParam().getGuideID());
			dataDirty = true;
		}
		return guide;
	}

	public GuidesParam getSelectedGuideParam() {
		if (activeComponent != null && activeComponent instanceof GuidesHandler) {
			return ((GuidesHandler) activeComponent).getDataType()
					.getGuidesParam();
		}
		return null;
	}

	/**
	 * Removing an existing guide resets the zoom level to 0 and marks data dirty. An unknown ID
	 * changes nothing and returns null, but the guide type list is still republished to the UI.
	 */
	public GuidesHandler removeGuide(String guideID) {
		Object guide = guides.remove(guideID);
		if (guide != null) {
			setZoomLevel(0);
			dataDirty = true;
		}
		ArrayList guidedataList = new ArrayList();
		for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
			GuidesHandler type = (GuidesHandler) iterator.next();
			if (type.getDataType() != null) {
				guidedataList.add(type.getDataType());
			}
		}
		((ChartCanvas2) owner).ui
				.setGuidesDataTypes((GuidesDataType[]) guidedataList
						.toArray(new GuidesDataType[0]));
		return (GuidesHandler) guide;
	}

	@Override
	public void reloadData() {
		// After the base reload, refreshes each guide from a snapshot array rather than the live
		// map view.
		super.reloadData();
		GuidesHandler[] tmp = (GuidesHandler[]) guides.values().toArray(
				new GuidesHandler[0]);
		for (int i = 0; i < tmp.length; i++) {
			tmp[i].refresh();
		}
	}

	@Override
	public void resetLayout() {
	}

	/**
	 * Flags a recalculation when there is no valid view state or its bar count differs from the
	 * new length; null data counts as length 0. For example, a view count of 80 with 100 bars sets
	 * recalcNeeded.
	 */
	public void setHistoryData(HistoryData[] data) {
		int dataSize = data != null ? data.length : 0;
		if ((viewState == null || !viewState.isValid())
				|| viewState.getCount() != dataSize) {
			recalcNeeded = true;
		}
		historyLayer.setHistories(data);
	}

	/**
	 * Converts the point into this canvas's coordinates by subtracting the owner's and this
	 * canvas's origins; (150,90) with owner origin (10,20) and own origin (5,5) gives (135,65).
	 * The first selectable guide containing that point becomes selected and active. A miss clears
	 * the active component.
	 */
	private boolean hitTestGuides(Point pt) {
		boolean hit = false;
		if (isOperable()) {
			for (Iterator iterator = guides.values().iterator(); iterator
					.hasNext();) {
				ActiveComponent dataIndicator = (ActiveComponent) iterator
						.next();
				if (dataIndicator.isSelectable()) {
					Point newPt = new Point(pt);
					Point localorg = getOwner().getOrigin();
					Point selforg = getOrigin();
					newPt.x -= localorg.x + selforg.x;
					newPt.y -= localorg.y + selforg.y;
					if (dataIndicator.containsPoint(newPt)) {
						dataIndicator.setSelected(true);
						activeComponent = dataIndicator;
						hit = true;
						break;
					}
				}
			}
		}
		if (!hit) {
			activeComponent = null;
		}
		return hit;
	}

	/**
	 * Same conversion and test as hitTestGuides, applied to the analysis shapes in list order.
	 */
	private boolean hitTestAnalyzeShapes(Point pt) {
		boolean hit = false;
		if (isOperable()) {
			for (int i = 0; i < shapes.size(); i++) {
				ActiveComponent dataIndicator = (ActiveComponent) shapes
						.get(i);
				if (dataIndicator.isSelectable()) {
					Point newPt = new Point(pt);
					Point localorg = getOwner().getOrigin();
					Point selforg = getOrigin();
					newPt.x -= localorg.x + selforg.x;
					newPt.y -= localorg.y + selforg.y;
					if (dataIndicator.containsPoint(newPt)) {
						dataIndicator.setSelected(true);
						activeComponent = dataIndicator;
						hit = true;
						break;
					}
				}
			}
		}
		if (!hit) {
			activeComponent = null;
		}
		return hit;
	}

	/**
	 * True only when an owner exists, the owner is operable, this canvas is enabled and it is
	 * ready.
	 */
	@Override
	public boolean isOperable() {
		if (owner == null) {
			return false;
		}
		if (owner.isOperable() && this.enabled && isReady()) {
			return true;
		}
		return false;
	}

	/**
	 * An active component that is still operable keeps capturing the pointer. Otherwise shapes,
	 * then guides, then news are tried in that order. Each miss clears activeComponent, so a full
	 * miss leaves nothing active.
	 */
	@Override
	protected boolean containsPoint2(Point pt) {
		if (activeComponent != null && activeComponent.isOperable()) {
			return true;
		}
		boolean hit = hitTestAnalyzeShapes(pt);
		if (hit) {
			return true;
		}
		hit = hitTestGuides(pt);
		if (hit) {
			return true;
		}
		hit = hitTestNews(pt);
		if (hit) {
			return true;
		}
		return false;
	}

	/**
	 * Unlike guides and shapes, news items get no selectable check and are tested through hitTest.
	 * Here the list is read without taking its lock.
	 */
	private boolean hitTestNews(Point pt) {
		boolean hit = false;
		if (isOperable()) {
			for (int i = 0; i < newsItems.size(); i++) {
				NewsCanvas dataIndicator = (NewsCanvas) newsItems
						.get(i);
				Point newPt = new Point(pt);
				Point localorg = getOwner().getOrigin();
				Point selforg = getOrigin();
				newPt.x -= localorg.x + selforg.x;
				newPt.y -= localorg.y + selforg.y;
				if (dataIndicator.hitTest(newPt)) {
					dataIndicator.setSelected(true);
					activeComponent = (ActiveComponent) dataIndicator;
					hit = true;
					break;
				}
			}
		}
		if (!hit) {
			activeComponent = null;
		}
		return hit;
	}

	@Override
	public void paintExtras(Graphics g) {
		super.paintExtras(g);

		Graphics2D graphics2 = (Graphics2D) g.create();
		try {

			graphics2.clip(new Rectangle(new Point(padding, 0), new Dimension(
					canvasSize.width - padding + 1, canvasSize.height + 1)));

			touchState();
			paintQuote(graphics2);
			paintBaseLayer(graphics2);
			paintGuides(graphics2);
			paintComponents(graphics2);
			paintAreas(graphics2);
			paintCanvas(graphics2);
			paintNews(graphics2);
			paintMarkers(graphics2);
			paintGuideStack(graphics2);
		} finally {
			graphics2.dispose();
		}
	}

	private void touchState() {
		isOperable();
	}

	/**
	 * Skipped when the cycle is 300. Legends are drawn from the last guide to the first, each
	 * shifting the graphics down by its height (the second value drawLegend returns). The total
	 * shift is then undone; heights 12 and 14 translate by 26 and then by -26.
	 */
	private void paintGuideStack(Graphics2D graphics) {
		GuidesHandler[] tmp = getGuides();
		if (getChartParam().getCycle() == 300) {
			return;
		}
		int offset = 0;
		if (tmp != null) {
			for (int i = tmp.length - 1; i >= 0; i--) {
				int[] area = tmp[i].getPen().drawLegend(graphics);
				offset = offset + area[1];
				graphics.translate(0, area[1]);
			}
			graphics.translate(0, -offset);
		}
	}

	private void paintMarkers(Graphics g) {
		for (int i = 0; i < shapes.size(); i++) {
			AnalyzeShape dataIndicator = (AnalyzeShape) shapes
					.get(i);
			dataIndicator.paintShape(g);
		}
	}

	private void paintAreas(Graphics g) {
		historyLayer.paintComponent(g);
	}

	public void paintGuides(Graphics g) {
		for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
			GuidesHandler dataIndicator = (GuidesHandler) iterator
					.next();
			dataIndicator.paintGuide(g);
		}
	}

	private void paintQuote(Graphics g) {
		quoteLayer.paintQuote(g);
	}

	/**
	 * Copies the list under its lock so items are painted without holding it.
	 */
	private void paintNews(Graphics g) {
		NewsCanvas[] items = null;
		synchronized (newsItems) {
			items = (NewsCanvas[]) newsItems
					.toArray(new NewsCanvas[0]);
		}
		for (int i = 0; i < items.length; i++) {
			items[i].paintItem(g);
		}
	}

	@Override
	public void refreshData() {
		super.refreshData();
		historyLayer.reloadData();
		for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
			GuidesHandler dataIndicator = (GuidesHandler) iterator
					.next();
			dataIndicator.reloadData();
		}
		for (int i = 0; i < shapes.size(); i++) {
			AnalyzeShape dataIndicator = (AnalyzeShape) shapes
					.get(i);
			dataIndicator.reloadData();
		}
		quoteLayer.reloadData();
	}

	@Override
	public void updateLayout() {
		super.updateLayout();
		historyLayer.refreshLayout();
		for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
			GuidesHandler dataIndicator = (GuidesHandler) iterator
					.next();
			dataIndicator.refreshLayout();
		}
		for (int i = 0; i < shapes.size(); i++) {
			AnalyzeShape dataIndicator = (AnalyzeShape) shapes
					.get(i);
			dataIndicator.refreshLayout();
		}
		quoteLayer.refreshLayout();

		// update the pending state to the view state vars
		ViewState pending = (ViewState) viewState.clone();
		int hgt = owner.getPanelHeight();
		int offset = isTopAligned() ? -8 : -4;
		int count = canvasSize.width / getCycleStep();
		pending.setHeight(hgt);
		pending.setOffset(offset);
		pending.setCount(count);
		if (!(viewState.equals(pending))) {
			viewState = pending;
		}
	}

	private void startGuides() {
		for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
			GuidesHandler dataIndicator = (GuidesHandler) iterator
					.next();
			dataIndicator.reloadData();
		}
	}

	private void stopGuides() {
		for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
			GuidesHandler dataIndicator = (GuidesHandler) iterator
					.next();
			dataIndicator.refreshLayout();
		}
	}

	private void startAnalyzeShapes() {
		for (int i = 0; i < shapes.size(); i++) {
			AnalyzeShape dataIndicator = (AnalyzeShape) shapes
					.get(i);
			dataIndicator.reloadData();
		}
	}

	private void stopAnalyzeShapes() {
		for (int i = 0; i < shapes.size(); i++) {
			AnalyzeShape dataIndicator = (AnalyzeShape) shapes
					.get(i);
			dataIndicator.refreshLayout();
		}
	}

	@Override
	protected AxisRange computeRange() {
		ArrayList ranges = new ArrayList();
		for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
			GuidesHandler dataIndicator = (GuidesHandler) iterator
					.next();
			ranges.add(dataIndicator.getRange());
		}
		ranges.add(historyLayer.getRange());

		float rangeMin = 1000000;
		float rangeMax = -1000000;

		for (int i = 0; i < ranges.size(); i++) {
			AxisRange range = (AxisRange) ranges.get(i);
			if (range != null && range.isValid()) {
				rangeMin = rangeMin < range.getMin() ? rangeMin : range
						.getMin();
				rangeMax = rangeMax > range.getMax() ? rangeMax : range
						.getMax();
			}
		}
		return new AxisRange(rangeMax, rangeMin);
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

	/**
	 * Does nothing when the param equals the current one. Otherwise it marks data and layout
	 * dirty, resets the scroll offset the way updateLayout does, clears history and quote, and
	 * gives the param to the history layer. A guide with a data type gets a new history data type
	 * built from the instrument, cycle and bid flag; a guide without one is refreshed and cleared.
	 * Each guide's config is registered with GuidesManager and its param set with the owner's
	 * quote source. Only then are the UI and the data type listeners told of the change.
	 */
	public void setChartParam(ChartDataTypeParam param) {

		if (chartParam == null || !this.chartParam.equals(param)) {
			dataDirty = true;
			layoutDirty = true;
			this.chartParam = param;
			setScrollOffset(topAligned ? -8 : -4);
			setHistoryData((HistoryData[]) null);
			updateQuoteData((QuoteData) null);
			historyLayer.setParamValue(this.chartParam);

			QuoteDataSource quoteSource = ((ChartCanvas2) owner)
					.getQuoteDataSource();
			for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
				GuidesHandler dataIndicator = (GuidesHandler) iterator
						.next();
				GuidesDataType dataType = dataIndicator.getDataType();
				if (dataType != null) {
					dataType
							.setHisDataType(new HistoryDataType(param
									.getInstrument().getInstrument(), param
									.getCycle(), param.isBid()));
					dataIndicator.setDataType(dataType);
				} else {
					dataIndicator.refresh();
					dataIndicator.setDataType((GuidesDataType) null);
				}
				GuidesManager.getInstance().addListener(
						dataIndicator.getGuidesConfig());
				quoteSource.addGuidesParamSet(dataIndicator.getParamSet());
				owner.guideHost.replaceType(dataType, dataType);
			}
			((ChartCanvas2) owner).ui.setChartParam(this.chartParam);
			owner.dataTypeSpeaker.fireHisDataTypeChanged(this.chartParam);
		}
	}

	/**
	 * Creates the listener on first request and returns the same instance afterwards.
	 */
	public ChartDataListener getChartDataListener() {
		if (paramListener == null) {
			paramListener = new ChartParamListener(this);
		}
		return paramListener;
	}

	@Override
	public void updateClientColor() {
		super.updateClientColor();
		if (historyLayer != null) {
			historyLayer.updateClientColor();
		}
		if (quoteLayer != null) {
			quoteLayer.updateClientColor();
		}
		if (shapes != null) {
			for (int i = 0; i < shapes.size(); i++) {
				AnalyzeShape tmp = (AnalyzeShape) shapes.get(i);
				tmp.updateClientColor();
			}
		}
		if (guides != null) {
			for (Iterator iterator = guides.values().iterator(); iterator.hasNext();) {
				GuidesHandler tmp = (GuidesHandler) iterator.next();
				tmp.updateClientColor();
			}
		}
	}

	/**
	 * Called when another look and feel is selected; refreshes the client colors.
	 * 
	 * @param lafname
	 *            the look and feel name
	 */
	@Override
	public void changeLookAndFeel(String lafname) {
		updateClientColor();
	}

	private static void emptyStaticHook() {
	}

	private void emptyHook() {
	}

	private boolean hitTestNewsLayer(Point pt) {
		return newsLayer.hitTest(pt);
	}

	private Action getNewsAction() {
		return newsLayer.getActionProvider().getAction();
	}

	/**
	 * With an active component, only that component receives motion, and only if it is a motion
	 * listener. Otherwise the mouse delegate gets the event first. For events from a ChartPanel,
	 * the news layer and a copied list of news items get it next. Last, the document shape
	 * registered for this canvas ID tracks it.
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		if (activeComponent != null) {
			if (activeComponent instanceof MouseMotionListener) {
				((MouseMotionListener) activeComponent).mouseMoved(e);
			}
		} else {
			mouseDelegate.mouseMoved(e);
			if (e.getSource() instanceof ChartPanel) {
				newsLayer.mouseMoved(e);
				NewsCanvas[] items = null;
				synchronized (newsItems) {
					items = (NewsCanvas[]) newsItems
							.toArray(new NewsCanvas[0]);
				}
				for (int i = 0; i < items.length; i++) {
					items[i].mouseMoved(e);
				}
			}
			DocShapeEntry shapeEntry = (DocShapeEntry) DocRegistry.getInstance()
					.getDocument(DocShapeEntry.KEY_PREFIX + getCanvasId());
			DocShape shape;
			if (shapeEntry != null && (shape = shapeEntry.getShape()) != null) {
				trackDocShape(e, shape);
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		mouseDelegate.mouseEntered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		mouseDelegate.mouseExited(e);
	}

	/**
	 * Activates the canvas, then lets a hit component take the click. On a miss the delegate
	 * handles it, and a ChartPanel click on the news layer stops there. A left double-click then
	 * runs the handlers of the registered document shape and guide, when each is enabled and under
	 * the point.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		super.activate();
		Point pt = e.getPoint();
		if (containsPoint2(pt)) {
			if (activeComponent != null && activeComponent instanceof MouseListener) {
				((MouseListener) activeComponent).mouseClicked(e);
			}
		} else {
			mouseDelegate.mouseClicked(e);
			if (e.getSource() instanceof ChartPanel) {
				if (newsLayer.hitTest(pt)) {
					return;
				}
			}
			if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2
					&& this instanceof ChartCanvas) {
				DocShapeEntry shapeEntry = (DocShapeEntry) DocRegistry.getInstance()
						.getDocument(DocShapeEntry.KEY_PREFIX + getCanvasId());
				DocShape shape;
				if (shapeEntry != null && (shape = shapeEntry.getShape()) != null
						&& shape.isEnabled() && hitsDocShape(pt, shape)) {
					shape.getHandler().doWork(shape, this);
				}
				DocGuideEntry guideEntry = (DocGuideEntry) DocRegistry.getInstance()
						.getDocument(DocGuideEntry.KEY_PREFIX + getCanvasId());
				DocGuide guide;
				if (guideEntry != null && (guide = guideEntry.getGuide()) != null
						&& guide.isEnabled() && hitsDocGuide(pt, guide)) {
					guide.getHandler().doWork(guide, this);
				}
			}
		}
	}

	/**
	 * Skipped at cycle 300, as legends are. Updates each moving-average guide pen with the time
	 * and the instrument's digit count, and does nothing when no instrument is set.
	 */
	public void updateMovingAverages(final int time) {
		GuidesHandler[] tmp = getGuides();
		if (getChartParam().getCycle() == 300) {
			return;
		}
		Instrument instru = getChartParam().getInstrument();
		if (tmp != null) {
			for (int i = tmp.length - 1; i >= 0; i--) {
				if (tmp[i].getPen().getName().equals(MAGuideDefinition.TYPE)) {
					MovingAverageGuidesPen pen = (MovingAverageGuidesPen) tmp[i]
							.getPen();
					if (instru != null) {
						pen.updateMaValues(time, instru.getDigit());
					}
				}
			}
		}
	}

	@Override
	public ComponentLayout getLayout() {
		return super.getLayout();
	}

	public AxisRange getAxisRange() {
		return getVisibleRange();
	}

	/** the time text of the bar at the index. */
	public String formatTimeLabel(int index) {
		// Returns null when the owner has no bar at that index; otherwise returns the bar's time
		// formatted for the current cycle.
		HistoryData d = ((ChartCanvas2) owner).getHistoryData(index);
		return d == null ? null : DateFormats.formatDate(new Date(d.getDataTime()), getChartParam().getCycle());
	}

	public void addLinePicture(NewsCanvas picCanvas) {
		addNewsCanvas(picCanvas);
	}

	/** the data type the chart shows now. */
	public ChartDataTypeParam flushDocChanges() {
		return getChartParam();
	}

	public QuoteLineProperty hasZoom() {
		return getQuoteLineProperty();
	}

	/** a guide or a shape of the chart is selected. */
	public boolean isSelectionActive() {
		return activeComponent != null && activeComponent.isSelected();
	}

	public HistoryDataLinePen getHistoryLinePen() {
		return getHistoryPen();
	}

	public void setHistoryLinePen(HistoryDataLinePen pen) {
		setHistoryPen(pen);
	}

	public GuidesParam getGuidesParam() {
		return getSelectedGuideParam();
	}

	/**
	 * Ignores a canvas already in the list; a new one is bound to this chart, selected and made
	 * the active component.
	 */
	public void addNewsCanvas(NewsCanvas newsCanvas) {
		synchronized (this.newsItems) {
			if (!newsItems.contains(newsCanvas)) {
				newsCanvas.setCanvas(this);
				newsCanvas.setSelected(true);
				newsItems.add(newsCanvas);
				this.activeComponent = newsCanvas;
			}
		}
	}

}
