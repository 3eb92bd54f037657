/*
 * Panel that holds either a TrendResultView or a TrendAllChart as its canvas and routes data
 * updates and style switches to it, refreshing the GUI after each change. Listener adapters are
 * created on first request and cached until a destroy method or a data-type switch clears them;
 * the next getter call then builds a new one. Each routing method casts the canvas to one of the
 * two types, so it works only while the matching canvas is installed.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.trendAllGuides.TrendAllChart;

import unnamed.DataPoint;
import unnamed.GuidesListener;

/**
 * <p>Title: 趋势组件画布容器</p>
 */
public class TrendPanel extends CanvasPanel {

	private static final long serialVersionUID = -2221452777566743590L;

	protected GuidesListener trendForecastListener = null;
	protected TrendListener trendResultChangeListener = null;

	public TrendPanel() {
		super();
 
	}

	public GuidesListener getTrendDataChangeListener() { 
		if (this.trendForecastListener == null) {
			// Built on first request and bound to this panel.
			this.trendForecastListener = new TrendForecastAdapter(this);
		}
		return this.trendForecastListener;
	}

	public TrendListener getTrendResultChangeListener() {
		if (this.trendResultChangeListener == null) {
			this.trendResultChangeListener = new TrendResultAdapter(this);
		}
		return this.trendResultChangeListener;
	}

	public void setTrendCanvas(TrendResultView trc) {
		super.setCanvas(trc);
	}

	public void setTrendAllCanvas(TrendAllChart tac) {
		super.setCanvas(tac);
	}

	public void destroyTrendForecastListener() {
		this.trendForecastListener = null;
	}

	public void destroyTrendResultChangeListener() {
		this.trendResultChangeListener = null;
	}

	public void updateGuidesData(DataPoint[] data) {
		((TrendResultView) this.canvas).setGuidesData(data);
		super.canvasGUIDataRefresh();
	}

	public void updataTrendResult(TrendPoint[] results) {
		((TrendAllChart) this.canvas).setTrends(results);
		super.canvasGUIDataRefresh();
	}

	public GuidesDataType getGuidesDataType() {
		return ((TrendResultView) this.canvas).getGuidesDataType();
	}

	public void switchGuidesDataStyle(GuidesDataType gdt, Instrument instrument) {
		// With no canvas installed, the switch is skipped and nothing is refreshed.
		if (this.canvas != null) { 
			((TrendResultView) this.canvas).switchGuidesDataType(gdt, instrument);
			// Drops the cached forecast listener, so the next getTrendDataChangeListener call
			// builds a new one.
			this.trendForecastListener = null;
			super.canvasGUIDataRefresh();
		}
	}
 
	/**
	 * <p>Title: 切换全部趋势画布的数据样式</p>
	 */
	public void switchGuidesDataStyle() {
		if (this.canvas != null) { 
			((TrendAllChart) this.canvas).switchGuidesDataStyle();
			super.canvasGUIDataRefresh();
		}
	}

	/**
	 * 设置K线画笔
	 * @param base_pen 画笔
	 */
	public void setTrendDataLinePen(TrendResultPen base_pen) {
		((TrendResultView) this.canvas).setTrendDataLinePen(base_pen);
	}

	/**
	 * 设置趋势K線ALL
	 * @param allgp 画笔
	 */
	public void setTrendAllDataLinePen(TrendResultPen allgp) {
		((TrendResultView) this.canvas).setGuidesPen(allgp);
	}
}
