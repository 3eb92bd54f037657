package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.pen.HistoryDataLinePen;
import allone.wrtc.frame.canvas.guides.GuidesHandler;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.template.TemplateCaptain;

import java.awt.event.ComponentEvent;

import unnamed.GuidesListener2;

public class ChartPanel extends CanvasPanel {
	private static final long serialVersionUID = -8630185119181336431L;
	/**
	 * 历史数据监视器
	 */
	protected HistoryDataListener hisDataListener;
	/**
	 * 历史数据累计监视器
	 */
	protected HistoryDataCumulateListener hisDataCumulateListener;
	/**
	 * 报价数据监视器
	 */
	protected QuoteReceiver quoteDataListener;
	private TemplateCaptain templateCaptain;

	private boolean midPriceMode = false;
	public ChartPanel(TemplateCaptain templateCaptain,boolean midPriceMode) {
		super();
		this.midPriceMode = midPriceMode;
		setFocusable(true);
		this.templateCaptain = templateCaptain;
		addFocusMouseListener();
		ChartCanvas2 canvas = new ChartCanvas2(templateCaptain);
		canvas.setOwnerPanel(this);
		this.setChartCanvas(canvas);
	}
	public TemplateCaptain getTemplateCaptain() {
		return templateCaptain;
	}
	public void addChartGuidesListListener(GuidesListener2 listener)
	{
		ChartCanvas2 chartCanvas = (ChartCanvas2)canvas;
		chartCanvas.ui.addListener(listener);
	}
	public void removeChartGuidesListListener(GuidesListener2 listener)
	{
		((ChartCanvas2)canvas).ui.removeListener(listener);
	}

	
	public boolean isSelectedComponent()
	{
		if (canvas != null)
			return ((ChartCanvas2)canvas).isGuidesSelected();
		else
			return false;
	}
	public boolean isDrawCross()
	{
		return ((ChartCanvas2)canvas).isDrawingCross();
	}
	
	public void componentResized(ComponentEvent e) {
		super.componentResized(e);
	}

	
	/**
	 * 得到历史数据监置者，该监视者会更新canvas中的历史数据信息<br>
	 * 注意：该方法得到的Listener监视一个特定周期的历史数据，如1分钟
	 * @return HistoryDataListener
	 */
	public HistoryDataListener getHisDataListener() {
		//得到对应的历史数据监视者
		if (hisDataListener == null) 
		{
			HistoryDataType dataType = getHisDataType();
			if (dataType !=null)
				hisDataListener = new HisDataListenerForChartPanel(this,dataType);
		}
		return hisDataListener;
	}

	/**
	 * 得到图表周期类型
	 * @return HistoryDataType
	 */
	public HistoryDataType getHisDataType() {
		return ((ChartCanvas2)canvas).getDataType();
	}

	/**
	 * 得到累计成交量监视者
	 * @return HistoryDataCumulateListener
	 */
	public HistoryDataCumulateListener getHisDataCumulateListener()
	{
		if (hisDataCumulateListener==null) 
		{
			HistoryDataType type = getHisDataType();
			if (type != null)
				hisDataCumulateListener = new HistoryDataCumulateForChart(ChartPanel.this);
		}

		return hisDataCumulateListener;
	}

	
	/**
	 * 销毁历史数据累计的监听者
	 *
	 */
	public void destroyHisDataCumulateListener()
	{
		this.hisDataCumulateListener = null;
	}
	
	/**
	 * 销毁历史数据的监听者
	 *
	 */
	public void destroyHisDataListener()
	{
		this.hisDataListener = null;
	}
	
	/**
	 * 得到监视报价数据时间的监视者对象
	 * @return QuoteReceiver
	 */
	public QuoteReceiver getQuoteDataListener()
	{
		HistoryDataType type = null;
		if (quoteDataListener == null) 
		{
			type = getHisDataType();
			if (type != null)
				quoteDataListener = new QuoteChangeListenerForChartPanel(this);

		}
		return quoteDataListener;
	}
	/**
	 * 销毁报价数据的监听者
	 *
	 */
	public void destroyQuoteDataListener()
	{
		this.quoteDataListener = null;
	}
	/**
	 * 设置ChartCanvas
	 * @param canvas ChartCanvas2
	 */
	public void setChartCanvas(ChartCanvas2 canvas)
	{
		if (!canvas.equals(this.canvas))
			super.setCanvas(canvas);
	}
	/**
	 * 得到图表控件
	 * @return ChartCanvas2
	 */
	public ChartCanvas2 getChartCanvas()
	{
		return (ChartCanvas2) canvas;
	}
	
