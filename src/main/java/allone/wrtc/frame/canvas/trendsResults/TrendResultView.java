/*
 * Container view for trend prediction. It creates a TrendResultCanvas as its main canvas and a
 * TrendResultDataStore that holds guides data, trend results, data type and instrument. Setters
 * write to the store first and then to the canvas, so getDataCount and getGuidesDataType read
 * their values from the store. Installing a pen removes the current pen's listener from the store,
 * sets the new pen on the canvas and adds the new pen's listener to the store.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.GuidesDataView;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.template.TemplateCaptain;

import javax.swing.JComponent;

import unnamed.DataPoint;
import unnamed.GuidesListener;

/**
 * <p>Title: 趋势预测界面组件容器</p>
 */
public final class TrendResultView extends BaseCanvas implements GuidesDataView {

	private TrendResultDataStore dataStore;

	public TrendResultView(TemplateCaptain captain) {
		super(captain);
		// The main canvas and the store are created together, and the canvas is then given this
		// view as its owner.
		this.mainCanvas = new TrendResultCanvas();
		dataStore = new TrendResultDataStore();
		((TrendResultCanvas) this.mainCanvas).setOwner((BaseCanvas) this);
	}

	public TrendResultComponent getComponent() {
		return ((TrendResultCanvas) mainCanvas).hasZoom();
	}

	/**
	 * @param guidesParam 实现父类空方法,此处不在使用
	 */
	@Override
	public void setGuidesParam(GuidesParam guidesParam) {
	}

	public void setView(JComponent c) {
		this.view = c;
		this.view.setBackground(WrtcColor.Color_Canvas_bg);
		((TrendResultOrdinateArea)this.ordinateArea).setOwner((BaseCanvas) this);
		super.setDimension(c.getSize());
	}

	@Override
	public void destroy() {
		super.destroy();
		// The store is cleared after the base teardown.
		this.dataStore.clear();
	}

	@Override
	protected CanvasLayout createLeftOrdinateArea() {
		// Only a right-hand axis is used.
		return null;
	}

	@Override
	protected CanvasLayout createRightOrdinateArea() {
		return new TrendResultOrdinateArea(OrdinateType.Right_Common);
	}
 
	public void setGuidesData(DataPoint[] data) {
		this.dataStore.setGuidesData(data);
		((TrendResultCanvas) mainCanvas).setGuidesData(data);
	}

	private void setTrendResults(TrendPoint[] results) {
		this.dataStore.setTrendResults(results);
		((TrendResultCanvas) mainCanvas).setTrendResults(results);
	}
 
	@Override
	public int getDataCount() {
		DataPoint[] points = dataStore.getGuidesData();
		// Count comes from the store; with no data it is 0.
		return points == null ? 0 : points.length;
	}

	public GuidesDataType getGuidesDataType() {
		return this.dataStore.getGuidesDataType();
	}

	private Instrument getInstrument() {
		return this.dataStore.getInstrument();
	}

	@Override
	public void switchGuidesDataType(GuidesDataType guidesDataType, Instrument instrument) {
		((TrendResultCanvas) this.mainCanvas).switchGuidesDataType(guidesDataType, instrument);
		// The canvas switches before the store.
		this.dataStore.switchGuidesDataType(guidesDataType, instrument);
	}

	private void markDirty() {
		((TrendResultCanvas) this.mainCanvas).markDirty();
	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {

	}

	public void setGuidesPen(TrendResultPen base_pen) {
		// Returns null on the first install, so there is nothing to remove.
		TrendResultPen TGC = ((TrendResultCanvas) this.mainCanvas).getCurrentRange();
		if (TGC != null) {
			this.dataStore.removeListener(TGC.getTrendListener());
		}
		((TrendResultCanvas) this.mainCanvas).setGuidesPen(base_pen);
		TrendListener listener = base_pen.getTrendListener();
		// The new pen's trend listener is registered after the pen is set on the canvas.
		this.dataStore.addListener(listener);
	}


	public void setTrendDataLinePen(TrendResultPen base_pen) {
		TrendResultPen TGC = ((TrendResultCanvas) this.mainCanvas).getCurrentRange();
		if (TGC != null) {
			// This variant removes the current pen's guides listener instead of its trend
			// listener.
			this.dataStore.removeListener(TGC.getGuidesListener());
		}
		((TrendResultCanvas) this.mainCanvas).setGuidesPen(base_pen);
		// The new pen gets the store's current data type before its listener is added.
		base_pen.setGuidesDataType(this.dataStore.getGuidesDataType());
		GuidesListener guidesDataChange = base_pen.getGuidesListener();
		this.dataStore.addListener(guidesDataChange);
	}

}
