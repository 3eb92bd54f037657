package allone.wrtc.frame.canvas.chart;

import unnamed.ChartDataListener;

/**
 * Where a chart's data comes from: its data type and the listeners (guides) that follow it.
 */
public abstract class QuoteDataSource {

	public abstract ChartDataTypeParam getParam();

	public abstract void addChartListener(ChartDataListener l);

	public abstract void removeChartListener(ChartDataListener l);

	public final ChartDataTypeParam getDataTypeParam() {
		return getParam();
	}

	/** a guide follows the chart's data type from now on. */
	public final void addGuidesParamSet(ChartDataListener l) {
		addChartListener(l);
	}

	public final void addGuide(ChartDataListener l) {
		addChartListener(l);
	}

	public final void removeGuide(ChartDataListener l) {
		removeChartListener(l);
	}
}