	/**
	 * 加入分析图形
	 * @param analyzeShape
	 */
	public void addAnalyzeShape(AnalyzeShape analyzeShape)
	{
		((ChartCanvas2)canvas).addAnalyzeShape(analyzeShape);
	}
	/**
	 * 删除选定的分析图形
	 */
	public void delSelectedAnalyzeShape()
	{
		((ChartCanvas2)canvas).delSelectedAnalyzeShape();
	}
	/**
	 * 删除指定的分析图形
	 * @param picType
	 */
	public void delAnalyzePicture(String picType)
	{
		((ChartCanvas2)canvas).delAnalyzePicture(picType);
	}
	
	/**
	 * 删除所有的分析图形
	 */
	public void delAllAnalyzeShape()
	{
		((ChartCanvas2)canvas).clearPictures();
	}
	
	public boolean containsAnalyzes(String picType)
	{
		return ((ChartCanvas2)canvas).containsAnalyzeShape(picType);
	}
	
	public void setHisLinePen(HistoryDataLinePen chartDataLinePen)
	{
		((ChartCanvas2)canvas).setHisLinePen(chartDataLinePen);
	}
	
	public void changeHisDataLineType(String hisDataLineType)
	{
		((ChartCanvas2)canvas).setLineType(hisDataLineType);
	}
	/**
	 * 加入指标图
	 * @param guidePenParam
	 */
	public void addGuidesLine(GuidePenParam guidePenParam)
	{
		((ChartCanvas2)canvas).addGuidesDataLine(guidePenParam);
	}
	/**
	 * 删除指定的指标线型
	 */
	public void delGuidesLine(String guidesID)
	{
		((ChartCanvas2)canvas).delGuidesLine(guidesID);
	}
	/**
	 * 删除选定的指标线型
	 */
	public void delSelectedGuidesLine()
	{
		GuidesParam param = ((ChartCanvas2)canvas).getGuidesParam();
		if (param != null)
			delGuidesLine(param.getGuideID());
	}
	/**
	 * 得到当前选中的指标类型
	 * @return GuidesParam
	 */
	public GuidesParam getSelectedGuidesLineType()
	{
		return ((ChartCanvas2)canvas).getGuidesParam();
	}
	/**
	 * 得到指标的数据类型
	 * @return
	 */
	protected GuidesDataType[] getAllGuidesDataTypeParam()
	{
		return ((ChartCanvas2)canvas).getGuidesDataTypes();
	}
	
	protected GuidesHandler[] getAllGuidesDataLine()
	{
		return ((ChartCanvas2)canvas).getAllGuidesHandlers();
	}
	
	protected ChartDataTypeParam getChartDataType()
	{
		return ((ChartCanvas2)canvas).getQuoteDataSource().getDataTypeParam();
	}
	/**
	 * 更新历史数据
	 * @param datas HistoryData[]
	 */
	public void updateHisData(HistoryData[] datas) {
		((ChartCanvas2)canvas).setHistoryData(datas);
	}
	/**
	 * 切换图表所示的数据类型
	 * @param chartDataTypeParam ChartDataTypeParam
	 */
	public void switchChartDataType(ChartDataTypeParam chartDataTypeParam) {
		if (this.getChartDataType() == null || !this.getChartDataType().equals(chartDataTypeParam))
		{
			((ChartCanvas2)canvas).switchChartDataType(chartDataTypeParam);
			this.canvasGUIDataRefresh();
			this.repaint();
		}
			
	}
	/**
	 * 接收报价数据
	 * @param quote QuoteData
	 */
	public void receiveQuote(QuoteData quote) {
		if (canvas != null && quote !=null)
		{
			if (midPriceMode)
			{
				QuoteData temp = quote.clone();
				float mid = (quote.getAsk()+quote.getBid())/2;
				temp.setAsk(mid);
				temp.setBid(mid);
				quote = temp;
			}
			
			((ChartCanvas2)canvas).receiveQuote(quote);
		}
	}
	public void destroy()
	{
		super.destroy();
	}

