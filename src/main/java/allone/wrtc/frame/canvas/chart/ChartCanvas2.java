/*
 * Hosts a price chart: a ChartData holds the histories, latest quote, chart parameter and guide
 * parameter sets, while a ChartCanvas does the drawing, shape handling and guide lists, with
 * ChartPanel2 instances as the left and right ordinate areas. History and quote updates go into
 * the data first and are then passed to the canvas, and to the right panel for quotes. Adding or
 * removing a guide must change three things together: the data's guide set, the canvas's guide
 * list, and the per-index-line components stored under "<guideID>_<i>" in both the panel and the
 * canvas. The methods after the marker comment near the end are alternate names that forward to
 * the main methods.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.CanvasHost;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HistoryDataLinePen;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.component.IndexLine;
import allone.wrtc.frame.canvas.component.OverlayComponent;
import allone.wrtc.frame.canvas.component.ComponentPart;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesHandler;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.canvas.guides.pen.GuidesDataLineProperty;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.component.ComponentRepainter;
import allone.wrtc.frame.tools.LayoutUtil;
import allone.wrtc.template.TemplateCaptain;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;

import javax.swing.JComponent;

import unnamed.DataEventDispatcher;

public final class ChartCanvas2 extends BaseCanvas implements CanvasHost, HistoryChart {

	/**
	 * destroy removes every listener registered here, iterating over the array returned by
	 * getPropertyChangeListeners.
	 */
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/**
	 * Holds the histories, latest quote, chart parameter and guide parameter sets; setQuoteData
	 * clears the old instance before replacing it.
	 */
	private ChartData quoteData;

	private boolean selected;

	private boolean initialized;

	public DataEventDispatcher ui = new DataEventDispatcher();

	@Override
	public final void changeLookAndFeel(String lookAndFeel) {

	}

	/**
	 * The canvas is bound to this host before its parameter is read, and that parameter goes into
	 * quoteData so the data and the canvas start with the same chart parameter.
	 */
	public ChartCanvas2(TemplateCaptain template) {
		super(template);

		/* 创建行情数据对象 */
		this.quoteData = new ChartData();
		this.chartCanvas = new ChartCanvas();
		((ChartCanvas)this.chartCanvas).bindPanel(this);
		ChartDataTypeParam param = ((ChartCanvas)this.chartCanvas).flushDocChanges();
		this.quoteData.setParam(param);
	}

	private void initLayout() {
	}

	@Override
	protected final CanvasLayout createLeftLayout() {
		// Both branches return a Left_Common ChartPanel2; switchChartDataType can change the
		// layout type later.
		CanvasLayout left;
		HistoryDataType dataType = this.getDataType();
		
		if(dataType == null) {
			left = new ChartPanel2(OrdinateType.Left_Common);
		} else {
			switch(dataType.getDataCycle()) {
			case 317:	{
				TimeShareChartPanel tl3 = new TimeShareChartPanel(this, OrdinateType.Left_TimeShare);
				tl3.setDimension(new Dimension(200, 30));
				break;
			}
			default:
				break;
			}
			left = new ChartPanel2(OrdinateType.Left_Common);
		}
		
		// The panel reads chart data and the chart parameter through its owner, so the owner must
		// be set before the layout is used.
		left.setOwner(this);
		return left;
	}

	@Override
	protected final CanvasLayout createRightLayout() {
		ChartPanel2 right = new ChartPanel2(OrdinateType.Right_Common);
		right.setOwner(this);
		return right;
	}

	/**
	 * Maps a point to a record through indexAt; getHistoryData then clamps indexes past the end to
	 * the last record.
	 */
	private HistoryData historyDataAt(Point p) {
		HistoryData result = null;
		int index = this.indexAt(p);
		if (index >= 0)
			result = this.getHistoryData(index);
		else if (index < 0) {
			result = this.getHistoryData(0);
		}
		return result;
	}

	/**
	 * Counts units leftward from the right edge of the view, treating the range width as pixels;
	 * the result is never below the view base.
	 */
	public final int indexAt(Point p) {
		Point cc_point = this.chartCanvas.getOrigin();
		Point pane_point = this.chartCanvas.getOwner().getOrigin();
		DataUnitsRange range = this.chartCanvas.getViewState();
		// Example: width 600, p.x 450, canvas origin x 50, pane origin x 0 gives offset 200; with
		// unit width 10 and base 100 the index is 120.
		int offset = range.getWidth() - p.x + cc_point.x + pane_point.x;

		// Integer division truncates toward zero, so offsets between minus one unit and zero still
		// give the base; a unit width of zero throws ArithmeticException.
		int indexed_offset = offset / this.getUnitWidth();
		int index = indexed_offset + range.getBase();
		// More negative offsets, from points right of the view's edge, are clamped to the base.
		return index < range.getBase() ? range.getBase() : index;
	}

	public final QuoteLineProperty getQuoteLineProperty() {
		return ((ChartCanvas)this.chartCanvas).hasZoom();
	}

	public final void setTimeLabelFormat(int fmt) {
		((ChartCanvas)this.chartCanvas).formatTimeLabel(fmt);
	}

	public final void setQuoteLineProperty(QuoteLineProperty charttype) {
		((ChartCanvas)this.chartCanvas).setQuoteLineProperty(charttype);
	}

	/**
	 * @return the labelProperty
	 */
	public final QuoteLabelProperty getQuoteLabelProperty() {
		// The label property is stored in the right panel's QuoteLabelPainter.
		return ((ChartPanel2)this.chartPanel).getLabelProperty();
	}

	/**
	 * @param labelProperty the labelProperty to set
	 */
	public final void setLabelProperty(QuoteLabelProperty labelProperty) {
		((ChartPanel2)this.chartPanel).setLabelProperty(labelProperty);
	}

	@Override
	public final DataUnitsRange getDataUnits() {
		DataUnitsRange range = this.chartCanvas.getViewState();
		return range;
	}

	/**
	 * isReady needs this component to be set and showing; setOwnerPanel passes its panel here.
	 */
	public final void setComponent(JComponent c) {
		this.component = c;
		this.component.setBackground(WrtcColor.Color_Canvas_bg);
		// The canvas takes the component's size at the time of the call, so a later resize needs
		// its own setDimension.
		this.setDimension(c.getSize());
	}

	@Override
	public final boolean isReady() {
		ChartDataTypeParam param = null;
		if(this.chartCanvas != null) {
			param = this.chartCanvas.getChartParam();
		}
		// False until a component is set and showing, histories are loaded, the canvas has a chart
		// parameter and the ready flag is set.
		return this.component != null && this.component.isShowing()
				&& this.quoteData.hasData() && param != null && this.ready;
	}

	public final void setHistoryProperty(HisDataLineProperty hsproperty) {
		((ChartCanvas)this.chartCanvas).setHistoryProperty(hsproperty);
		// Redrawn at once so the new line style shows without waiting for a data update.
		this.redraw();
	}
	

	/**
	 * @return the hisLineProperty
	 */
	public final HisDataLineProperty getHisDataLineProperty() {
		return ((ChartCanvas)this.chartCanvas).getHistoryProperty();
	}
	
	/**
	 * Does nothing for an unknown guide name.
	 */
	private void setGuideProperty(String name, String line_type, DataLineProperty property) {
		GuidesHandler handler = this.getGuidesHandler(name);
		if(handler != null) {
			handler.setDataLineProperty(line_type, property);
		}
	}
	
	private DataLineProperty getGuideProperty(String name, String line_type) {
		GuidesHandler handler = this.getGuidesHandler(name);
		if(handler != null) {
			return handler.getDataLineProperty(line_type);
		}
		return null;
	}

	/**
	 * Gets the line property of the specified guide
	 */
	public final GuidesDataLineProperty getGuidesDataLineProperty(String name) {
		// Builds a new snapshot of the guide's settings; an unknown name returns null.
		GuidesHandler _handler = this.getGuidesHandler(name);
		if (_handler != null) {
			GuidesDataLineProperty _property = new GuidesDataLineProperty();
			// The loop and switch copy index properties 0, 1 and 2 into slots 1, 2 and 3 in that
			// order.
			for (int ct = 0; ct < 3; ct++) {
				switch(ct) {
				case 0:	{
					_property.setIndexLine1Property(_handler.getIndexProperty(0));
					break;
				}
				case 1:	{
					_property.setIndexLine2Property(_handler.getIndexProperty(1));
					break;
				}
				default: {
					_property.setIndexLine3Property(_handler.getIndexProperty(2));
				}
				}
			}
			// Each line the handler names is copied, so the snapshot has exactly the handler's
			// lines.
			String[] lines = _handler.getLineNames();
			for (int i = 0; i < lines.length; i++) {
				DataLineProperty _li_property = _handler.getDataLineProperty(lines[i]);
				_property.setDataLineProperty(lines[i], _li_property);
			}

			GuidesDataType type = _handler.getDataType();
			// The guide parameter is copied only when the handler has a data type.
			if (type != null)
				_property.setGuidesType(type.getGuidesParam());
			return _property;
		}
		return null;
	}

	public final void setGuidesDataLineProperty(String name, GuidesDataLineProperty data) {
		GuidesHandler _handler = this.getGuidesHandler(name);
		if (_handler != null) {
			// Line names come from the handler, so entries in data for other names are ignored; a
			// null data throws NullPointerException once a handler is found.
			String[] names = _handler.getLineNames();
			for (int i = 0; i < names.length; i++) {
				DataLineProperty _li_property = data.getDataLineProperty(names[i]);
				_handler.setDataLineProperty(names[i], _li_property);
			}

			_handler.setIndexProperty(0, data.getIndexLine1Property());
			_handler.setIndexProperty(1, data.getIndexLine2Property());
			_handler.setIndexProperty(2, data.getIndexLine3Property());

			// Redraws only when a handler was found and updated.
			this.redraw();
		}
	}

	public final HistoryData[] getHistoryDatas() {
		return this.quoteData.getHistories();
	}

	public final HistoryData getHistoryData(int index) {
		HistoryData[] datas = this.quoteData.getHistories();
		if(datas != null) {
			int len = datas.length;
			// An index past the end returns the last record: with 50 records, index 70 reads
			// record 49.
			return index < len ? this.quoteData.getHistory(index) : this.quoteData.getHistory(len - 1);
		}
		// Null when no histories are loaded.
		return null;
	}

	@Override
	public final int getLength() {
		return this.chartCanvas.getCanvasWidth();
	}

	/**
	 * @return quoteData
	 */
	public final ChartData getQuoteDataSource() {
		return this.quoteData;
	}

	public final HistoryDataType getDataType() {
		if (this.quoteData == null)
			return null;
		return this.quoteData.getDataType();
	}

	public final GuidesDataType[] getGuidesDataTypes() {
		GuidesHandler[] handlers = ((ChartCanvas)this.chartCanvas).getGuides();
		// One entry per guide handler, in the canvas's order.
		ArrayList types = new ArrayList();
		for (int i = 0; i < handlers.length; i++)
			types.add(handlers[i].getDataType());

		return (GuidesDataType[]) types.toArray(new GuidesDataType[0]);
	}

	private void setQuoteData(ChartData data) {
		// The old data is cleared before it is replaced.
		if (this.quoteData != null)
			this.quoteData.clear();
		this.quoteData = data;
	}

	private static void resetState() {
	}


	@Override
	public final void destroy() {
		// The base teardown runs first, then the data is cleared and the listeners are removed.
		super.destroy();

		if (this.quoteData != null)
			this.quoteData.clear();

		PropertyChangeListener[] listeners = this.changeSupport.getPropertyChangeListeners();
		for (int i = 0; i < listeners.length; i++) {
			this.changeSupport.removePropertyChangeListener(listeners[i]);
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
	public final void mousePressed(MouseEvent e) {
		// The canvas handles the press first, then owner is set from hitTest before the panel gets
		// the event.
		this.chartCanvas.mousePressed(e);
		this.owner = this.hitTest(e);
		this.chartPanel.mousePressed(e);
		
		if (((ChartCanvas)this.chartCanvas).isSelectionActive()) {
			return;
		}
	}

	public final boolean isGuidesSelected() {
		if(this.chartCanvas == null) {
			// No canvas means no guide can be selected.
			return false;
		}
		return ((ChartCanvas)this.chartCanvas).isSelectionActive();
	}

	public final void updateQuote(QuoteData quote) {
		// Skipped when there is no data object; otherwise the data, canvas and right panel all get
		// the same quote, in that order.
		if (this.quoteData != null) {
			this.quoteData.setQuote(quote);
			((ChartCanvas)this.chartCanvas).updateQuoteData(quote);
			((ChartPanel2)this.chartPanel).updateQuote(quote);
		}
	}

	public final void setHistories(HistoryData[] datas) {
		// The data and the canvas get the same array; no redraw happens here.
		this.quoteData.setHistories(datas);
		((ChartCanvas)this.chartCanvas).setHistoryData(datas);
	}

	@Override
	public final void addAnalyzeShape(AnalyzeShape shape) {
		this.chartCanvas.selectShape(shape);
	}

	public final void clearAnalyzeShapes() {
		// All analysis shapes are cleared by reloading the canvas's documents.
		this.chartCanvas.reloadDocuments();
	}
	
	public final void applyTrendJudge(TrendPoint[] points, String title) {
		this.chartCanvas.applyTrendJudge(points, title);
	}

	@Override
	public final void delSelectedAnalyzeShape() {
		((ChartCanvas)this.chartCanvas).removeActiveShape();
	}
	
	public final void removeShapesOfType(Class classFilter) {
		((ChartCanvas)this.chartCanvas).removeShapesOfType(classFilter);
	}
	
	public final int countShapesOfType(Class type) {
		return ((ChartCanvas)this.chartCanvas).countShapesOfType(type);
	}

	@Override
	public final void delAnalyzePicture(String id) {
		((ChartCanvas)this.chartCanvas).removeShapesById(id);
	}

	public final void clearPictures() {
		((ChartCanvas)this.chartCanvas).deselectShape();
	}

	public final boolean hasShape(String tag) {
		return ((ChartCanvas)this.chartCanvas).hasShape(tag);
	}

	public final void setHistoryName(String name) {
		((ChartCanvas)this.chartCanvas).setHistoryName(name);
	}

	/**
	 * @return the hisLinePen
	 */
	public final HistoryDataLinePen getHisLinePen() {
		return ((ChartCanvas)this.chartCanvas).getHistoryLinePen();
	}

	/**
	 * @param hisLinePen the hisLinePen to set
	 */
	@Override
	public final void setHisLinePen(HistoryDataLinePen hisLinePen) {
		((ChartCanvas)this.chartCanvas).setHistoryLinePen(hisLinePen);
		
		// The pen takes the data's current chart parameter; a null pen is set on the canvas and
		// then throws NullPointerException here.
		hisLinePen.setDataParam(this.quoteData.getParam());
	}

	public final GuidesHandler getGuidesHandler(String name) {
		return ((ChartCanvas)this.chartCanvas).getGuide(name);
	}

	public final GuidesHandler[] getGuidesHandlers() {
		return ((ChartCanvas)this.chartCanvas).getGuides();
	}

	public final boolean hasGuide(String guideName) {
		return ((ChartCanvas)this.chartCanvas).hasGuide(guideName);
	}

	@Override
	public final void addGuidesDataLine(GuidePenParam param) {
		// The new handler's data type gets a HistoryDataType with the chart's instrument code,
		// cycle and bid flag, so the guide is computed over the same series as the chart.
		GuidesHandler _handler = new GuidesHandler();
		_handler.setPenParam(param);
		
		GuidesDataType type = _handler.getDataType();
		ChartDataTypeParam hdtSrc = this.quoteData.getParam();
		String instrument = hdtSrc.getInstrument().getInstrument();
		int cycle = hdtSrc.getCycle();
		type.setHisDataType(new HistoryDataType(instrument, cycle, hdtSrc.isBid()));
		_handler.setDataType(type);
		((ChartCanvas)this.chartCanvas).addGuide(_handler);
		// Each index line gets this host as owner, and its panel and canvas parts are registered
		// under the guide ID plus index, for example G1_0 and G1_1 for a two-line guide with ID
		// G1.
		int count = _handler.getIndexLineCount();
		for (int i = 0; i < count; i++) {
			IndexLine cp = _handler.getIndexLine(i);
			cp.setOwner(this);
			OverlayComponent _component = cp.getPanelComponent();
			ComponentPart _part = cp.getCanvasComponent();

			this.chartPanel.addComponent(_handler.getGuidesID() + "_" + i, _component);
			this.chartCanvas.addComponent(_handler.getGuidesID() + "_" + i, _part);
		}
		// The handler's monitor is held while it is registered with GuidesManager, its parameter
		// set joins the data and repaints are requested.
		synchronized (_handler) {
			GuidesManager.getInstance().addListener(_handler.getGuidesConfig());
			quoteData.addGuide(_handler.getParamSet());
			ComponentRepainter.getInstance().repaint(this);
			this.redraw();
		}
	}

	private void removeSelectedGuides() {
		// Only an active component that is a GuidesHandler is removed.
		ActiveComponent _active = ((ChartCanvas)this.chartCanvas).getActiveComponent();
		if (_active != null && _active instanceof GuidesHandler) {
			this.delGuidesLine(((GuidesHandler) _active).getGuidesID());
		}
	}

	public final GuidesParam getGuidesParam() {
		return ((ChartCanvas)this.chartCanvas).getGuidesParam();
	}

	@Override
	public final void delGuidesLine(String gid) {
		// An unknown ID does nothing; otherwise the steps of addGuidesDataLine are undone, and
		// components are removed under the same "<guideID>_<i>" keys.
		GuidesHandler _handler = ((ChartCanvas)this.chartCanvas).getGuide(gid);
		if (_handler != null) {
			this.quoteData.removeGuide(_handler.getParamSet());
			((ChartCanvas)this.chartCanvas).removeGuide(gid);
			int count = _handler.getIndexLineCount();
			for (int ct = 0; ct < count; ct++) {
				this.chartPanel.removeComponent(_handler.getGuidesID() + "_" + ct);
				this.chartCanvas.removeComponent(_handler.getGuidesID() + "_" + ct);
			}
		}
	}

	@Override
	public final void setGuidesParam(GuidesParam gsaParam) {
		String guideid = gsaParam.getGuideID();
		// Does nothing when no guide has the parameter's ID.
		GuidesHandler handler = ((ChartCanvas)this.chartCanvas).getGuide(guideid);
		if (handler != null) {
			GuidesDataType _oldType = handler.getDataType();
			GuidesDataType _type = handler.getDataType();

			// The parameter is stored, and dataSource told of the type change, only when it
			// differs from the current one.
			if (!_oldType.getGuidesParam().equals(gsaParam)) {
				_type.setGuidesParam(gsaParam);
				this.dataSource.setGuideType(_oldType, _type);
			}

			// In every case the handler is rebound to the guide data GuidesManager finds for its
			// type, the chart data is recalculated, the listener is added again and the chart is
			// repainted.
			handler.setDataType(_type);
			handler.setGuidesData(GuidesManager.getInstance().findGuides(_type));

			this.getChartData().recalculate();
			GuidesManager.getInstance().addListener(handler.getGuidesConfig());
			ComponentRepainter.getInstance().repaint(this);
			this.redraw();
		}
	}

	@Override
	public final void updatePosition() {
		// The base positions the layouts first so the canvas relayout uses the new bounds.
		super.updatePosition();
		LayoutUtil.relayout(this.chartCanvas);
	}

	@Override
	public final int getHistoryCount() {
		// Zero when there is no data object or no histories.
		return this.quoteData != null && this.quoteData.getHistories() != null ? this.quoteData.getHistories().length : 0;
	}

	@Override
	public final void switchChartDataType(ChartDataTypeParam param) {
		HistoryDataType _dtyp = this.getDataType();
		// Layouts change only when a current data type exists and the cycle differs; for example,
		// going from cycle 317 to any other cycle sets both sides back to Common.
		if(_dtyp != null && _dtyp.getDataCycle() != param.getCycle()) {
			switch(param.getCycle()) {
			case 317:	{
				this.leftLayout.setLayoutType(OrdinateType.Left_TimeShare);
				this.chartPanel.setLayoutType(OrdinateType.Right_TimeShare);
				break;
			}
			default: {
				this.leftLayout.setLayoutType(OrdinateType.Left_Common);
				this.chartPanel.setLayoutType(OrdinateType.Right_Common);
			}
			}
			// The layout is rebuilt after both ordinate types are set.
			this.updateLayout();
		}
		// Runs in all cases: any selected shape is deselected, then the new parameter is given to
		// the data and the canvas.
		this.chartCanvas.deselectShape();
		this.quoteData.setParam(param);
		((ChartCanvas)this.chartCanvas).setChartParam(param);
	}

	@Override
	public final void adjustHisDataUnits(int move_step) {
		super.adjustHisDataUnits(move_step);
	}

	// the names the chart panel and the container use for the members above

	public final void setOwnerPanel(allone.wrtc.frame.canvas.ChartPanel panel) {
		// The panel becomes the component whose showing state isReady checks.
		this.setComponent(panel);
	}

	public final ChartCanvas getCanvasArea() {
		return (ChartCanvas) this.chartCanvas;
	}

	/** the right ordinate area: it holds the cross line's value label. */
	public final CanvasLayout getCrossLine() {
		return this.chartPanel;
	}

	public final boolean containsAnalyzeShape(String tag) {
		return this.hasShape(tag);
	}

	public final boolean containsGuides(String guideName) {
		return this.hasGuide(guideName);
	}

	public final void setLineType(String lineType) {
		this.setHistoryName(lineType);
	}

	public final void setHisDataLineProperty(HisDataLineProperty property) {
		this.setHistoryProperty(property);
	}

	public final void setQuoteLabelProperty(QuoteLabelProperty property) {
		this.setLabelProperty(property);
	}

	public final GuidesHandler[] getAllGuidesHandlers() {
		return this.getGuidesHandlers();
	}

	public final GuidesHandler getGuidesDataLine(String name) {
		return this.getGuidesHandler(name);
	}

	public final void setHistoryData(HistoryData[] datas) {
		this.setHistories(datas);
	}

	public final void receiveQuote(QuoteData quote) {
		this.updateQuote(quote);
	}

	public final void updateAnalyzeShapes(TrendPoint[] points, String title) {
		this.applyTrendJudge(points, title);
	}

	public final void switchGuides(GuidesParam param) {
		this.setGuidesParam(param);
	}

	/**
	 * Passes the value on to the canvas as its moving-average setting.
	 */
	public final void setMaValue(int time) {
		((ChartCanvas) this.chartCanvas).updateMovingAverages(time);
	}

	@Override
	public final HistoryData getHistoryDataAt(int index) {
		return this.getHistoryData(index);
	}

	public final HistoryData getHistoryAt(int index) {
		return this.getHistoryData(index);
	}

	public final HistoryData getHistoryDataFromUnit(int unit) {
		return this.getHistoryData(unit);
	}

	public final int getHistoryDataUnit(Point p) {
		// Same mapping as indexAt, so the result is never below the view base.
		return this.indexAt(p);
	}

	public final void delDiffAnalyzeShape(Class type) {
		this.removeShapesOfType(type);
	}

	public final int getAnalyzeShapeCategory(Class type) {
		return this.countShapesOfType(type);
	}

	public final void cancelAnalyzeShape() {
		// Removes only the shape still being drawn, through the base class.
		this.removeTemporaryShape();
	}

	@Override
	public final int getDataCount() {
		// Same count as getHistoryCount.
		return this.getHistoryCount();
	}
}
