/*
 * Builds and runs one chart window as a Swing panel. A main chart panel, indicator panels and
 * trend panels are stacked in a vertical split pane, with a horizontal time-coordinate panel and
 * an optional scrollbar below them. Each view-state change (zoom, crosshair, grid, indent, nail,
 * units, shared properties) is forwarded from this container to every panel, so the panels stay
 * aligned on the same data units. Indicator and trend panels are each held in a map keyed by id
 * and in a list kept in insertion order, and the two must change together. Template save and
 * restore turn the current indicators and properties into template records and back. Work that
 * touches components is run synchronously on the event dispatch thread through invokeAndWait, and
 * chartPanel must be assigned before almost any method runs, because most of them dereference it
 * without a check.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.GuideTrendParamStore;
import allone.wrtc.datastore.trendjudge.TrendCalculator;
import allone.wrtc.datastore.trendjudge.TrendJudge;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.ChartArea;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HistoryDataLinePen;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.GuidesDocument;
import allone.wrtc.frame.canvas.doc.HistoryDocument;
import allone.wrtc.frame.canvas.guides.GuidesHandler;
import allone.wrtc.frame.canvas.guides.GuidesPanel2;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.canvas.guides.pen.GuidesDataLineProperty;
import allone.wrtc.frame.canvas.trendAllGuides.TrendAllChart;
import allone.wrtc.frame.canvas.trendAllGuides.TrendAllGuidesPen;
import allone.wrtc.frame.canvas.trendsResults.TrendPanel;
import allone.wrtc.frame.canvas.trendsResults.TrendResultItem;
import allone.wrtc.frame.canvas.trendsResults.TrendResultView;
import allone.wrtc.frame.component.WrtcSplitPane;
import allone.wrtc.frame.tools.MenuFactory;
import allone.wrtc.template.TemplateCanvasInfo;
import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateDefaultStudies;
import allone.wrtc.template.TemplateInfoNode;
import allone.wrtc.template.TemplateStudiesInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import unnamed.ChartConfig;
import unnamed.CrossingToggleAction;
import unnamed.DeleteSelectionAction;
import unnamed.FrameEventListener;
import unnamed.GriddingToggleAction;
import unnamed.GuidesCacheHolder;
import unnamed.GuidesDataTypeListener;
import unnamed.GuidesListener;
import unnamed.GuidesListener2;
import unnamed.HistoryEventNotifier;
import unnamed.HistoryListener;
import unnamed.KeyBinding;
import unnamed.ZoomInAction;
import unnamed.ZoomOutAction;
import unnamed.ChartDataTypeListener;
import unnamed.CrossLineLocateListener;
import unnamed.DrawCrossListener;
import unnamed.EnabledListener;
import unnamed.ToggleListener;
import unnamed.VisibilityListener;

/**
 * Acts as the chart operations target, the canvas controller, the listener for indicator data-type
 * changes, and the mouse listener that forwards events to sibling panels.
 */
