package allone.wrtc.frame.canvas.chart;

/** Marks the chart canvas of the main (price) chart: only it shows region labels and opens region dialogs. */
public interface MainChartCanvas {
}
