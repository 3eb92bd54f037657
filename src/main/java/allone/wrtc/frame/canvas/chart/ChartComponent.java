/*
 * Wraps one history-data line pen inside the chart canvas: it forwards history arrays, data-type
 * parameters and line properties to that pen, and hands position updates, refreshes and guide-pen
 * lookup to it. Each accessor casts the inherited pen field to HistoryDataLinePen, so the pen must
 * be set as that type before they are used.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HistoryDataLinePen;
import allone.wrtc.frame.canvas.component.PenComponent;
import allone.wrtc.frame.canvas.guides.pen.GuidePen;

import java.awt.Point;

/** 绘图区域中的组件之一,持有单个历史数据笔并管理该笔. */
public final class ChartComponent extends PenComponent {
	@SuppressWarnings("unused")
	private HistoryData[] histories;

	/** 设置该组件父图表上下文. */
	public final void setChartContext(ChartCanvas context) {
		super.setCanvas(context);
	}

	/** 获取该组件的图表上下文,即它父图表. */
	public final ChartCanvas getChartContext() {
		return (ChartCanvas) super.getCanvas();
	}

	/** 指定一个历史线形曲线画法. */
	public final void setPen(HistoryDataLinePen pen) {
		super.setPen(pen);
	}

	/** 获取这个笔. */
	public final HistoryDataLinePen getPen() {
		return (HistoryDataLinePen) pen;
	}

	/** 设置笔的名称. */
	public final void setPenName(String name) {
		((HistoryDataLinePen) pen).setLineType(name);
	}

	/** 配置笔的画法. */
	public final void setLineProperty(HisDataLineProperty hisDataLineProperty) {
		((HistoryDataLinePen) pen).setLineProperty(hisDataLineProperty);
	}

	/** 获取笔的配置. */
	public final HisDataLineProperty getLineProperty() {
		return ((HistoryDataLinePen) pen).getLineProperty();
	}

	/** 更新画笔中的历史数据. */
	public final void setHistories(HistoryData[] histories) {
		// Histories given before a pen exists are dropped, not kept for a later pen.
		if (pen != null)
			((HistoryDataLinePen) pen).setHistoryData(histories);
	}

	/** 为数据笔设定其价格数据参数. */
	public final void setParamValue(ChartDataTypeParam param) {
		if (pen != null)
			((HistoryDataLinePen) pen).setDataParam(param);
	}

	@Override
	public final boolean hitTest(Point p) {
		return false;//这个组件不接收鼠标事件.不存在hit test.
	}

	@Override
	public final void updatePosition() {
		// There is no null check here, so a pen must be assigned before the canvas asks for
		// position updates or refreshes.
		pen.updatePosition();
	}

	@Override
	public final void refresh() {
		pen.refresh();
	}

	@Override
	public final void changeLookAndFeel(String className) {}

	@SuppressWarnings("unused")
	private void init() {}

	@SuppressWarnings("unused")
	private static void reset() {}

	@Override
	public final GuidePen getGuidePen() {
		// The same pen object also serves as the guide pen.
		return (HistoryDataLinePen) pen;
	}
}
