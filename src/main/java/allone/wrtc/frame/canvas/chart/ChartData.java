/*
 * Holds the chart's data-type parameter, its history array and the latest quote, and sends changes
 * through one EventListenerList keyed by listener class. setParam stores a private clone and, when
 * the value changes, drops the history and notifies ChartDataListeners; setQuote notifies
 * QuoteReceivers when the quote reference changes. clear removes both kinds of listener and the
 * history but keeps the parameter and quote.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.guides.GuidesData;

import javax.swing.event.EventListenerList;

import unnamed.ChartDataListener;

/**
 * 图表数据.持有图表数据类型参数、历史数据及一个行情数据实例,
 * 并在参数或报价变化时通知其监听者.
 * */
public final class ChartData extends QuoteDataSource {

	private ChartDataTypeParam param;

	private HistoryData[] his;

	private EventListenerList listeners = new EventListenerList();

	private QuoteData pr;

	@SuppressWarnings("unused")
	private static void noop() {}

	/** 取得该图表数据类型参数. */
	public final ChartDataTypeParam getParam() {
		if (param == null)
			return null;
		try {
			// Callers get a copy so they cannot alter the stored parameter; a failed clone yields
			// null.
			return (ChartDataTypeParam) param.clone();
		} catch (Exception e) {
			return null;
		}
	}

	/** 获取该图表的数据类型. */
	public final HistoryDataType getDataType() {
		if (this.param == null)
			return null;
		final int cycle = param.getCycle();
		final String pro = param.getInstrument().getInstrument();
		// A new HistoryDataType is built on every call from the instrument name, cycle and bid
		// flag.
		final HistoryDataType dataType = new HistoryDataType(pro, cycle, param
				.isBid());
		return dataType;
	}

	/** 设置该图表数据类型参数,参数变化时清空历史数据并通知监听者. */
	public final void setParam(ChartDataTypeParam param) {
		ChartDataTypeParam p = null;
		if (param != null) {//clone.
			try {
				// If cloning fails, p stays null, so the stored parameter is reset to null below.
				p = (ChartDataTypeParam) param.clone();
			} catch (Exception e) {
			}
		}
		// Setting an equal parameter twice changes nothing the second time and keeps the history;
		// a stored null always counts as a change, so listeners are told even when null replaces
		// null.
		if (this.param == null || !this.param.equals(p)) {
			this.param = p;
			// The history belongs to the old parameter, so it is cleared until new data is set.
			his = null;
			ChartDataListener[] ls = listeners
					.getListeners(ChartDataListener.class);
			for (ChartDataListener l : ls)
				l.onChartData(this.param);
		}
	}

	/** 获取此图表的商品. */
	@SuppressWarnings("unused")
	private Instrument getInstrument2() {
		if (param == null)
			return null;
		try {
			return param.getInstrument().clone();
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unused")
	private int getCycle() {
		if (param == null)
			return -1;
		return param.getCycle();
	}

	/** 取得历史数据. */
	public final HistoryData[] getHistories() {
		return this.his;
	}

	/** 依索引取得某个历史数据. */
	public final HistoryData getHistory(final int index) {
		if (index < 0)
			return null;
		// With three elements, index 2 passes (3 >= 3) and returns his[2], while index 3 fails and
		// returns null.
		if (his != null && his.length >= index + 1)
			return his[index];
		return null;
	}

	public final boolean hasData() {
		return !(his == null || param == null);
	}

	/** 添加图表数据监听器. */
	public final void addChartListener(final ChartDataListener l) {
		if (l == null)
			return;
		GuidesData.addListener(l, ChartDataListener.class, listeners);
	}

	/** 摘除图表数据监听器. */
	public final void removeChartListener(final ChartDataListener l) {
		GuidesData.removeListener(l, ChartDataListener.class, listeners);
	}

	/** 更新该类型的历史数据(仅数组引用变更). */
	public final void setHistories(HistoryData[] histories) {
		his = histories;
	}

	/** 设置报价数据.并相应地通知所有报价接收者们. */
	public final void setQuote(QuoteData quote) {
		QuoteData old = this.pr;
		this.pr = quote;
		// Compared by reference: passing the same object again sends no notification, while an
		// equal but distinct object does.
		if (old == this.pr)
			return;
		QuoteReceiver[] qs = listeners.getListeners(QuoteReceiver.class);
		for (QuoteReceiver q : qs)
			q.receiveQuote(this.pr);
	}

	/** 添加报价数据接收者. */
	@SuppressWarnings("unused")
	private void addQuoteReceiver(QuoteReceiver quoteReceiver) {
		if (quoteReceiver == null)
			return;
		GuidesData.addListener(quoteReceiver, QuoteReceiver.class, listeners);
	}

	/** 摘除报价数据接收者. */
	@SuppressWarnings("unused")
	private void removeQuoteReceiver(QuoteReceiver quoteReceiver) {
		GuidesData.removeListener(quoteReceiver, QuoteReceiver.class, listeners);
	}

	/** 清理该数据模型. */
	public final void clear() {
		GuidesData
				.removeAllListeners(ChartDataListener.class, listeners);
		GuidesData.removeAllListeners(QuoteReceiver.class, listeners);
		his = null;
	}
}
