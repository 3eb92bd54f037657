/*
 * Moves the chart to the action's cycle. It clones the current data type parameters, changes only
 * the cycle and hands the copy to the container.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

/** Switches the chart to the cycle of the action. */
final class TimeSelectTask implements Runnable {

	private final ActionFactory$TimeSelectAction action;

	TimeSelectTask(ActionFactory$TimeSelectAction action) {
		this.action = action;
	}

	public void run() {
		CanvasAreaContainer container = action.factory.canvasContainer;
		ChartDataTypeParam param = container.getChartDataType();
		// If there is no data type yet, or the cycle already matches, there is nothing to switch
		// and the needless switch is skipped.
		if (param == null || param.getCycle() == action.cycle)
			return;
		// The clone is changed, so the container's current parameter object stays as it was until
		// switchChartDataType takes the new one.
		param = (ChartDataTypeParam) param.clone();
		param.setCycle(action.cycle);
		container.switchChartDataType(param);
	}
}