	/**
	 * 根据索引得到历史数据
	 * @param dataUnit int
	 * @return HistoryData
	 */
	public HistoryData getHistoryDataByIndex(int dataUnit) {
		return ((ChartCanvas2)canvas).getHistoryDataAt(dataUnit);
	}
	/**
	 * 得到所有历史数据
	 */
	public HistoryData[] getHistoryDatas() {
		return ((ChartCanvas2)canvas).getHistoryDatas();
	}
	/**
	 * 得到数据所在canvas中的位置
	 */
	@Override
	public int getCrossLineHisDataUnit() {
		
		return ((ChartCanvas2)canvas).getCrossLineHisDataUnit();
	}
	public DataUnitsRange getCanvasDataUnitsRange() {
		
		return ((ChartCanvas2)canvas).getDataUnitsRange();
	}
	public void analyzeShapeDataChange(TrendPoint[] datas,String picType)
	{
		((ChartCanvas2)canvas).updateAnalyzeShapes(datas,picType);
	}
	
	public void setCrossDrawState(boolean isDraw) {
		((ChartCanvas2)canvas).setCrossDraw(isDraw);
	}
	public void setCrossLabelDrawState(boolean isDraw) {
		canvas.setCrossLabelDrawState(isDraw);
	}

	public static class HisDataListenerForChartPanel extends
			AbstractHistoryDataListener {
		private static final long serialVersionUID = -8727274923231790054L;
		final ChartPanel chartPanel;

		public HisDataListenerForChartPanel(ChartPanel chartPanel,
				HistoryDataType type) {
			super(type);
			this.chartPanel = chartPanel;
		}

		@Override
		public void historyDataChanged(HistoryData[] hisDatas, boolean fullUpdate) {
			HistoryDataType type =getHistoryDataType();
			// 317: time-share data cycle
			if (type.getDataCycle() == 317)
				hisDatas = fixTimeShareHisData(hisDatas);
			try
			{
				this.chartPanel.canvasContainer.recHisData(hisDatas);
			}
			catch(Exception e)
			{
				CycleDataCaptain.getInstance().removeHistoryDataListener(chartPanel.getHisDataListener());
			}
		}
	
		//处理分时模式时的数据，目前只输出前几条数据的时间
		private HistoryData[] fixTimeShareHisData(HistoryData[] datas)
		{
			if (datas !=null && datas.length > 3)
			{
				System.out.println(datas[0].getDataTime());
				System.out.println(datas[1].getDataTime());
				System.out.println(datas[2].getDataTime());
				System.out.println(datas[3].getDataTime());
			}
			return datas;
		}
	}

	public static class HistoryDataCumulateForChart implements HistoryDataCumulateListener{
		private static final long serialVersionUID = -1959158733624387153L;
	
		final ChartPanel chartPanel;
		protected HistoryDataCumulateForChart(ChartPanel chartPanel){
			this.chartPanel = chartPanel;
		}
		public HistoryDataType getHistoryDataType()
		{
			return chartPanel.getHisDataType();
		}
	
		public void newHistoryDataCreated(HistoryData newData) {
			//当产生新历史数据的时候，所有旧的分析图形都将被删除
			((ChartCanvas2)chartPanel.canvas).clearAnalyzeShapes();
		}
	}

	public static class QuoteChangeListenerForChartPanel implements QuoteReceiver {
		private static final long serialVersionUID = 2201481392574748681L;
		private String instrument;
		final ChartPanel chartPanel;

		public QuoteChangeListenerForChartPanel(
				ChartPanel chartPanel) {
			this.chartPanel = chartPanel;
			instrument = this.chartPanel.getHisDataType().getInstruemnt();
		}

		public String getInstrument() {
			return instrument;
		}

		public boolean receiveQuote(QuoteData quote) {
			this.chartPanel.receiveQuote(quote);
		
			this.chartPanel.canvasGUIDataRefresh();
			return true;
		}
	}
}