public class CanvasAreaContainer extends JPanel implements ChartOperations,
		CanvasControl, GuidesDataTypeListener, MouseListener, MouseMotionListener {

	private static final long serialVersionUID = -7088978068166508117L;

	/**
	 * Inner BorderLayout holder for canvasAreaPanel. It is also the component that receives the
	 * keyboard shortcuts in initListener, so they act on anything placed inside it.
	 */
	JPanel container = new JPanel(new BorderLayout());

	/**
	 * Vertical split pane that holds the stacked canvas panels. Trend panel removal finds and
	 * removes its pane here by index.
	 */
	protected WrtcSplitPane canvasPanel;
	/**
	 * Registered in initListener with the main canvas as a listener for changes in the data-units
	 * range.
	 */
	private FrameEventListener dataUnitRangeListener = new CanvasHCoorSyncCallback(this);

	protected JPanel canvasAreaPanel;
	/**
	 * Main chart panel. Most methods delegate to it or to its canvas, so it must be set before
	 * those methods are called.
	 */
	protected ChartPanel chartPanel;

	protected JPanel coorAreaPanel;
	protected HCoorPanel coorPanel;

	/**
	 * Indicator panels keyed by guide id. This map is used for lookups and for the duplicate check
	 * in addGuidesPanel and addGuidesAsPanel.
	 */
	protected ConcurrentHashMap guidesPanelMap = new ConcurrentHashMap();
	/**
	 * Holds the same indicator panels as guidesPanelMap, in the order they were added. Broadcast,
	 * save and forwarding loops iterate this list, so a panel added to the map must also be added
	 * here.
	 */
	ArrayList guidesPanelList = new ArrayList();

	/**
	 * 指标曲线列表<br>
	 */
	private ArrayList guidesDataLineList = new ArrayList();

	/**
	 * At most one panel is marked selected at a time, because setSelectedCanvasPanel clears the
	 * previous selection first.
	 */
	CanvasPanel selectedCanvasPanel;
	boolean inited = false; // 已经进行过初始化
	/**
	 * 加载历史位置<br>
	 */
	private int unit = 0;

	/**
	 * Notifier for history-index listeners, history-data listeners and indicator-list listeners.
	 * addGuidesPanel and replaceGuidesPanel fire the indicator-list event on it.
	 */
	public HistoryEventNotifier _eventSpeaker = new HistoryEventNotifier();

	/**
	 * Progress listener for history loading. destroy removes it from CycleDataCaptain.
	 */
	HisDataOfferStatusListenerForCanvasContainer hisOfferStautsListener;

	/**
	 * 左方向键的listener<br>
	 */
	private ActionListener leftKeyListener = new LeftArrowKeyAction(this);

	/**
	 * 右方向键的listener<br>
	 */
	private ActionListener rightKeyListener = new RightArrowKeyAction(this);

	// 加载历史状态
	JLabel loadHisStatusLab = new JLabel();

	// 滚动条(clientconfig.xml中ChartScroll可见时显示)
	JScrollBar scrollBar = new JScrollBar(JScrollBar.HORIZONTAL);

	// 菜单工厂
	MenuFactory menuFactory = new MenuFactory(this);

	/**
	 * Source of template and saved-study data. The save and reset methods do nothing unless
	 * isInitSucceed returns true.
	 */
	TemplateCaptain templateCaptain;
	boolean isTemplateCanvas;
	/**
	 * Created on the first call to editDelPanel and reused after that.
	 */
	private DelPanel delPanel;
	private boolean midPriceMode;// 是否中间价模式
	/**
	 * Added as a history-unit listener only while the MA indicator is on the main canvas.
	 * delGuidesLine and destroy remove it.
	 */
	private MaValueChangeListener maValueChangerListener = new MaValueChangeListener(this);

	/**
	 * 存取趋势面板的map<br>
	 * 存取格式：key－"指标ID"，value－"指标图形PANEL"
	 */
	protected Map trendPanelMap = new ConcurrentHashMap();
	/**
	 * Trend panels in the order they were added. Mirrors trendPanelMap, whose keys are guide ids
	 * or trend group ids depending on which add method created the panel.
	 */
	ArrayList trendPanelList = new ArrayList();

	// 上一次切换的DataType
	ChartDataTypeParam hisDataType;

	boolean setDefault = false;// 是否当前状态为设置缺省的初始状态

	/**
	 * Created on the first call to getUnitChangeListener and shared by every canvas that reports
	 * unit changes.
	 */
	private HistoryListener historyDataUnitChangeListener = null;

	/**
	 * Only stores the two flags and makes the panel focusable. The child components are built
	 * later by initComponent and the init task.
	 */
	public CanvasAreaContainer(boolean isTemplateCanvas, boolean midPriceMode) {
		this.midPriceMode = midPriceMode;
		this.isTemplateCanvas = isTemplateCanvas;
		setFocusable(true);
	}

	/**
	 * 得到当前关联的菜单工厂<br>
	 * @return
	 */
	public MenuFactory getMenuFactory() {
		return menuFactory;
	}

	/**
	 * 判断当前为中间价模式，或者买卖价<br>
	 * @return
	 */
	public boolean isMidPriceMode() {
		return midPriceMode;
	}

	/**
	 * 删除指标，分析图形<br>
	 */
	public void editDelPanel() {
		// The delete panel is created once and reused, so any state it holds carries over between
		// calls.
		if (delPanel == null) {
			delPanel = new DelPanel(this);
		}
		delPanel.doWork();
	}

	/**
	 * Connects the chart canvas parts in both directions. Each part's listener subscribes to this
	 * container's history-unit events, and the shared unit-change listener is set back on the part
	 * so it can report unit changes. This requires chartPanel and its canvas, crossLine,
	 * latestLine and currentLine to exist already.
	 */
	public void initListener() {
		addHisDataUnitsChangeListener(dataUnitRangeListener);
		// 底片单元加载监听
		addHistoryDataUnitChangeListener(chartPanel.canvas.getHistoryUnitListener());
		chartPanel.canvas.setUnitChangeListener(getUnitChangeListener());
		// 十字线单元加载监听
		addHistoryDataUnitChangeListener(chartPanel.canvas.crossLine.getCrossUnitListener());
		chartPanel.canvas.crossLine.setCrossUnitChangeListener(getUnitChangeListener());
		// 最新线单元加载监听
		addHistoryDataUnitChangeListener(chartPanel.canvas.latestLine.getLineUnitListener());

		// 当前线单元加载监听
		addHistoryDataUnitChangeListener(chartPanel.canvas.currentLine.getLineUnitListener());

		// 设置快捷键
		registerKeyBoardAction(container);

		// 监听鼠标移动，为图画提供所选点
		addMouseMotionListener(new CanvasWheelListener(this));
		// Two separate CanvasWheelListener instances are created, one receiving mouse motion and
		// one receiving wheel events.
		addMouseWheelListener(new CanvasWheelListener(this));
	}

	/**
	 * 当前指标显示区是否存在给定类型的指标
	 * @param guidesId
	 * @return
	 */
	public boolean containsGuides(String guidesId) {
		// Returns true if the id is in the indicator-panel map or on the main chart canvas, so
		// both placements count as present.
		boolean contains = false;
		if (guidesPanelMap.containsKey(guidesId)
				|| chartPanel.getChartCanvas().containsGuides(guidesId)) {
			contains = true;
		}
		return contains;
	}

	public boolean containsAnalyzes(String analyzeId) {
		return chartPanel.containsAnalyzes(analyzeId);
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public int getUnit() {
		return unit;
	}

	void setSelectedCanvasPanel(CanvasPanel selectedCanvasPanel) {
		// The old panel is deselected before the new one is selected. Passing null clears the
		// selection.
		if (this.selectedCanvasPanel != null) {
			this.selectedCanvasPanel.setSelected(false);
		}

		this.selectedCanvasPanel = selectedCanvasPanel;
		if (this.selectedCanvasPanel != null) {
			this.selectedCanvasPanel.setSelected(true);
		}
	}

	/**
	 * 返回当前图形的数据类型
	 * 
	 * @return
	 */
	public ChartDataTypeParam getChartDataType() {
		return chartPanel.getChartDataType();
	}

	/**
	 * 变换曲线类型
	 * @param lineType
	 */
	public void changeHisDataLineType(String lineType) {

		/** *刷新GUI数据 */
		chartPanel.changeHisDataLineType(lineType);
		// The GUI data is recomputed after the line type changes so the new type is drawn.
		chartPanel.canvasGUIDataRefresh();

	}

	/**
	 * 得到所有指标数据类型
	 * @return 指标数据类型数组
	 */
	public GuidesDataType[] getAllGuidesDataTypeParam() {
		return chartPanel.getAllGuidesDataTypeParam();
	}

	public CanvasPanel getSelectedCanvasPanel() {
		return selectedCanvasPanel;
	}

	public TemplateCaptain getTempleteCaptain() {
		return templateCaptain;
	}

	public ChartCanvas getCanvasArea() {
		return chartPanel.getChartCanvas().getCanvasArea();
	}

	/**
	 * 保存当前状态为模版<br>
	 * @param templateName
	 */
	public void saveCanvasStatus(String templateName) {
		// Creates a new named template from the current indicators, canvas properties and study
		// list. Nothing happens if the template store failed to initialise.
		if (templateCaptain.isInitSucceed()) {
			// 取得指标部分
			TemplateStudiesInfo[] infos = createTemplateStudiesInfoArray();
			TemplateCanvasInfo info = createTemplateCanvasInfo();
			TemplateDefaultStudies studies = createTemplateDefaultStudies();
			templateCaptain.createTemplate(templateName, infos, info, studies);
		}
	}

	/**
	 * 保存当前状态到选中的模版<br>
	 */
	public void saveCanvasStatus() {
		// Saves into the currently selected template node by delegating to the node variant, which
		// modifies rather than creates.
		if (templateCaptain.isInitSucceed()) {
			TemplateInfoNode tname = templateCaptain.getSelectedTemplate();
			this.saveCanvasStatus(tname);
		}
	}

	/**
	 * 保存图表至给定的模版<br>
	 * @param node
	 */
	public void saveCanvasStatus(TemplateInfoNode node) {
		// Uses the same three snapshots as the create variant but overwrites the template named by
		// the node.
		if (templateCaptain.isInitSucceed()) {
			// 取得指标部分
			TemplateStudiesInfo[] infos = createTemplateStudiesInfoArray();
			TemplateCanvasInfo info = createTemplateCanvasInfo();
			TemplateDefaultStudies studies = createTemplateDefaultStudies();
			templateCaptain.modifyTemplate(node.getTemplateName(), infos, info, studies);
		}
	}

	private void deleteAllGuidesPanel() {
		// Removes every indicator panel by id. ConcurrentHashMap iterators are weakly consistent
		// and do not throw if entries are removed while iterating.
		Set guidesIdSet = guidesPanelMap.keySet();
		Iterator iterator = guidesIdSet.iterator();
		String guidesId;
		while (iterator.hasNext()) {
			guidesId = (String) iterator.next();
			delGuidesPanel(guidesId);
		}
	}

	/**
	 * 设置收盘线属性<br>
	 * @param qlProperty
	 */
	public void setQuoteLineProperty(QuoteLineProperty qlProperty) {
		chartPanel.getChartCanvas().setQuoteLineProperty(qlProperty);
	}

	/**
	 * 根据ClassName,判断该分析线的类别(画线 ， 画区间， 画形)<br>
	 * @param shapeClass
	 * @return
	 */
	public int analyzeShapeCategory(Class shapeClass) {
		return chartPanel.getChartCanvas().getAnalyzeShapeCategory(shapeClass);
	}

	/**
	 * 根据ClassName,删除相同类别的分析图元<br>
	 * @param shapeClass
	 */
	public void delDiffAnalyzeShape(Class shapeClass) {
		chartPanel.getChartCanvas().delDiffAnalyzeShape(shapeClass);
	}

	/**
	 * 设置收盘线Label属性<br>
	 * @param qlProperty
	 */
	public void setQuoteLabelProperty(QuoteLabelProperty qlProperty) {
		chartPanel.getChartCanvas().setQuoteLabelProperty(qlProperty);
	}

	/**
	 * 恢复模版<br>
	 * @param info
	 * @param defaultStudies
	 * @param studiesInfos
	 */
	public void resetTemplate(TemplateCanvasInfo info, TemplateDefaultStudies defaultStudies,
			TemplateStudiesInfo[] studiesInfos) {
		String studyId;
		// Indexes the saved study records by id, so each indicator restored below can find its own
		// properties. A null array leaves the map empty, and indicators are then restored with
		// their default properties.
		HashMap map = new HashMap();
		if (studiesInfos != null) {
			for (TemplateStudiesInfo studiesInfo : studiesInfos) {
				map.put(studiesInfo.getID(), studiesInfo);
			}
		}
		// Every existing indicator is removed first, so the template replaces the current set
		// instead of merging with it.
		delAllGuidesLine();
		// 属性
		if (info != null) {
			// 恢复模版信息
			if (info != null) {
				// 收盘线标签属性
				chartPanel.getChartCanvas().setQuoteLabelProperty(info.getQuoteLabelProperty());
				// 收盘线画线属性
				chartPanel.getChartCanvas().setQuoteLineProperty(info.getQuoteLineProperty());
				// canvas属性
				chartPanel.getChartCanvas().setCanvasProperty(info.getWrtcCanvasProperty());
				// 右侧坐标部分属性
				chartPanel.getChartCanvas().setOrdinateProperty(info.getOrdinateAreaProperty());
				// 底片线属性
				chartPanel.getChartCanvas().setHisDataLineProperty(info.getHisDataLineProperty());
				// 十字线属性
				chartPanel.getChartCanvas().getCrossLine().getCrossLineLabel().setProperty(
						info.getCrossLineProperty());
				// 下方坐标部分属性
				coorPanel.setHCoordinateProperty(info
						.getHCoordinateProperty());

				// The bottom coordinate canvas gets the same canvas property as the main canvas.
				coorPanel.getCanvas().setCanvasProperty(info.getWrtcCanvasProperty());
			}
			// 逐一添加模版中的指标，并恢复其属性
			if (defaultStudies != null) {
				// Each study id in the template is rebuilt from its GuidesUI definition. Ids with
				// no definition are skipped.
				String[] strs = defaultStudies.getStudiesList();
				for (String guideID : strs) {
					// Looks up the indicator definition for this id, which supplies both the line
					// pen and the placement type.
					GuidesUI guidesUI = GuidesUI.getGuidesUI(guideID);
					if (guidesUI != null) {
						GuidesPanel guidesPanel;
						studyId = guideID;
						GuidePenParam penParam = guidesUI.createGuidesDataLinePen();
						// The indicator is added before its properties are applied. This matters
						// for placement type 2, because the panel must already be in
						// guidesPanelMap for the lookup below to find it.
						this.addGuidesDataLine(penParam);

						TemplateStudiesInfo studiesInfo = (TemplateStudiesInfo) map
								.get(studyId);
						if (studiesInfo != null) { // 属性
							Object object = studiesInfo
									.getProperty("GuidesDataLineProperty");
							if (object instanceof GuidesDataLineProperty) {
								GuidesDataLineProperty guidesDataLineProperty = (GuidesDataLineProperty) object;
								GuidesParam guidesParam = guidesDataLineProperty
										.getGuidesType();
								if (guidesParam != null) {
									// The placement type of the indicator decides where the saved
									// property goes. Type 1 goes onto the main canvas by id, and
									// type 2 goes onto the indicator's own panel canvas.
									int type = GuidesUI.getGuidesUI(
											penParam.getGuideId()).getType();
									if (type == 1) {
										/** 主图指标的属性在恢复的时候可能不用区分开来的 */
										chartPanel.getChartCanvas()
												.setGuidesDataLineProperty(guidesParam.getGuideID(),
														guidesDataLineProperty);
									} else if (type == 2) {
										// Looked up by the guide id in the saved parameter. If no
										// panel has that id, no panel property is applied.
										guidesPanel = (GuidesPanel) guidesPanelMap
												.get(guidesParam.getGuideID());
										if (guidesPanel != null) {
											guidesPanel.getGuidesCanvas()
													.setGuidesDataLineProperty(guidesDataLineProperty);
											if (info != null) {
												guidesPanel
														.getGuidesCanvas()
														.setCanvasProperty(
																info
																		.getWrtcCanvasProperty());
												guidesPanel
														.getGuidesCanvas()
														.setOrdinateProperty(
																info
																		.getOrdinateAreaProperty());
											}
										}
									}
									// Switches from the freshly created default parameter to the
									// saved one, so the saved parameter values replace the
									// defaults.
									this.switchGuidesType(penParam.getGuidesDataType()
											.getGuidesParam(), guidesParam);
								}
							}
						}// end if
					}// end if
				}// end for
			}
			if (info != null) {
				// Global view state is restored after the indicators, so these calls reach the
				// newly added indicator panels as well. changeDrawGriddingState with true also
				// resynchronises the coordinate panel.
				this.changeHisDataLineType(info.getParam());
				this.adjustZoomX(info.getZoomX());
				this.changeDrawCrossState(info.isShowCrossLine());// 设置是否adjustcrossline
				// 网格
				this.changeDrawGriddingState(info.isShowGridLine());
				// 缩进
				this.changeIndentState(info.isShowIndent());
			}
		}
	}

	/**
	 * 根据模版节点恢复模版<br>
	 * @param node
	 */

	public void resetTemplete(TemplateInfoNode node) {
		// Marks the node as the selected template, then loads its canvas info, study list and
		// study configurations before rebuilding the chart from them.
		if (templateCaptain.isInitSucceed()) {
			if (node != null) {
				templateCaptain.setSelectedTemplate(node.getTemplateName());
				TemplateCanvasInfo info = templateCaptain
						.loadCanvasInfo(node.getTemplateName());

				TemplateDefaultStudies defStudInfo = templateCaptain
						.loadStudiesList(node.getTemplateName());

				templateCaptain.loadStudiesCfg(node.getTemplateName());

				resetTemplate(
						info,
						defStudInfo,
						templateCaptain.loadStudiesCfg(node.getTemplateName()));
			}
		}
	}

	/**
	 * 创建模版指标信息<br>
	 * @return
	 */
	public TemplateDefaultStudies createTemplateDefaultStudies() {

		// Lists indicator-panel ids first, in panel order, then the ids of indicators drawn on the
		// main canvas. resetTemplate re-adds them in this order.
		TemplateDefaultStudies defaultStudies = new TemplateDefaultStudies();

		//区分主图Studies & 非主图Studies
		for (int index = 0; index < guidesPanelList.size(); index++) {
			GuidesPanel panel = (GuidesPanel) guidesPanelList.get(index);
			GuidesParam param = panel.getGuidesCanvas().getGuidesDataType()
					.getGuidesParam();
			defaultStudies.addStudies(param.getGuideID());
		}

		// Can be null, in which case only the panel indicators are listed.
		GuidesDataType[] inCanvasGuides = chartPanel.getChartCanvas().getGuidesDataTypes();
		if (inCanvasGuides != null) {
			for (int index = 0; index < inCanvasGuides.length; index++) {
				defaultStudies.addStudies(
						inCanvasGuides[index].getGuidesParam().getGuideID());
			}
		}
		return defaultStudies;
	}

	/**
	 * 获取当前Canvas底片曲线属性<br>
	 * @return
	 */
	public HisDataLineProperty getHisDataLineProperty() {
		return chartPanel.getChartCanvas().getHisDataLineProperty();
	}

	/**
	 * 返回当前收盘线画线属性
	 * 
	 * @return
	 */
	public QuoteLineProperty getQuoteLineProperty() {
		return chartPanel.getChartCanvas().getQuoteLineProperty();
	}

	/**
	 * 返回当前收盘线标签属性
	 * 
	 * @return
	 */
	public QuoteLabelProperty getQuoteLabelProperty() {
		return chartPanel.getChartCanvas().getQuoteLabelProperty();
	}

	/**
	 * 生成图表属性信息<br>
	 * @return
	 */
	public TemplateCanvasInfo createTemplateCanvasInfo() {
		// Captures the same properties and flags that resetTemplate restores, including the zoom
		// level and the history line type.
		TemplateCanvasInfo tempInfo = new TemplateCanvasInfo();
		// 底片属性
		tempInfo.setHisDataLineProperty(chartPanel.getChartCanvas().getHisDataLineProperty());
		// 坐标轴属性
		tempInfo.setOrdinateAreaProperty(chartPanel.getChartCanvas().getOrdinateProperty());

		// 下方坐标部分属性
		tempInfo.setHCoordinateProperty(getHCoordinateProperty());

		// 收盘线的标签属性
		tempInfo.setQuoteLabelProperty(chartPanel.getChartCanvas().getQuoteLabelProperty());

		// 收盘线的画线属性
		tempInfo.setQuoteLineProperty(chartPanel.getChartCanvas().getQuoteLineProperty());

		// 十字线标签属性
		tempInfo.setCrossLineProperty(chartPanel.getChartCanvas().getCrossLine()
				.getCrossLineLabel().getProperty());

		// 是否有十字线
		tempInfo.setShowCrossLine(this.isDrawCrossing());
		// 是否有网格
		tempInfo.setShowGridLine(this.isDrawGridding());
		// 是否有缩进状态
		tempInfo.setShowIndent(this.isSetIndent());
		// canvas属性
		tempInfo.setWrtcCanvasProperty(chartPanel.getChartCanvas().getCanvasProperty());
		// 放图状态
		tempInfo.setZoomX(this.getZoomX());
		// 底片类型
		tempInfo.setParam(chartPanel.getChartCanvas().getHisLinePen().getLineType());

		return tempInfo;
	}

	/**
	 * 生成指标信息<br>
	 * @return
	 */
	public TemplateStudiesInfo[] createTemplateStudiesInfoArray() {
		// Builds one record per indicator, holding its line property under the key
		// "GuidesDataLineProperty", which is the key resetTemplate and addGuidesPanel read back.
		ArrayList list = new ArrayList();
		GuidesParam param;
		GuidesPanel panel;
		// 区分主图Studies & 非主图Studies
		for (int index = 0; index < guidesPanelList.size(); index++) {
			// A panel indicator always gets a record, even when its property is null and its map
			// is empty.
			panel = (GuidesPanel) guidesPanelList.get(index);
			param = panel.getGuidesCanvas().getGuidesDataType().getGuidesParam();
			String guideID = param.getGuideID();
			HashMap tempMap = new HashMap();
			GuidesDataLineProperty property = panel.getGuidesCanvas()
					.getGuidesDataLineProperty();
			if (property != null) {
				tempMap.put("GuidesDataLineProperty", property);
			}
			list.add(new TemplateStudiesInfo(guideID, tempMap));
		}
		// A main-canvas indicator gets a record only when it has a line property.
		GuidesDataType[] inCanvasGuides = chartPanel.getChartCanvas().getGuidesDataTypes();
		if (inCanvasGuides != null) {
			for (GuidesDataType guidesDataType : inCanvasGuides) {
				String guideID = guidesDataType.getGuidesParam().getGuideID();
				HashMap tempMap = new HashMap();
				GuidesDataLineProperty property = chartPanel.getChartCanvas()
						.getGuidesDataLineProperty(guideID);
				if (property != null) {
					tempMap.put("GuidesDataLineProperty", property);
					list.add(new TemplateStudiesInfo(guideID, tempMap));
				}
			}
		}
		return (TemplateStudiesInfo[]) list.toArray(new TemplateStudiesInfo[0]);
	}

	public void addCommonGuidesListListener(GuidesListener2 listener) {
		_eventSpeaker.addGuidesListListener(listener);
	}

	public void addChartGuidesListListener(GuidesListener2 listener) {
		chartPanel.addChartGuidesListListener(listener);
	}

	public void removeChartGuidesListListener(GuidesListener2 listener) {
		chartPanel.removeChartGuidesListListener(listener);
	}

	public static void main(String[] args) {
		System.out.println(Color.decode("#183483"));
	}

	/**
	 * Builds the component tree: canvasAreaPanel holds the split pane in the centre and the
	 * coordinate area at the bottom, and canvasAreaPanel sits in container, which is added to this
	 * panel. Registering coorPanel as a listener goes through the chart canvas, so chartPanel must
	 * already be set.
	 */
	final void initComponent() {
		loadHisStatusLab.setHorizontalAlignment(JLabel.CENTER);
		Font font = new Font("Arial", Font.BOLD, 36);

		loadHisStatusLab.setFont(font);
		loadHisStatusLab.setForeground(Color.decode("#183483"));

		canvasAreaPanel = new JPanel();
		canvasAreaPanel.setLayout(new BorderLayout());

		canvasPanel = new WrtcSplitPane(JSplitPane.VERTICAL_SPLIT);
		canvasPanel.setFocusable(true);
		canvasPanel.setShowGripper(true);
		canvasPanel.setDividerSize(1);
		canvasPanel.setBackground(Color.WHITE);

		canvasAreaPanel.add(canvasPanel, BorderLayout.CENTER);

		// 坐标区域
		coorAreaPanel = new JPanel();
		coorAreaPanel.setFocusable(true);
		coorAreaPanel.setLayout(new BorderLayout());
		canvasAreaPanel.add(coorAreaPanel, BorderLayout.SOUTH);

		// The coordinate panel gets crosshair-position and crosshair-state events so that its
		// labels follow the main chart.
		coorPanel = new HCoorPanel(templateCaptain);
		this.addCrossLineLocateChangeListener(coorPanel);
		this.addCrossStateListener(coorPanel);
		// Preferred height 30 with width 0; the BorderLayout NORTH slot stretches it to the full
		// width.
		coorPanel.setPreferredSize(new Dimension(0, 30));
		coorAreaPanel.add(coorPanel, BorderLayout.NORTH);
		// The scrollbar is added only when ChartConfig reports visible, and it moves the chart
		// through a CanvasWheelListener.
		if (ChartConfig.getInstance().getVisible()) {
			scrollBar.addAdjustmentListener(new CanvasWheelListener(this));
			coorAreaPanel.add(scrollBar, BorderLayout.SOUTH);
		}

		this.setLayout(new BorderLayout());

		container.add(canvasAreaPanel, BorderLayout.CENTER);
		this.add(container);

	}

	/**
	 * Runs the init task on the event dispatch thread. When called from another thread,
	 * invokeAndWait blocks until the task finishes, and exceptions are printed rather than thrown.
	 */
	public void init(ChartPanel chartPan) {
		Runnable doWorkRunnable = new CanvasInitTask(this,
				chartPan);
		// When already on the event dispatch thread the task runs directly, because invokeAndWait
		// throws an Error if called from that thread.
		if (SwingUtilities.isEventDispatchThread()) {
			doWorkRunnable.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(doWorkRunnable);
			} catch (Exception ite) {
				ite.printStackTrace();
			}
		}
	}

	public ActiveComponent getSelectedComponent() {
		return chartPanel.canvas.getSelectedComponent();
	}

	final void addMouseListenerToChartPanel() {
		chartPanel.addMouseListener(new CanvasPopupListener(this));
	}

	public boolean isInited() {
		return inited;
	}

	/**
	 * 得到相应的指标编号<br>
	 * @param guidesId
	 * @return
	 */

	public GuidesParam getGuidesType(String guidesId) {
		GuidesParam type = null;
		GuidesPanel panel = (GuidesPanel) guidesPanelMap.get(guidesId);
		// 得到指标类型

		if (panel != null) {
			// Returns null when no indicator panel has this id, including when the indicator is
			// drawn on the main canvas.
			type = panel.getGuidesCanvas().getGuidesDataType().getGuidesParam();
		}

		return type;
	}

	/**
	 * 切换指标类型，source导致的 <br>
	 * 在图形类型未改变之前不要操作<br>
	 * @param source
	 * @param target
	 */
	// must synchronize.
	public void switchGuidesType(GuidesParam source, GuidesParam target) {
		// Runs the switch task synchronously on the event dispatch thread. Exceptions from
		// invokeAndWait are swallowed with no output.
		Runnable task = new GuidesPanelSwitchTask(this, source, target);
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(task);
			} catch (Exception ite) {
			}
		}
	}

	/**
	 * 重新布局<br>
	 */
	// must synchronize.
	public void resetLayout() {
		// Same thread handling as switchGuidesType. The layout task is expected to run after a
		// panel is added to or removed from the collections.
		Runnable task = new CanvasLayoutTask(this);
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(task);
			} catch (Exception ite) {
			}
		}
	}

	protected void initWrtcCanvas() {
		// Gives the chart and coordinate panels a back-reference to this container, and points the
		// coordinate panel at the main chart canvas.
		chartPanel.setCanvasAreaContainer(this);
		coorPanel.setCanvasAreaContainer(this);
		coorPanel.setChartCanvas(chartPanel.getChartCanvas());
	}

	@Override
	public void adjustHisDataUnits(int unit) {
		// Applies the same first unit to the main chart, every indicator panel and every trend
		// panel, so they all scroll together. Nothing happens while chartPanel is null.
		if (chartPanel != null) {
			chartPanel.adjustHisDataUnits(unit);
			// adjust units for Guides canvas
			for (int index = 0; index < guidesPanelList.size(); index++) {
				((GuidesPanel) guidesPanelList.get(index)).adjustHisDataUnits(unit);
			}
			// Trend panels are included here but not in rePaintWrtc, canvasGUIDataRefresh or
			// adjustZoomX.
			for (int index = 0; index < trendPanelList.size(); index++) {
				((TrendPanel) trendPanelList.get(index)).adjustHisDataUnits(unit);
			}
		}
	}

	/**
	 * Repaints the main chart and the indicator panels only.
	 */
	public void rePaintWrtc() {
		if (chartPanel != null) {
			chartPanel.rePaintWrtc();
			// repaint Guides canvas
			for (int index = 0; index < guidesPanelList.size(); index++) {
				((GuidesPanel) guidesPanelList.get(index)).rePaintWrtc();
			}
		}
	}

	public void calcAllCanvasPanelGUIData() {
		chartPanel.canvasGUIDataRefresh();

		for (int index = 0; index < guidesPanelList.size(); index++) {
			((GuidesPanel) guidesPanelList.get(index)).canvasGUIDataRefresh();
		}
	}

	@Override
	public void adjustZoomX(int zoomX) {
		// Applies the zoom to the main chart and the indicator panels only.
		chartPanel.adjustZoomX(zoomX);
		for (int i = 0; i < guidesPanelList.size(); i++) {
			((GuidesPanel) guidesPanelList.get(i)).adjustZoomX(zoomX);
		}
	}

	public int getZoomX() {
		return chartPanel.getZoomX();
	}

	@Override
	public void changeCanvasPinState(boolean pined) {
		chartPanel.changeCanvasPinState(pined);
		for (int i = 0; i < guidesPanelList.size(); i++) {
			((GuidesPanel) guidesPanelList.get(i)).changeCanvasPinState(pined);
		}
		return;
	}

	@Override
	public void changeDrawCrossState(boolean cross) {
		chartPanel.changeDrawCrossState(cross);
		for (int i = 0; i < guidesPanelList.size(); i++) {
			((GuidesPanel) guidesPanelList.get(i)).changeDrawCrossState(cross);
		}
		return;
	}

	public boolean isDrawCrossing() {
		return chartPanel.isDrawCrossing();
	}

	public boolean isDrawGridding() {
		return chartPanel.isDrawGridding();
	}

	@Override
	public void changeDrawGriddingState(boolean gridding) {
		chartPanel.changeDrawGriddingState(gridding);
		for (int i = 0; i < guidesPanelList.size(); i++) {
			((GuidesPanel) guidesPanelList.get(i)).changeDrawGriddingState(gridding);
		}

		// Only turning the grid on resynchronises the coordinate panel; turning it off does not.
		if (gridding) {
			synCanvasHCoor();
		}
		return;
	}

	@Override
	public void changeIndentState(boolean isSet) {
		// Reaches trend panels as well. validate and repaint follow because indenting changes how
		// the panels are sized and drawn.
		chartPanel.changeIndentState(isSet);
		for (int i = 0; i < guidesPanelList.size(); i++) {
			((GuidesPanel) guidesPanelList.get(i)).changeIndentState(isSet);
		}

		for (int i = 0; i < trendPanelList.size(); i++) {
			((TrendPanel) trendPanelList.get(i)).changeIndentState(isSet);
		}

		// Re-lays out this container after every panel has changed its indent state.
		this.validate();
		this.repaint();
		return;
	}

	public boolean isSetIndent() {
		return chartPanel.isSetIndent();
	}

	public boolean isNail() {
		return chartPanel.isNail();
	}

	/**
	 * 重置Canvas的分析图形选择状态<br>
	 */
	public void resestAnalyzeStatus() {
		chartPanel.getChartCanvas().getCanvasArea().resetAnalyzeStatus();
	}

	/**
	 * 重置区间选择状态<br>
	 */
	public void resestAnalyzeRegionStatus() {
		chartPanel.getChartCanvas().getCanvasArea().resetAnalyzeRegionStatus();
	}

	/**
	 * 重置右侧坐标选择状态<br>
	 */
	public void resestOrdinateStatus() {
		chartPanel.getChartCanvas().getCanvasArea().resetOrdinateStatus();
	}

	public void changeNailState(boolean nail) {
		// Like changeIndentState, applies to the main chart, the indicator panels and the trend
		// panels, then re-lays out.
		chartPanel.changeNailState(nail);
		for (int i = 0; i < guidesPanelList.size(); i++) {
			((GuidesPanel) guidesPanelList.get(i)).changeNailState(nail);
		}

		for (int i = 0; i < trendPanelList.size(); i++) {
			((TrendPanel) trendPanelList.get(i)).changeNailState(nail);
		}

		this.validate();
		this.repaint();
		return;
	}

	/**
	 * 得到横坐标的属性部分<br>
	 * @return
	 */
	public HCoordinateProperty getHCoordinateProperty() {
		return coorPanel.getHCoordinateProperty();
	}

	/**
	 * 设置横坐标的属性
	 * 
	 * @param hCoordinateProperty
	 */
	public void setHCoordinateProperty(HCoordinateProperty hCoordinateProperty) {
		coorPanel.setHCoordinateProperty(hCoordinateProperty);
		this.repaint();
	}

	/**
	 * Unregisters this chart from the data sources and tears down its panels. Most steps have
	 * their own try block, so a failure in one still lets the others run.
	 */
	@Override
	public void destroy() {
		// remove maValueChange Listener
		this.removeHistoryDataUnitChangeListener(maValueChangerListener);

		// Exceptions here are ignored so that the quote receiver and panel teardown still run.
		try {
			removeHisDataListenerFromCycleDataCaptain();
		} catch (Exception ex) {
		}
		try {
			removeQuoteChangeListenerToOrigDataCaptain();
		} catch (Exception ex) {
		}

		// Unlike the steps around it, this call is not wrapped.
		CycleDataCaptain.getInstance().removeHistoryDataLoadProgressListener(
				hisOfferStautsListener);

		try {
			chartPanel.destroy();
		} catch (Exception ex) {
		}
		for (int index = 0; index < guidesPanelList.size(); index++) {
			try {
				((GuidesPanel) guidesPanelList.get(index)).destroy();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * 在图上增加分析图形<br>
	 */

	@Override
	public void addAnalyzeShape(AnalyzeShape analyzeShape) {
		// For a history data type whose cycle is 300, the pending shape is cancelled and the
		// canvas redrawn instead of adding the shape.
		allone.wrtc.datastore.comm.HistoryDataType hisDataType = getHistroyDataType();
		if (hisDataType.getDataCycle() == 300) {
			chartPanel.getChartCanvas().cancelAnalyzeShape();
			// 重绘图形
			chartPanel.canvasGUIDataRefresh();
			return;
		}

		chartPanel.addAnalyzeShape(analyzeShape);

		// 重绘图形
		chartPanel.canvasGUIDataRefresh();
	}

	public boolean containsTrends(String trendPanelId) {
		return trendPanelMap.containsKey(trendPanelId);
	}

	/**
	 * 增加指标线<br>
	 * 指标线可能被加在子Canvas上，也可能被加在主Canvas上<br>
	 * 这个根据GuideUI的定义<br>
	 */
	@Override
	public void addGuidesDataLine(GuidePenParam penParam) {

		// Nothing is added when the history cycle is 300.
		allone.wrtc.datastore.comm.HistoryDataType hisDataType = getHistroyDataType();
		if (hisDataType.getDataCycle() == 300) {
			return;
		}
		/**
		 * 显示指标 1. 若为主图指标，则调用主图的addGuidesLine<br>
		 * 2.为其他指标，则在主图的基础上，添加Panel(Canvas)<br>
		 */
		GuidesDataType guidesDataType = penParam.getGuidesDataType();
		// Fills in a missing data type and a missing parameter, built from the pen's guide id, so
		// the code below can rely on both.
		if (guidesDataType == null) {
			guidesDataType = new GuidesDataType();
		}
		guidesDataType.setGuidesParam(guidesDataType.getGuidesParam() == null ? new GuidesParam(
				penParam.getGuideId()) : guidesDataType.getGuidesParam());

		// The indicator is bound to the chart's current instrument, cycle and bid flag.
		ChartDataTypeParam chartDataType = chartPanel.getChartDataType();
		/** 将得到的图形类型的指标画在画布上 */
		String instrument = chartDataType.getInstrument().getInstrument();
		int cycle = chartDataType.getCycle();
		allone.wrtc.datastore.comm.HistoryDataType hisDType = new allone.wrtc.datastore.comm.HistoryDataType(
				instrument, cycle, chartDataType.isBid());

		guidesDataType.setHisDataType(hisDType);
		// 附指标信息至曲线属性
		penParam.setGuidesDataType(guidesDataType);

		/** 添加指标类型，以便于得到的图形类型的指标画在画布上 */
		int type = GuidesUI.getGuidesUI(penParam.getGuideId()).getType();
		// Placement type 1 draws on the main canvas and type 2 gets its own panel. Any other type
		// adds nothing.
		if (type == 1) {
			chartPanel.addGuidesLine(penParam);
			// if MA guides, add value changed listener.
			if (penParam.getGuideId().equals(MAGuideDefinition.GUIDES_ID)) {
				// The MA indicator also needs history-unit changes, so its listener is subscribed
				// here.
				this.addHistoryDataUnitChangeListener(maValueChangerListener);
			}
			// If saved study properties exist for this id, the saved parameter is applied through
			// switchGuidesType and the saved line property is set on the main canvas. A failure is
			// printed and the indicator stays with its defaults.
			TemplateStudiesInfo studiesInfo = templateCaptain.loadStudies(penParam.getGuideId());
			if (studiesInfo != null) {
				try {
					Object obj = studiesInfo.getProperty("GuidesDataLineProperty");
					if (obj instanceof GuidesDataLineProperty) {
						GuidesParam param = ((GuidesDataLineProperty) obj).getGuidesType();
						// Passes the saved parameter as both the source and the target of the
						// switch.
						this.switchGuidesType(param, ((GuidesDataLineProperty) obj)
								.getGuidesType());

						chartPanel.getChartCanvas().setGuidesDataLineProperty(penParam.getGuideId(),
								((GuidesDataLineProperty) obj));
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			/** ***刷新GUI数据 */
			chartPanel.canvasGUIDataRefresh();

			return;
		} else if (type == 2) {
			addGuidesAsPanel(penParam);
		}

	}

	/**
	 * 改变MA的值<br>
	 * @param maValue
	 */
	public void changeMaValue(int maValue) {
		chartPanel.getChartCanvas().setMaValue(maValue);
	}

	/**
	 * 删除指标线<br>
	 */

	@Override
	public void delGuidesLine(String guidesID) {
		// Removes the id from both places without checking which one holds it, so it works for
		// either placement.
		delGuidesPanel(guidesID);
		/** ** 删除主图上的指标 **** */
		chartPanel.delGuidesLine(guidesID);
		// Unsubscribes the MA listener that addGuidesDataLine subscribed for this id.
		if (guidesID.equals(MAGuideDefinition.GUIDES_ID)) {
			this.removeHistoryDataUnitChangeListener(maValueChangerListener);
		}

		/** ***刷新GUI数据 */
		chartPanel.canvasGUIDataRefresh();
	}

	public void delAllGuidesLine() {
		// Removes every indicator panel, then every indicator on the main canvas. Null entries in
		// the canvas list are skipped.
		deleteAllGuidesPanel();
		GuidesDataType[] list = chartPanel.getChartCanvas().getGuidesDataTypes();
		if (list != null) {
			for (int index = 0; index < list.length; index++) {
				if (list[index] == null) {
					continue;
				}
				chartPanel.delGuidesLine(list[index].getGuidesParam().getGuideID());
			}
		}
	}

	/**
	 * 刷新Canvas的各部分GUI数据<br>
	 */
	public void canvasGUIDataRefresh() {
		chartPanel.canvasGUIDataRefresh();

		for (int index = 0; index < guidesPanelList.size(); index++) {
			((GuidesPanel) guidesPanelList.get(index)).canvasGUIDataRefresh();
		}
	}

	/**
	 * 删除当前被选中的分析图形<br>
	 */
	@Override
	public void delSelectedAnalyzeShape() {
		chartPanel.delSelectedAnalyzeShape();

		/* 刷新GUI数据 */
		chartPanel.canvasGUIDataRefresh();

	}

	@Override
	public void delAnalyzePicture(String id) {
		chartPanel.delAnalyzePicture(id);
		/* 刷新GUI数据 */
		chartPanel.canvasGUIDataRefresh();
	}

	/**
	 * 删除,当前被选中的指标线<br>
	 */
	public void delSelectedGuidesLine() {
		// get removed guides id
		GuidesParam guidesId = chartPanel.getSelectedGuidesLineType();

		// Acts only when an indicator line on the main chart is selected.
		if (guidesId != null) {
			chartPanel.delSelectedGuidesLine();
			/** *刷新GUI数据 */
			chartPanel.canvasGUIDataRefresh();
		}

	}

	/**
	 * 删除某个trendpanel
	 * @param guidesID
	 */

	public void delTrendPanel(String guidesID) {
		// Removes the panel from both collections, unsubscribes its data listener from the cache
		// and unregisters the id from TrendJudge.
		TrendPanel trendPanel = (TrendPanel) this.trendPanelMap.get(guidesID);

		if (trendPanel != null) {
			this.trendPanelMap.remove(guidesID);
			this.trendPanelList.remove(trendPanel);
			// Unsubscribes the same listener that addTrendDataListenerToGuidesDataCaption
			// subscribed.
			GuidesCacheHolder.getInstance().unsubscribe(trendPanel.getTrendDataChangeListener());
			TrendJudge.getInstance().unregister(guidesID);
		}

		// through remove added panel from canvasPanel
		int index = canvasPanel.indexOfPane(trendPanel);
		// indexOfPane returns a negative value when the panel is not in the split pane, and the
		// removal is then skipped.
		if (index >= 0) {
			canvasPanel.removePane(index);
		}

		canvasPanel.validate();
		canvasPanel.repaint();
	}

	/**
	 * 重置曲线，
	 * 
	 * @param linePen
	 */
	@Override
	public void setHisLinePen(HistoryDataLinePen linePen) {
		chartPanel.setHisLinePen(linePen);
		/** ***刷新GUI数据 */
		chartPanel.canvasGUIDataRefresh();
	}

	/**
	 * Builds a new indicator panel and adds it through addGuidesPanel. It returns false without
	 * building anything if a panel with this guide id exists. The history type comes from the
	 * hisDataType field, the last type switched to, rather than from chartPanel.
	 */
	public boolean addGuidesAsPanel(GuidePenParam penParam) {
		GuidesDataType type = penParam.getGuidesDataType();

		// 再次得到指标类型
		GuidesParam gParam = type.getGuidesParam();
		type.setGuidesParam(gParam);
		// hisDataType must be non-null here, and the instrument lookup below also reads it.
		type.setHisDataType(new allone.wrtc.datastore.comm.HistoryDataType(hisDataType.getInstrument()
				.getInstrument(), hisDataType.getCycle(), hisDataType.isBid()));

		// 附指标信息至曲线属性
		penParam.setGuidesDataType(type);
		// Finds the Instrument by the symbol of the last switched data type, for the panel's
		// data-style switch.
		Instrument instrument = OrigDataCaptain.getInstance().getInstrument(
				this.hisDataType.getInstrument().getInstrument());

		// A duplicate guide id stops creation here, so a second call for the same indicator has no
		// effect.
		if (!guidesPanelMap.containsKey(gParam.getGuideID())) {
			GuidesPanel guidesPanel = new GuidesPanel();
			GuidesPanel2 canvas = new GuidesPanel2(templateCaptain);
			canvas.initComponent(guidesPanel);
			guidesPanel.setGuidesCanvas(canvas);
			guidesPanel.setCanvasAreaContainer(this);
			// The key has the form "_" plus this container's hashCode, the same suffix
			// isSelectComponentCanDel uses to find this chart's documents.
			guidesPanel.setKey("_"
					+ String.valueOf(this.hashCode()));
			// switch guidesType
			guidesPanel.switchGuidesDataStyle(type, instrument);
			canvas.setGuidesDataLinePen(penParam);
			return this.addGuidesPanel(guidesPanel);
		} else {
			return false;
		}
	}

	/**
	 * Completes the item's data type the same way addGuidesDataLine does, binding it to the
	 * chart's current instrument, cycle and bid flag, then adds it as a trend panel.
	 */
	public void addTrendataLine(TrendResultItem penPanel) {
		GuidesDataType guidesDataType = penPanel.getGuidesDataType();
		if (guidesDataType == null) {
			guidesDataType = new GuidesDataType();
		}
		guidesDataType.setGuidesParam(guidesDataType.getGuidesParam() == null ? new GuidesParam(
				penPanel.getGuideId()) : guidesDataType.getGuidesParam());

		ChartDataTypeParam chartDataType = chartPanel.getChartDataType();
		/** 将得到的图形类型的指标画在画布上 */
		String instrument = chartDataType.getInstrument().getInstrument();
		int cycle = chartDataType.getCycle();
		allone.wrtc.datastore.comm.HistoryDataType hisDType = new allone.wrtc.datastore.comm.HistoryDataType(
				instrument, cycle, chartDataType.isBid());

		guidesDataType.setHisDataType(hisDType);
		// 附指标信息至曲线属性
		penPanel.setGuidesDataType(guidesDataType);
		this.addTrendAsPanel(penPanel);
	}

	/**
	 * Trend counterpart of addGuidesAsPanel: it builds a TrendPanel with a result view and hands
	 * it to addTrendPanel, or returns false if the guide id is already in trendPanelMap.
	 */
	public boolean addTrendAsPanel(TrendResultItem penParam) {
		GuidesDataType type = penParam.getGuidesDataType();

		// 再次得到指标类型
		GuidesParam gParam = type.getGuidesParam();
		type.setGuidesParam(gParam);
		type.setHisDataType(new allone.wrtc.datastore.comm.HistoryDataType(hisDataType.getInstrument()
				.getInstrument(), hisDataType.getCycle(), hisDataType.isBid()));

		// 附指标信息至曲线属性
		penParam.setGuidesDataType(type);
		Instrument instrument = OrigDataCaptain.getInstance().getInstrument(
				this.hisDataType.getInstrument().getInstrument());

		// trendPanelMap is checked here and again in addTrendPanel, under the same guide id.
		if (!trendPanelMap.containsKey(gParam.getGuideID())) {
			TrendPanel trendPanel = new TrendPanel();
			TrendResultView canvas = new TrendResultView(templateCaptain);
			canvas.setView(trendPanel);
			trendPanel.setTrendCanvas(canvas);
			// switch guidesType
			trendPanel.switchGuidesDataStyle(type, instrument);
			canvas.setTrendDataLinePen(penParam);
			return this.addTrendPanel(trendPanel);
		} else {
			return false;
		}
	}

	/**
	 * 增加trend<br>
	 * @param trendPanel
	 * @return
	 */
	public boolean addTrendPanel(TrendPanel trendPanel) {
		// Registers a trend panel keyed by its guide id. A null panel or a chart cycle of 317 is
		// rejected.
		TrendPanel panel = trendPanel;
		ChartDataTypeParam chartDataType = chartPanel.getChartDataType();

		if (panel == null) {
			return false;
		}

		// A chart cycle of 317 is rejected before the container sets anything on the panel.
		if (chartDataType.getCycle() == 317) {
			return false;
		}

		// set Canvas area container
		panel.setCanvasAreaContainer(this);

		GuidesDataType guidesDataType = panel.getGuidesDataType();

		String instrument = chartDataType.getInstrument().getInstrument();
		int cycle = chartDataType.getCycle();
		allone.wrtc.datastore.comm.HistoryDataType hisDType = new allone.wrtc.datastore.comm.HistoryDataType(
				instrument, cycle, chartDataType.isBid());

		// Rebinds the panel's data type to the chart's current instrument, cycle and bid flag
		// before the duplicate check.
		guidesDataType.setHisDataType(hisDType);
		panel.switchGuidesDataStyle(guidesDataType, chartDataType.getInstrument());

		if (!trendPanelMap.containsKey(guidesDataType.getGuidesParam().getGuideID())) {
			// map save
			trendPanelMap.put(guidesDataType.getGuidesParam().getGuideID(), panel);
			// list save
			trendPanelList.add(panel);

			// adjust layout
			resetLayout();
			// add data change listener to cache
			addTrendDataListenerToGuidesDataCaption(panel);

			// 设置缩进
			panel.changeIndentState(isSetIndent());

			// adjust layout // get max history data units.
			synCanvasPanel(panel);

			// data refresh.
			panel.canvasGUIDataRefresh();
			// The panel is laid out, subscribed to the cache, indented, synced to the main chart
			// and refreshed before this final re-layout.
			this.validate();
			this.repaint();

		} else {
			return false;
		}

		return false;
	}

	/**
	 * Subscribes the panel's trend data listener to the shared indicator cache. delTrendPanel
	 * unsubscribes it.
	 */
	private void addTrendDataListenerToGuidesDataCaption(TrendPanel panel) {
		if (panel != null) {
			GuidesListener listener = panel.getTrendDataChangeListener();
			GuidesCacheHolder.getInstance().subscribe(listener);
		}
	}

	/**
	 * Builds a panel showing every trend for the pen's trend id. Cycle 317 and an id already
	 * present both return false.
	 */
	public boolean addTrendAllAsPanel(TrendAllGuidesPen penParam) {
		ChartDataTypeParam chartDataType = chartPanel.getChartDataType();
		if (chartDataType.getCycle() == 317) {
			return false;
		}
		String trendID = penParam.getTrendId();

		if (!trendPanelMap.containsKey(trendID)) {
			TrendPanel trendPanel = new TrendPanel();
			TrendAllChart canvas = new TrendAllChart(templateCaptain);
			canvas.bindComponent(trendPanel);
			trendPanel.setTrendAllCanvas(canvas);
			// switch guidesType
			trendPanel.switchGuidesDataStyle();
			canvas.setTrendParam(penParam);
			return this.addTrendAllGuidesPanel(trendPanel);
		} else {
			return false;
		}
	}

	/**
	 * 增加趋势panel<br>
	 * @param trendAllPanel
	 * @return
	 */
	public boolean addTrendAllGuidesPanel(TrendPanel trendAllPanel) {
		// Keys the panel by its trend group id, taken from the chart's trend parameter, rather
		// than by a guide id. Null panels and cycle 317 are rejected as in addTrendPanel.
		TrendPanel panel = trendAllPanel;
		ChartDataTypeParam chartDataType = chartPanel.getChartDataType();

		if (panel == null) {
			return false;
		}

		if (chartDataType.getCycle() == 317) {
			return false;
		}

		// set Canvas area container
		panel.setCanvasAreaContainer(this);

		panel.switchGuidesDataStyle();

		// Requires the panel's canvas to be a TrendAllChart holding a parameter with a trend
		// group.
		String key = ((TrendAllChart) panel.getCanvas()).getTrendParam().getTrendGroup().getId();

		// If the key is already present the panel is dropped, with no layout or listener changes.
		if (!trendPanelMap.containsKey(key)) {
			// map save
			trendPanelMap.put(key, panel);
			// list save
			trendPanelList.add(panel);

			// adjust layout
			resetLayout();
			// add data change listener to cache
			addTrendResultChangeListenerToGuides(panel);

			// 设置缩进
			panel.changeIndentState(isSetIndent());

			// adjust layout // get max history data units.
			synCanvasPanel(panel);

			// data refresh.
			panel.canvasGUIDataRefresh();
			this.validate();
			this.repaint();

		} else {
			return false;
		}

		return false;
	}

	/**
	 * Hooks the panel up to TrendJudge: adds a fixed MACD parameter to the group's store,
	 * registers the store, then subscribes the panel's listener and shows the trends returned
	 * right away.
	 */
	private void addTrendResultChangeListenerToGuides(TrendPanel panel) {
		if (panel != null) {
			TrendListener listener = panel.getTrendResultChangeListener();
			TrendAllChart trendAllGuides = (TrendAllChart) panel.getCanvas();

			// 取得参数存储
			GuideTrendParamStore paramStore = trendAllGuides.getTrendParam().getTrendGroup().getParamStore();

			// 设置trendJudge Calculater
			TrendCalculator calculator = new TrendCalculator();
			// Each call installs a new TrendCalculator on the shared TrendJudge instance.
			TrendJudge.getInstance().setCalculator(calculator);
			// 初始化指标参数
			GuidesDataType type = new GuidesDataType();
			HistoryDataType hisType = getHistroyDataType();
			// The MACD parameter uses fixed periods 12, 26 and 9 and the chart's current history
			// type.
			GuidesParam gs = new GuidesParam("MACD");
			gs.setParam("LowerPeriod", 12.0);
			gs.setParam("UpperPeriod", 26.0);
			gs.setParam("SignalPeriod", 9.0);
			type.setGuidesParam(gs);
			type.setHisDataType(hisType);

			// The parameter is added to the store before the store is registered with TrendJudge.
			paramStore.putParam(new GuideTrendParam(type, 1.0));
			// Registers the whole parameter store with the shared TrendJudge instance.
			TrendJudge.getInstance().register(paramStore);

			paramStore.getParams();

			// 注册listener至TrendJudge，并刷新当前趋势
			panel.updataTrendResult(TrendJudge.getInstance().getTrendsAndListen(paramStore.getId(), listener));
		}
	}

	/**
	 * Returns false for a null panel or an indicator id that is already shown, and true once the
	 * panel is stored, laid out, synced, announced and given its saved properties. The shared
	 * canvas property is applied before the duplicate check.
	 */
	public boolean addGuidesPanel(GuidesPanel guidesPanel) {
		if (guidesPanel == null) {
			return false;
		}

		// Starts the new canvas from the main chart's canvas property.
		guidesPanel.canvas.setCanvasProperty(this.getCanvasProperty());
		guidesPanel.setCanvasAreaContainer(this);
		GuidesDataType guidesDataType = guidesPanel.getGuidesDataType();
		/** 将得到的图形类型的指标画在画布上 */
		ChartDataTypeParam chartDataType = chartPanel.getChartDataType();

		guidesDataType.setHisDataType(new allone.wrtc.datastore.comm.HistoryDataType(chartDataType.getInstrument()
				.getInstrument(), chartDataType.getCycle(), chartDataType.isBid()));

		guidesPanel.switchGuidesDataStyle(guidesDataType, chartDataType.getInstrument());
		// The duplicate check uses the guide id after the data type has been rebound to the
		// current chart.
		if (!guidesPanelMap.containsKey(guidesDataType.getGuidesParam().getGuideID())) {
			// save
			guidesPanelMap.put(guidesDataType.getGuidesParam().getGuideID(), guidesPanel);
			guidesPanelList.add(guidesPanel);

			// adjust layout
			resetLayout();
			// 补齐底片数据
			addHistoryDataUnitChangeListener(guidesPanel.canvas.getHistoryUnitListener());
			// The panel's canvas receives this container's history-unit events and reports its own
			// unit changes through the shared listener, like the main canvas.
			guidesPanel.canvas.setUnitChangeListener(this.getUnitChangeListener());

			// 设置缩进
			guidesPanel.changeIndentState(isSetIndent());

			// adjust layout // get max history data units.
			synCanvasPanel(guidesPanel);
			// adjust coorPanel HCoor
			synCanvasHCoor();

			// data refresh.
			guidesPanel.canvasGUIDataRefresh();
			this.validate();
			this.repaint();

			// notify view guides changed.
			java.util.List typeList = new ArrayList();
			// Collects the data types of all indicator panels in map iteration order, which need
			// not be the order they were added, and fires the full set as the new list.
			GuidesPanel panel;
			GuidesDataType temdType;
			for (Iterator it = guidesPanelMap.values().iterator(); it.hasNext();) {
				panel = (GuidesPanel) it.next();
				temdType = panel.getGuidesDataType();
				if (temdType != null) {
					typeList.add(panel.getGuidesDataType());
				}
			}
			// Makes this container hear the panel's data-type changes, which come back through
			// guidesDataTypeChanged as a switchGuidesType call.
			guidesPanel.canvas.stateSpeaker
					.addGuidesDataTypeChangeListener(this);
			// Listeners always receive the complete current set, not just the new indicator.
			_eventSpeaker.fireGuidesListChanged((GuidesDataType[]) typeList.toArray(new GuidesDataType[0]));

			// 设置指标的popupMenu Handler监听
			MouseListener GuidesPopupListener = new GuidesPanelPopupListener(
					this, guidesPanel);
			// Each indicator panel gets its own popup listener bound to itself.
			guidesPanel.addMouseListener(GuidesPopupListener);
			TemplateStudiesInfo studiesInfo = null;
			// 看看是不是需要调整属性
			try {
				// A failure to load saved study settings is printed, and the panel keeps its
				// defaults.
				studiesInfo = templateCaptain.loadStudies(guidesDataType.getGuidesParam().getGuideID());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// The saved line property is applied, the saved parameter is switched in, and the main
			// canvas and ordinate properties are reapplied when the canvas property is non-null.
			WrtcCanvasProperty canvasProperty = getCanvasProperty();
			if (studiesInfo != null) {
				try {
					Object obj = studiesInfo.getProperty("GuidesDataLineProperty");
					if (obj instanceof GuidesDataLineProperty) {
						GuidesParam param = ((GuidesDataLineProperty) obj).getGuidesType();
						// guidesPanel cannot be null at this point, because null was rejected at
						// the start of the method.
						if ((param != null) && (guidesPanel != null)) {
							guidesPanel.getGuidesCanvas().setGuidesDataLineProperty(
									((GuidesDataLineProperty) obj));
							this.switchGuidesType(param, ((GuidesDataLineProperty) obj)
									.getGuidesType());
							if (canvasProperty != null) {
								guidesPanel.getGuidesCanvas().setCanvasProperty(canvasProperty);
								guidesPanel.getGuidesCanvas().setOrdinateProperty(this.getOrdinateProperty());
							}
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			return true;
		} else {
			return false;
		}
	}

	public HistoryDataType getHistroyDataType() {
		return chartPanel.getHisDataType();
	}

	public allone.wrtc.frame.comm.DataUnitsRange getCanvasDataUnitsRange() {
		return chartPanel.getChartCanvas().getDataUnitsRange();
	}

	/**
	 * Aligns a newly added panel with the main chart: its first unit, crosshair and grid state,
	 * zoom, indent, crosshair unit and shared properties. When maxFirstVisibleUnit is above 0, the
	 * current first visible unit is used; otherwise that value itself is passed on. For example, a
	 * maximum of 0 passes 0, while a maximum of 150 with first visible unit 90 passes 90.
	 */
	private void synCanvasPanel(CanvasPanel panel) {
		allone.wrtc.frame.comm.DataUnitsRange range = getCanvasDataUnitsRange();
		int maxFirstVisibleUnit = range.getMaxFirstVisibleUnit();
		int unit = maxFirstVisibleUnit;
		// A maximum of zero or less means the range cannot move, so that value is passed on
		// instead of the first visible unit.
		if (maxFirstVisibleUnit > 0) {
			unit = range.getFirstVisibleUnit();
		}
		// For a null panel only the range is read and nothing is changed.
		if (panel != null) {
			// 将值传下去，后续如果有参数，再添加在此处
			panel.adjustHisDataUnits(unit);
			// 附加十字线绘制状态
			panel.changeDrawCrossState(this.isDrawCrossing());
			// 网格绘制状态
			panel.changeDrawGriddingState(this.isDrawGridding());
			// 出图状态
			panel.adjustZoomX(this.getZoomX());
			// 缩进
			panel.changeIndentState(this.isSetIndent());
			// 十字线历史位置
			panel.canvas.setCrossLineHisDataUnit(chartPanel.getCrossLineHisDataUnit());
			// Shared properties are copied from the main canvas, so later changes need
			// setOrdinateProperty or setCanvasProperty to reach this panel.
			panel.canvas.setOrdinateProperty(this.getOrdinateProperty());
			panel.canvas.setCanvasProperty(this.getCanvasProperty());
			panel.canvas.setCrossLineLabelProperty(
					this.getCrossLineLabelProperty());
			panel.repaint();
		}
	}

	/**
	 * 替换某个Guidespanel的编号<br>
	 * 增加alertor后替换panel <br>
	 * 需要手动将该panel的type改成非alerter的type，使该panel仍可正常使用
	 * @param typeToReplace
	 * @param replacedType
	 */
	public void replaceGuidesPanel(GuidesDataType typeToReplace,
			GuidesDataType replacedType) {

		// remove it
		GuidesPanel panel = (GuidesPanel) guidesPanelMap.remove(
				typeToReplace.getGuidesParam().getGuideID());

		// Nothing happens when no panel is stored under the old id.
		if (panel == null) {
			return;
		}

		// set replaced type to it
		panel.switchGuidesDataStyle(replacedType, panel.getInstrument());
		// add it
		guidesPanelMap.put(replacedType.getGuidesParam().getGuideID(), panel);
		// notify view guides changed.
		java.util.List typeList = new ArrayList();
		GuidesPanel tempPanel;
		GuidesDataType temdType;
		// Only the map key changes. The same panel object stays in guidesPanelList, so list order
		// is kept, and the listeners are given the full set of types.
		for (Iterator it = guidesPanelMap.values().iterator(); it.hasNext();) {
			tempPanel = (GuidesPanel) it.next();
			temdType = tempPanel.getGuidesDataType();
			if (temdType != null) {
				typeList.add(tempPanel.getGuidesDataType());
			}
		}
		_eventSpeaker.fireGuidesListChanged((GuidesDataType[]) typeList.toArray(new GuidesDataType[0]));
	}

	/**
	 * 从CycleDataCaptain中移除HistoryDataListener<br>
	 */
	final void removeHisDataListenerFromCycleDataCaptain() {
		// Unsubscribes the chart's history and cumulate listeners from CycleDataCaptain, then
		// destroys them on the chart panel.
		HistoryDataListener listener = chartPanel.getHisDataListener();
		HistoryDataCumulateListener listener2 = chartPanel.getHisDataCumulateListener();
		CycleDataCaptain.getInstance().removeHistoryDataListener(listener);
		CycleDataCaptain.getInstance().removeHistoryDataCumulateListener(listener2);

		// 移除dataListener
		chartPanel.destroyHisDataListener();
		// The listeners are destroyed only after CycleDataCaptain stops delivering to them.
		chartPanel.destroyHisDataCumulateListener();
	}

	/**
	 * 增加HistoryDataListener到CycleDataCaptain<br>
	 */
	final void addHisDataListenerToCycleDataCaptain() {

		// Subscribes the chart's history and cumulate listeners to CycleDataCaptain. A failure is
		// printed and not thrown.
		HistoryDataListener listener = chartPanel.getHisDataListener();
		HistoryDataCumulateListener listener2 = chartPanel.getHisDataCumulateListener();
		try {
			CycleDataCaptain.getInstance().addHistoryDataListener(listener);
			CycleDataCaptain.getInstance().addHistoryDataCumulateListener(listener2);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 得到指定位置上的历史行情<br>
	 * @param unit
	 * @return
	 */
	public HistoryData getHistoryDataFormUnit(int unit) {
		return chartPanel.getChartCanvas().getHistoryDataFromUnit(unit);
	}

	/**
	 * 添加QuoteReceiver到OrigDataCaptain<br>
	 */
	final void addQuoteChangeListenerToOrigDataCaptain() {

		// add listener
		QuoteReceiver quoteRececiver = chartPanel.getQuoteDataListener();
		// The receiver is added before the current quote is read, so no update is missed between
		// the two steps.
		OrigDataCaptain.getInstance().addQuoteReceiver(quoteRececiver);
		// init the quoteData.
		String instrument = quoteRececiver.getInstrument();
		QuoteData quoteData = OrigDataCaptain.getInstance().getQuoteData(instrument);

		// Pushes the current quote for the receiver's instrument to the chart at once, rather than
		// waiting for the next update.
		chartPanel.receiveQuote(quoteData);
	}

	/**
	 * 移除QuoteReceiver到OrigDataCaptain<br>
	 */
	final void removeQuoteChangeListenerToOrigDataCaptain() {
		// remove listener
		QuoteReceiver quoteReceiver = chartPanel.getQuoteDataListener();
		OrigDataCaptain.getInstance().removeQuoteReceiver(quoteReceiver);

		chartPanel.destroyQuoteDataListener();
	}

	/**
	 * 为当前所有指标panel启动数据监听线程<br>
	 */
	final void addAllGuidesPanelDataListener() {
		// Copies the list into an array first, so the thread works on a fixed set of panels even
		// if indicators are added or removed later.
		GuidesPanel[] values = (GuidesPanel[]) guidesPanelList.toArray(new GuidesPanel[0]);
		// Starts a separate thread for the data notification instead of running it on the calling
		// thread.
		new GuidesDataNotifyThread(this, values).start();
	}

	@Override
	public void switchChartDataType(ChartDataTypeParam dataTypeParam) {
		// Runs the data-type switch synchronously on the event dispatch thread. Exceptions are
		// printed.
		Runnable task = new ChartDataTypeSwitchTask(this, dataTypeParam);

		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(task);
			} catch (Exception ite) {
				ite.printStackTrace();
			}
		}
	}

	/**
	 * 刷新图形的时间类型<br>
	 */
	public void refreshCanvasChartDataType() {
		// Switches again to the hisDataType field, the last data type switched to, which reloads
		// the current type.
		switchChartDataType(hisDataType);
	}

	/**
	 * A null array is replaced by an empty one before the chart is updated, and the GUI data is
	 * always recomputed.
	 */
	public void recHisData(HistoryData[] hisData) {
		// 将历史数据刷新到Canvas上
		chartPanel.updateHisData(hisData == null ? new HistoryData[0] : hisData);

		/** ***刷新GUI数据 */
		chartPanel.canvasGUIDataRefresh();
	}

	/**
	 * 将horCoor的区间值同步到coorPanel
	 */
	protected void synCanvasHCoor() {
		// Runs the coordinate sync task synchronously on the event dispatch thread. addGuidesPanel
		// and changeDrawGriddingState call it after changes that alter the time axis.
		Runnable task = new CoorSyncTask(this);
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(task);
			} catch (Exception ite) {
				ite.printStackTrace();
			}
		}
	}

	/**
	 * 删除当前突出选择的Guides panel<br>
	 */
	public void delSelectedGuidesPanel() {
		// Runs the delete task on the event dispatch thread. Exceptions are swallowed with no
		// output.
		Runnable task = new SelectedGuidesPanelDeleteTask(this);
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(task);
			} catch (Exception ite) {
			}
		}

	}

	/**
	 * 删除某个guidesPanel
	 * @param guidesID
	 */

	private void delGuidesPanel(String guidesID) {
		// Runs the removal task for one id on the event dispatch thread. deleteAllGuidesPanel and
		// delGuidesLine both depend on it.
		Runnable task = new GuidesPanelRemoveTask(this, guidesID);
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(task);
			} catch (Exception ite) {
				ite.printStackTrace();
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * A mouse press is forwarded to every panel except the selected one, so the others can react,
	 * and nothing is forwarded when no panel is selected.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		// 将鼠标按下事件转发给未被选中的其它panel
		if (selectedCanvasPanel != null) {
			// The main chart receives the press only when it is not the selected panel.
			if (selectedCanvasPanel != chartPanel) {
				chartPanel.mousePressed(e);
			}

			// Trend panels are not included in the forwarding.
			for (int i = 0; i < guidesPanelList.size(); i++) {
				if (guidesPanelList.get(i) != selectedCanvasPanel) {
					((CanvasPanel) guidesPanelList.get(i)).mousePressed(e);
				}
			}
		}
		// The coordinate panel is repainted on every press, whether or not anything was forwarded.
		coorPanel.repaint();

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	/**
	 * 增加十字线状态的监听器<br>
	 * @param listener
	 */
	public void addCrossStateListener(DrawCrossListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.addCrossStateListener(listener);
	}

	/**
	 * 删除十字线状态的监听器<br>
	 * @param listener
	 */
	public void removeCrossStateListener(DrawCrossListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.removeCrossStateListener(listener);
	}

	/**
	 * 增加网格线显示状态的监听器<br>
	 * @param listener
	 */
	public void addGriddingStateListener(ToggleListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.addGriddingStateListener(listener);
	}

	/**
	 * 删除网格线状态的监听器<br>
	 * @param listener
	 */
	public void removeGriddingStateListener(ToggleListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.removeGriddingStateListener(listener);
	}

	/**
	 * 通知图形数据发生变化<br>
	 * @param datas
	 * @param id
	 */
	public void analyzeShapeDataChange(TrendPoint[] datas, String id) {
		chartPanel.analyzeShapeDataChange(datas, id);
	}

	/**
	 * 增加缩进状态监听器<br>
	 * @param listener
	 */
	public void addIndentStateListener(EnabledListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.addIndentStateListener(listener);
	}

	/**
	 * 移除缩进状态监听器<br>
	 * @param listener
	 */
	public void removeIndentStateListener(EnabledListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.removeIndentStateListener(listener);
	}

	/**
	 * @param listener
	 */
	public void addNailStateListener(VisibilityListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.addNailStateListener(listener);
	}

	/**
	 * @param listener
	 */
	public void removeNailStateListener(VisibilityListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.removeNailStateListener(listener);
	}

	/**
	 * 增加图形数据类型监听器<br>
	 * @param listener
	 */
	public void addHisDataTypeListener(ChartDataTypeListener listener) {
		chartPanel.getChartCanvas().dataTypeSpeaker.addHisDataTypeListener(listener);
	}

	/**
	 * 移除图形数据类型监听器<br>
	 * @param listener
	 */
	public void removeHisDataTypeListener(ChartDataTypeListener listener) {
		chartPanel.getChartCanvas().dataTypeSpeaker.removeHisDataTypeListener(listener);
	}

	/**
	 * 增加画布数据集合范围变化的监听器<br>
	 * @param listener
	 */
	public void addHisDataUnitsChangeListener(FrameEventListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.addHisDataUnitsChangeListener(listener);
	}

	/**
	 * 注册指标数据类型变化监听器到Canvas上<br>
	 * @param listener
	 */
	public void addGuidesDataTypeChangeListenerToChart(
			GuidesDataTypeListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.addGuidesDataTypeChangeListener(listener);
	}

	/**
	 * 从Canvas种，删除指标数据类型变化监听器<br>
	 * @param listener
	 */
	public void removeGuidesDataTypeChangeListenerFromChart(
			GuidesDataTypeListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.removeGuidesDataTypeChangeListener(listener);
	}

	/**
	 * 注册指标数据类型变化监听器到Guides panel上<br>
	 * @param listener
	 */
	public void addGuidesDataTypeChangeListenerToGuides(GuidesPanel guidesPanel,
			GuidesDataTypeListener listener) {
		guidesPanel.canvas.stateSpeaker.addGuidesDataTypeChangeListener(
				listener);
	}

	/**
	 * 增加历史位置变动监听器<br>
	 * @param uiListener
	 */
	public void addHistoryDataUnitChangeListener(HistoryListener uiListener) {
		// These listeners are called when fireHistoryDataUnitChanged runs. The canvases added in
		// initListener and addGuidesPanel subscribe here.
		_eventSpeaker.addHistoryIndexListener(uiListener);
	}

	/**
	 * 移除历史位置变动监听器<br>
	 * @param uiListener
	 */
	public void removeHistoryDataUnitChangeListener(
			HistoryListener uiListener) {
		_eventSpeaker.removeHistoryIndexListener(uiListener);
	}

	/**
	 * 触发历史位置变动<br>
	 * @param unit
	 */
	public void fireHistoryDataUnitChanged(int unit) {
		// Broadcasts a new history unit to every subscribed listener, which keeps the canvases and
		// crosshairs on the same unit.
		_eventSpeaker.fireHistoryIndexChanged(unit);
	}

	/**
	 * 通知当前单元的历史发生变化<br>
	 * @param data
	 */
	public void fireCurrentUnitHisDataChanged(HistoryData data) {
		// Broadcasts the history record at the current unit to the notifier's data listeners.
		_eventSpeaker.fireHistoryDataChanged(data);
	}

	/**
	 * 撤销Guides panel上的指标数据类型变化监听器<br>
	 * @param listener
	 */
	public void removeGuideDataTypeChangeListenerFromGuides(
			GuidesPanel guidesPanel, GuidesDataTypeListener listener) {
		guidesPanel.canvas.stateSpeaker.removeGuidesDataTypeChangeListener(listener);
	}

	/**
	 * 注册改变十字线位置<br>
	 * @param listener
	 */
	public void addCrossLineLocateChangeListener(CrossLineLocateListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.addCrossLineLocateChangeListener(listener);
	}

	/**
	 * 解除改变十字线位置<br>
	 * @param listener
	 */
	public void removeCrossLineLocateChangeListener(CrossLineLocateListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.removeCrossLineLocateChangeListener(listener);
	}

	/**
	 * 移除画布数据集合范围变化的监听器<br>
	 * @param listener
	 */
	public void removeHisDataUnitsChangeListener(FrameEventListener listener) {
		chartPanel.getChartCanvas().stateSpeaker.removeHisDataUnitsChangeListener(listener);
	}

	public GuidesHandler getGuidesDataLine(String guidesID) {
		// The main canvas is checked first; the indicator panel with that id is used only if the
		// main canvas has no such line. The result is null if neither has it.
		GuidesHandler curve = chartPanel.getChartCanvas().getGuidesDataLine(guidesID);
		if (curve == null) {
			GuidesPanel guidesPanel = (GuidesPanel) guidesPanelMap.get(guidesID);
			if (guidesPanel != null) {
				curve = guidesPanel.getGuidesCanvas().getGuidesDataLine();
			}
		}
		return curve;
	}

	/**
	 * Main-canvas lines come first, then one line per indicator panel in list order, so a panel
	 * without a line adds a null entry.
	 */
	public GuidesHandler[] getAllGuidesDataLine() {
		// The list is a field reused on every call, so it is cleared first and only the returned
		// array belongs to the caller.
		guidesDataLineList.clear();
		GuidesHandler[] guidesDataLines = chartPanel.getAllGuidesDataLine();

		if (guidesDataLines != null) {
			for (int i = 0; i < guidesDataLines.length; i++) {
				guidesDataLineList.add(guidesDataLines[i]);
			}
		}

		GuidesHandler curve;
		for (int i = 0; i < guidesPanelList.size(); i++) {
			curve = ((GuidesPanel) guidesPanelList.get(i)).getGuidesCanvas().getGuidesDataLine();
			guidesDataLineList.add(curve);
		}

		return (GuidesHandler[]) guidesDataLineList.toArray(new GuidesHandler[0]);
	}

	/**
	 * 返回Canvas内从指定位置获取的data<br>
	 * @param unit
	 * @return
	 */
	HistoryData getHistoryDataByIndex(int unit) {
		return chartPanel.getHistoryDataByIndex(unit);
	}

	/**
	 * 得到十字线所在位置的数据的ID
	 * @return
	 */
	int getCrossLineHisDataUnit() {
		return chartPanel.getCrossLineHisDataUnit();
	}

	public void setCrossDrawState(boolean isDraw) {
		chartPanel.setCrossDrawState(isDraw);
	}

	public void setCrossLabelDrawState(boolean isDraw) {
		chartPanel.setCrossLabelDrawState(isDraw);
	}

	public int getHistoryDataUnitFormMouse(Point point) {
		return chartPanel.getChartCanvas().getHistoryDataUnit(point);
	}

	Point getCrossLineLocation() {
		return chartPanel.getCrossLineLocation();
	}

	@Override
	public void guidesDataTypeChanged(GuidesDataType sourceType,
			GuidesDataType targetType) {
		// A data-type change reported by an indicator panel is turned into a parameter switch.
		this.switchGuidesType(sourceType.getGuidesParam(), targetType.getGuidesParam());
	}

	public OrdinateAreaProperty getOrdinateProperty() {
		return chartPanel.getChartCanvas().getOrdinateProperty();
	}

	public HistoryData[] getHistoryDatas() {
		return chartPanel.getHistoryDatas();
	}

	/**
	 * Sets the property on the main canvas, then on each indicator panel canvas, refreshing only
	 * the panels' GUI data.
	 */
	public void setOrdinateProperty(OrdinateAreaProperty ordinateProperty) {
		chartPanel.getChartCanvas().setOrdinateProperty(ordinateProperty);
		for (int index = 0; index < guidesPanelList.size(); index++) {
			GuidesPanel panel = (GuidesPanel) guidesPanelList.get(index);
			panel.canvas.setOrdinateProperty(ordinateProperty);

			/** ***刷新GUI数据 */
			panel.canvasGUIDataRefresh();
		}
	}

	public WrtcCanvasProperty getCanvasProperty() {
		return chartPanel.getChartCanvas().getCanvasProperty();
	}

	/**
	 * Also copies the main crosshair label property to each indicator panel and updates the
	 * coordinate canvas, so every part of the chart uses the same styling.
	 */
	public void setCanvasProperty(WrtcCanvasProperty property) {
		chartPanel.getChartCanvas().setCanvasProperty(property);
		for (int index = 0; index < guidesPanelList.size(); index++) {
			GuidesPanel panel = (GuidesPanel) guidesPanelList.get(index);
			panel.canvas.setCanvasProperty(property);
			// Re-copies the crosshair label property so each panel's label matches the main chart.
			panel.canvas.setCrossLineLabelProperty(getCrossLineLabelProperty());
		}
		// The coordinate canvas shares the main chart's canvas property.
		coorPanel.getCanvas().setCanvasProperty(property);
	}

	public CrossLineProperty getCrossLineLabelProperty() {
		return chartPanel.getChartCanvas().getCrossLine().getCrossLineLabel().getProperty();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// Forwards mouse movement to every panel except the one the event came from, so crosshairs
		// follow across panels. The main chart also has its focus flag cleared when the event came
		// from another panel.
		if (e.getSource() != chartPanel) {
			chartPanel.mouseMoved(e);
			// Focus is taken off the main chart when the mouse is over another panel.
			chartPanel.setFocusOwner(false);
		}

		CanvasPanel panel;
		for (int i = 0; i < guidesPanelList.size(); i++) {
			panel = (CanvasPanel) guidesPanelList.get(i);
			// Compares each panel with the event source by reference. Trend panels are not
			// included.
			if (guidesPanelList.get(i) != e.getSource()) {
				panel.mouseMoved(e);
			}
		}

		coorPanel.repaint();
	}

	/**
	 * The five action bindings fire anywhere in the focused window. The left and right arrow keys
	 * fire only when focus is inside the given component.
	 */
	private void registerKeyBoardAction(JComponent pane) {
		registerKeyStroke(pane, new DeleteSelectionAction(this));
		registerKeyStroke(pane, new ZoomInAction(this));
		registerKeyStroke(pane, new ZoomOutAction(this));
		registerKeyStroke(pane, new CrossingToggleAction(this));
		registerKeyStroke(pane, new GriddingToggleAction(this));

		// Left and right arrows go to their own actions, which are created with this container.
		pane.registerKeyboardAction(leftKeyListener, KeyStroke.getKeyStroke(
				KeyEvent.VK_LEFT, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		pane.registerKeyboardAction(rightKeyListener, KeyStroke.getKeyStroke(
				KeyEvent.VK_RIGHT, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	/**
	 * Each binding supplies its own keystroke and is registered for the whole focused window.
	 */
	public void registerKeyStroke(JComponent pane, KeyBinding binding) {
		pane.registerKeyboardAction(binding, binding.getKeyStroke(),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Created on the first call and reused, so the main canvas, crosshair and indicator panels all
	 * report unit changes through one object.
	 */
	final HistoryListener getUnitChangeListener() {
		if (historyDataUnitChangeListener == null) {
			historyDataUnitChangeListener = new UnitChangeListener(
					this);
		}
		return historyDataUnitChangeListener;
	}

	/**
	 * Returns true when the selected component is an analysis shape or an indicator line, or when
	 * the selected panel is an indicator panel. If the main chart panel is selected, it is true
	 * when this chart's guides document or history document has a shape that is both present and
	 * selected.
	 */
	public boolean isSelectComponentCanDel() {
		boolean can = false;

		ActiveComponent activeComponent = getSelectedComponent();
		CanvasPanel selectedCanvasPanel = getSelectedCanvasPanel();

		// When neither a component nor a panel is selected, the result stays false.
		if ((activeComponent != null) || (selectedCanvasPanel != null)) {
			if ((activeComponent instanceof AnalyzeShape)
					|| (activeComponent instanceof GuidesHandler)
					|| (selectedCanvasPanel instanceof GuidesPanel)) {
				can = true;
			} else if (selectedCanvasPanel instanceof ChartPanel) {
				// The documents are looked up by KEY plus "_" plus this container's hashCode, the
				// same suffix used for indicator panel keys.
				GuidesDocument document = (GuidesDocument) DocRegistry.getInstance()
						.getDocument(GuidesDocument.KEY + "_" + this.hashCode());
				DocGuideShape guides = document.getSelectedShape();

				HistoryDocument document2 = (HistoryDocument) DocRegistry
						.getInstance()
						.getDocument(HistoryDocument.KEY + "_" + this.hashCode());
				DocShape news = document2.getSelectedShape();

				// The && operator binds tighter than ||, so this reads as (guides present and
				// selected) or (news present and selected).
				if (guides != null && guides.isSelected() || news != null
						&& news.isSelected()) {
					can = true;
				}
			}
		}

		return can;
	}

	/**
	 * 提供给用户，使他可以在图形上添加曲线<br>
	 * @param picCanvas
	 */
	public void addLinePicture(allone.wrtc.frame.canvas.news.NewsCanvas picCanvas) {
		((ChartArea) chartPanel.getChartCanvas().getCanvasArea()).addLinePicture(picCanvas);
	}

	/**
	 * Receives history-load start and finish events for one history data type and runs the
	 * matching UI work on the event dispatch thread.
	 */
	class HisDataOfferStatusListenerForCanvasContainer extends allone.wrtc.datastore.comm.AbstractHistoryDataLoadProgressListener{
		/**
		 * Reference to the enclosing container, available to the runnables created with this
		 * listener.
		 */
		final CanvasAreaContainer outer = CanvasAreaContainer.this;

		public HisDataOfferStatusListenerForCanvasContainer(HistoryDataType dataType) {
			super(dataType);
		}

		@Override
		public void loadHistoryDataFinished(
				final allone.wrtc.datastore.comm.HistoryDataLoadResult historyloadResult) {
			// Runs the finish handling at once on the event dispatch thread, otherwise through a
			// blocking invokeAndWait. Exceptions are printed.
			Runnable run =new HisDataLoadedRunnable(this,historyloadResult);
			if (SwingUtilities.isEventDispatchThread())
			{
				run.run();
			}
			else
			{
				try {
					SwingUtilities.invokeAndWait(run);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void startLoadHistoryData() {
			// Same thread handling as the finish event, for the loading-started state.
			Runnable run =new HisDataLoadingRunnable(this);
			if (SwingUtilities.isEventDispatchThread())
			{
				run.run();
			}
			else
			{
				try {
					SwingUtilities.invokeAndWait(run);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}	}
	
	}
}
