/*
 * A ChartPanel2 whose setDimension also prints the size to standard output and sets the enabled
 * flag after the base sizing.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.frame.canvas.OrdinateType;

import java.awt.Dimension;

final class TimeShareChartPanel extends ChartPanel2 {

	private ChartCanvas2 owner;
	
	TimeShareChartPanel(ChartCanvas2 canvas, OrdinateType ordinate_type) {
		super(ordinate_type);
	}

	@Override
	public final void setDimension(Dimension d) {
		System.out.println("TIMESHARE:" + d);
		super.setDimension(d);
		this.enabled = true;
	}
}
