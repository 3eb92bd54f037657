/*
 * Component inside TrendResultCanvas that forwards guides data, data type and trend results to its
 * TrendResultPen and tracks selection from mouse clicks. setGuidesPen links both ways: it stores
 * the pen and gives the pen this component. Most forwarding methods check for a null pen and then
 * do nothing or return null. getGuidesLine has no such check and needs a pen to be set.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.CanvasComponent;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.guides.GuidesLine;
import allone.wrtc.frame.canvas.guides.pen.BasePen;
import allone.wrtc.frame.canvas.guides.pen.DataLinePen;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import unnamed.ChartDataListener;
import unnamed.DataPoint;
import unnamed.GuidesListener;

/**
 * <p>Title:预测趋势K线组件处理</p>
 */
public final class TrendResultComponent extends CanvasComponent implements MouseListener {

	public final void setCanvas(TrendResultCanvas trc) {
		// The cast picks the inherited ChartCanvas overload; without it the call would resolve to
		// this method again and recurse.
		this.setCanvas((ChartCanvas) trc);
	}

	public final void setGuidesPen(TrendResultPen base_pen) {
		// The cast selects the inherited setPen; the next line gives the pen this component back.
		this.setPen((BasePen) base_pen);
		base_pen.setComponent(this);
	}

	@Override
	public final ChartCanvas getCanvas() {
		return super.getCanvas();
	}

	private String getNameTag() {
		if (this.pen == null) {
			return null;
		}
		TrendResultPen base_pen = (TrendResultPen) this.pen;
		// The name tag is looked up in GlobeParamSet by the pen's guides ID.
		return GlobeParamSet.getGuidesNameTag(base_pen.getGuidesID());
	}

	public final String getGuidesID() {
		if (this.pen == null) {
			return null;
		}
		TrendResultPen base_pen = (TrendResultPen) this.pen;
		return base_pen.getGuidesID();
	}

	public final void setGuidesDataType(GuidesDataType guidesDataType) {
		if (this.pen != null) {
			((TrendResultPen) this.pen)
					.setGuidesDataType(guidesDataType);
		}
	}

	public final GuidesDataType getGuidesDataType() {
		if (this.pen != null) {
			return ((TrendResultPen) this.pen)
					.getGuidesDataType();
		}
		return null;
	}

	public final TrendResultPen getGuidesPen() {
		return (TrendResultPen) this.pen;
	}

	/**
	 * 设置趋势结果组件的数据
	 * @param guidesData 趋势数据
	 */
	public final void setGuidesData(DataPoint[] guidesData) {
		if (this.pen != null) {
			((TrendResultPen) this.pen).setGuidesData(guidesData);
		}
	}

	/**
	 * 设置趋势结果组件的数据
	 * @param results 趋势结果
	 */
	public final void setTrendResults(TrendPoint[] results) {
		// Without a pen, the results are dropped.
		if (this.pen != null) {
			((TrendResultPen) this.pen).setTrendResults(results);
		} 
	}

	/**
	 * <p> 添加数据到侦听器桥梁用于渲染数据</p>
	 */
	private GuidesListener getDataChangeListener() {
		if (this.pen != null) {
			// Returns the pen's guides listener, which TrendResultView registers with its data
			// store.
			return ((TrendResultPen) this.pen)
					.getGuidesListener();
		}
		return null;
	}

	private ChartDataListener getRenderData() {
		if (this.pen != null) {
			return ((TrendResultPen) this.pen).getChartDataListener();
		}
		return null;
	}

	private GuidesLine getGuidesLine() {
		return ((TrendResultPen)  this.pen).getGuidesLine();
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// A click inside the bounds goes to the pen, which is cast to DataLinePen, and marks this
		// component selected; a click outside clears the selection.
		if (this.contains(e.getPoint())) {
			((DataLinePen)  this.pen).mouseClicked(e);
			selected = true;
		} else {
			selected = false;
		}
		e.getClickCount();
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
	}

	@Override
	public final void mouseExited(MouseEvent e) {
	}

	@Override
	public final void mousePressed(MouseEvent e) {
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
	}

	@Override
	public final void changeLookAndFeel(String lookAndFeel) {

	}


}
