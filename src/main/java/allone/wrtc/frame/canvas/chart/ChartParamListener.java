/*
 * Forwards each chart data callback to the chart's setChartParam, which ignores unchanged params.
 */
package allone.wrtc.frame.canvas.chart;

import unnamed.ChartDataListener;

final class ChartParamListener implements ChartDataListener {

	private ChartCanvas chart;

	ChartParamListener(ChartCanvas top) {
		this.chart = top;
	}

	@Override
	public void onChartData(ChartDataTypeParam param) {
		chart.setChartParam(param);
	}

}
